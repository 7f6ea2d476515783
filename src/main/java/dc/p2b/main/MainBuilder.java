/*
 * Builds a flat picture out of blocks next to the player, one block per pixel, choosing each
 * material from the pixel's colour, and keeps what each block was so it can be undone. build reads
 * the image, then picks one of six branches from the axis letters in cord[1] and cord[2]. The
 * first letter's axis is offset by heightVar and the second's by widthVar, while the third axis
 * stays at the player's coordinate. Before each block changes, its old type goes into the player's
 * undo map. undoPicture and redoPicture move blocks back and forth between the undo and redo maps,
 * and the command classes clear the replayed map afterwards.
 */
package dc.p2b.main;

import dc.p2b.playerManager.PBPlayer;
import dc.p2b.playerManager.PlayerDictionary;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class MainBuilder {
    /**
     * cord holds the file path and two lowercase axis letters; a pair matching none of the
     * branches, such as two equal letters, places nothing.
     */
    public static void build(Player p, String[] cord)
    {
        try {
            boolean swap = false;
            PBPlayer player = PlayerDictionary.getPBPlayer(p);
            File f = new File(cord[0]);
            // A path outside the working directory returns without placing anything or messaging;
            // build repeats this check so it holds for any caller, not only Get.
            if (!isInsideWorkingDirectory(f))
            {
                return;
            }
            BufferedImage image = ImageIO.read(f);
            // ImageIO returns null when no reader supports the file's format. Nothing is placed.
            if (image == null)
            {
                return;
            }
            // Image dimensions in pixels; they also give the picture's extent in blocks along its
            // two axes.
            int width = image.getWidth();
            int height = image.getHeight();
            // The probe reads with x and y exchanged; when that index throws, swap makes every
            // branch read pixels as getRGB(widthVar, heightVar) instead of getRGB(heightVar,
            // widthVar).
            try {
                image.getRGB(height, width);
            }
            catch (ArrayIndexOutOfBoundsException e) {
                swap = true;
            }
            // The player's block coordinates anchor the picture. Offsets on the picture axes start
            // at 1, so the player's own block is never replaced.
            int xCord = p.getLocation().getBlockX();
            int zCord = p.getLocation().getBlockZ();
            int yCord = p.getLocation().getBlockY();
            Block block;
            if (cord[1].equals("x")&&cord[2].equals("y"))
            {
                // Both indices count down from the last pixel to 0. With offsets height-heightVar
                // and width-widthVar, the last pixel lands at offset 1 and pixel 0 at the full
                // size.
                for (int heightVar = height-1; heightVar>=0; heightVar--)
                {
                    for (int widthVar = width-1; widthVar>=0; widthVar--) {
                        Material thisMaterial;
                        if (swap) {
                            Color c;
                            // Color with hasAlpha true keeps the pixel's alpha byte; a fully
                            // transparent pixel places AIR, which still replaces and records
                            // whatever block was there.
                            if(new Color(image.getRGB(widthVar, heightVar),true).getAlpha()==0)
                            {
                                thisMaterial=Material.AIR;
                            }
                            else{
                                // Without hasAlpha the colour is treated as opaque, so only the
                                // red, green and blue channels reach ColourManager.
                                c = new Color(image.getRGB(widthVar, heightVar));
                                thisMaterial = ColourManager.getBlock(c);
                            }
                        }
                        else {
                            if(new Color(image.getRGB(heightVar, widthVar),true).getAlpha()==0)
                            {
                                thisMaterial=Material.AIR;
                            }
                            else{
                                Color c = new Color(image.getRGB(heightVar, widthVar));
                                 thisMaterial = ColourManager.getBlock(c);
                            }
                        }
                        // xy: heightVar sets the X offset. Y uses width-widthVar, which runs from 1
                        // to width.
                        block = p.getWorld().getBlockAt(xCord+height-heightVar,yCord+width-widthVar,zCord);
                        // The old type is recorded before setType overwrites it; reversing these
                        // two lines would record the picture's own material as the undo state.
                        player.setUndoMaterial(block.getLocation(), block.getType());
                        block.setType(thisMaterial);
                    }
                }
            }
            else if(cord[1].equals("x") && cord[2].equals("z"))
            {
                for(int heightVar=height-1; heightVar>=0;heightVar--)
                {
                    for(int widthVar = width-1; widthVar>=0; widthVar--){
                        Material thisMaterial;
                        if(swap)
                        {
                            Color c;
                            if(new Color(image.getRGB(widthVar, heightVar),true).getAlpha()==0)
                            {
                                thisMaterial=Material.AIR;
                            }
                            else{
                                c = new Color(image.getRGB(widthVar, heightVar));
                                thisMaterial = ColourManager.getBlock(c);
                            }
                        }
                        else {
                            if(new Color(image.getRGB(heightVar, widthVar),true).getAlpha()==0)
                            {
                                thisMaterial=Material.AIR;
                            }
                            else{
                                Color c = new Color(image.getRGB(heightVar, widthVar));
                                thisMaterial = ColourManager.getBlock(c);
                            }
                        }
                        // Horizontal picture at the player's Y: heightVar sets the X offset and
                        // widthVar the Z offset. For an image 3 wide and 2 high, X offsets are 1
                        // and 2 and Z offsets are 1, 2 and 3.
                        block = p.getWorld().getBlockAt(xCord+height-heightVar,yCord,zCord+width-widthVar);
                        player.setUndoMaterial(block.getLocation(), block.getType());
                        block.setType(thisMaterial);
                    }
                }
            }
            else if(cord[1].equals("y")&&cord[2].equals("x"))
            {
                for (int heightVar = height-1; heightVar>=0; heightVar--)
                {
                    for (int widthVar = width-1; widthVar>=0; widthVar--) {
                        Material thisMaterial;
                        if (swap) {
                            Color c;
                            if(new Color(image.getRGB(widthVar, heightVar),true).getAlpha()==0)
                            {
                                thisMaterial=Material.AIR;
                            }
                            else{
                                c = new Color(image.getRGB(widthVar, heightVar));
                                thisMaterial = ColourManager.getBlock(c);
                            }
                        }
                        else {
                            if(new Color(image.getRGB(heightVar, widthVar),true).getAlpha()==0)
                            {
                                thisMaterial=Material.AIR;
                            }
                            else{
                                Color c = new Color(image.getRGB(heightVar, widthVar));
                                thisMaterial = ColourManager.getBlock(c);
                            }
                        }
                        // widthVar sets the X offset and heightVar the Y offset, so this is the xy
                        // layout with its two axes exchanged.
                        block = p.getWorld().getBlockAt(xCord+width-widthVar,yCord+height-heightVar,zCord);
                        player.setUndoMaterial(block.getLocation(), block.getType());
                        block.setType(thisMaterial);
                    }
                }
            }
            else if(cord[1].equals("y")&&cord[2].equals("z"))
            {
                for (int heightVar = height-1; heightVar>=0; heightVar--)
                {
                    for (int widthVar = width-1; widthVar>=0; widthVar--) {
                        Material thisMaterial;
                        if (swap) {
                            Color c;
                            if(new Color(image.getRGB(widthVar, heightVar),true).getAlpha()==0)
                            {
                                thisMaterial=Material.AIR;
                            }
                            else{
                                c = new Color(image.getRGB(widthVar, heightVar));
                                thisMaterial = ColourManager.getBlock(c);
                            }
                        }
                        else {
                            if(new Color(image.getRGB(heightVar, widthVar),true).getAlpha()==0)
                            {
                                thisMaterial=Material.AIR;
                            }
                            else{
                                Color c = new Color(image.getRGB(heightVar, widthVar));
                                thisMaterial = ColourManager.getBlock(c);
                            }
                        }
                        // X stays at the player's; heightVar sets the Y offset and widthVar the Z
                        // offset.
                        block = p.getWorld().getBlockAt(xCord,yCord+height-heightVar,zCord+width-widthVar);
                        player.setUndoMaterial(block.getLocation(), block.getType());
                        block.setType(thisMaterial);
                    }
                }
            }
            else if(cord[1].equals("z") && cord[2].equals("x"))
            {
                for(int heightVar=height-1; heightVar>=0;heightVar--)
                {
                    for(int widthVar = width-1; widthVar>=0; widthVar--){
                        Material thisMaterial;
                        if(swap)
                        {
                            Color c;
                            if(new Color(image.getRGB(widthVar, heightVar),true).getAlpha()==0)
                            {
                                thisMaterial=Material.AIR;
                            }
                            else{
                                c = new Color(image.getRGB(widthVar, heightVar));
                                thisMaterial = ColourManager.getBlock(c);
                            }
                        }
                        else {
                            if(new Color(image.getRGB(heightVar, widthVar),true).getAlpha()==0)
                            {
                                thisMaterial=Material.AIR;
                            }
                            else{
                                Color c = new Color(image.getRGB(heightVar, widthVar));
                                thisMaterial = ColourManager.getBlock(c);
                            }
                        }
                        // widthVar sets the X offset and heightVar the Z offset at the player's Y,
                        // the xz layout with its axes exchanged.
                        block = p.getWorld().getBlockAt(xCord+width-widthVar,yCord,zCord+height-heightVar);
                        player.setUndoMaterial(block.getLocation(), block.getType());
                        block.setType(thisMaterial);
                    }
                }
            }
            else if(cord[1].equals("z")&&cord[2].equals("y"))
            {
                for (int heightVar = height-1; heightVar>=0; heightVar--)
                {
                    for (int widthVar = width-1; widthVar>=0; widthVar--) {
                        Material thisMaterial;
                        if (swap) {
                            Color c;
                            if(new Color(image.getRGB(widthVar, heightVar),true).getAlpha()==0)
                            {
                                thisMaterial=Material.AIR;
                            }
                            else{
                                c = new Color(image.getRGB(widthVar, heightVar));
                                thisMaterial = ColourManager.getBlock(c);
                            }
                        }
                        else {
                            if(new Color(image.getRGB(heightVar, widthVar),true).getAlpha()==0)
                            {
                                thisMaterial=Material.AIR;
                            }
                            else{
                                Color c = new Color(image.getRGB(heightVar, widthVar));
                                thisMaterial = ColourManager.getBlock(c);
                            }
                        }
                        // X stays at the player's; widthVar sets the Y offset and heightVar the Z
                        // offset.
                        block = p.getWorld().getBlockAt(xCord,yCord+width-widthVar,zCord+height-heightVar);
                        player.setUndoMaterial(block.getLocation(), block.getType());
                        block.setType(thisMaterial);
                    }
                }
            }

        }
        catch (IOException e) {
            // An IOException from resolving the path or reading the image lands here before any
            // block is placed, so the world is unchanged and the player gets no message.
            e.printStackTrace();
        }
    }

    private static boolean isInsideWorkingDirectory(File f) throws IOException
    {
        // Resolving an empty path gives the current working directory in canonical form.
        File base = new File("").getCanonicalFile();
        return f.getCanonicalFile().toPath().startsWith(base.toPath());
    }

    /**
     * For each recorded location, saves the block's current type into the redo map and then
     * restores the type stored in the undo map. The undo map is left filled; UndoPicture clears it
     * after this returns.
     */
    public static void undoPicture(Player p)
    {
        PBPlayer player = PlayerDictionary.getPBPlayer(p);
        for(Map.Entry<Location, Material> mat : player.getUndoMap().entrySet())
        {
            Location thisLocation = mat.getKey();
            Material undoMat = player.getUndoMaterial(thisLocation);
            // Saving first lets redoPicture put the picture's block back.
            player.setRedoMaterial(thisLocation,thisLocation.getBlock().getType());
            thisLocation.getBlock().setType(undoMat);
        }
    }

    /**
     * Mirror of undoPicture: each redo location's current type goes into the undo map before the
     * stored redo type is set, so a later undo works again.
     */
    public static void redoPicture(Player p)
    {
        PBPlayer player = PlayerDictionary.getPBPlayer(p);
        for(Map.Entry<Location,Material> mat : player.getRedoMap().entrySet())
        {
            Location thisLocation = mat.getKey();
            player.setUndoMaterial(thisLocation,thisLocation.getBlock().getType());
            thisLocation.getBlock().setType(player.getRedoMaterial(thisLocation));
        }
    }
}
