/*
 * Holds one player's undo and redo records, each mapping a block location to a material, filled by
 * set methods and reset by clear methods.
 */
package dc.p2b.playerManager;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;

public class PBPlayer {
	
	HashMap<Location, Material> blockChanges = new HashMap<>();
	HashMap<Location, Material> blockRedo = new HashMap<>();
	
	public PBPlayer(UUID id) {
		
	}
	
	public Material getUndoMaterial(Location loc) {
		
		return blockChanges.get(loc);
		
	}
	
	public HashMap<Location, Material> getUndoMap(){
		
		return blockChanges;
		
	}
	
	public void clearUndoMap() {
		
		// Replaces rather than empties the map, so a map taken earlier from getUndoMap keeps its
		// old entries.
		blockChanges = new HashMap<>();
		
	}
	
	public void setUndoMaterial(Location loc, Material mat) {
		
		// Overwrites any earlier material stored for the same location.
		blockChanges.put(loc, mat);
		
	}
	
	public Material getRedoMaterial(Location loc) {
		
		return blockRedo.get(loc);
		
	}
	
	public HashMap<Location, Material> getRedoMap(){
		
		return blockRedo;
		
	}
	
	public void clearRedoMap() {
		
		blockRedo = new HashMap<>();
		
	}
	
	public void setRedoMaterial(Location loc, Material mat) {
		
		blockRedo.put(loc, mat);
		
	}

}
