/*
 * Keeps one PBPlayer per player UUID in a shared static map, creating the entry on first lookup so
 * later lookups return that same object.
 */
package dc.p2b.playerManager;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public class PlayerDictionary {
	
	public static HashMap<UUID, PBPlayer> playerMap = new HashMap<UUID, PBPlayer>();
	
	public static PBPlayer getPBPlayer(Player p) {
		
		UUID thisUUID = p.getUniqueId();
		
		if (playerMap.containsKey(thisUUID)) {		
			
			return playerMap.get(thisUUID);
			
		} else {
		
			playerMap.put(thisUUID, new PBPlayer(p.getUniqueId()));		
			
			return playerMap.get(thisUUID);
			
		}
			
			
	}

}
