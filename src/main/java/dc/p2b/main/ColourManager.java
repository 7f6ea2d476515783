/*
 * Turns a pixel colour into a block material by rounding each channel to 0, 1 or 2 and looking the
 * resulting triple up in a table that lists all 27 combinations.
 */
package dc.p2b.main;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ColourManager {


    public static Material getBlock(Color c)
    {
        // A channel of 0–255 divided by 127.5 gives 0.0–2.0, and rounding splits it into 0–63 → 0,
        // 64–191 → 1 and 192–255 → 2; for example 200 / 127.5 ≈ 1.57 rounds to 2.
        int myRed = (int) Math.round(c.getRed()/127.5);
        int myBlue = (int) Math.round(c.getBlue()/127.5);
        int myGreen = (int) Math.round(c.getGreen()/127.5);
        // Arguments go in red, blue, green order to match getColor's parameter order.
        return getColor(myRed,myBlue,myGreen);
    }
    public static Material getColor(int red, int blue, int green)
    {
        // The table is rebuilt on every call. Its keys are arrays, which hash and compare by
        // identity, so a get with a new array would never match; the lookup below scans entries
        // and compares elements instead.
        HashMap<int[], Material> colourMap = new HashMap<int[],Material>();
        colourMap.put(new int[]{0,0,0},Material.BLACK_WOOL);
        colourMap.put(new int[]{0,1,0},Material.GREEN_WOOL);
        colourMap.put(new int[]{0,2,0},Material.EMERALD_BLOCK);

        colourMap.put(new int[]{0,0,1},Material.BLUE_WOOL);
        colourMap.put(new int[]{0,0,2},Material.BLUE_ICE);

        colourMap.put(new int[]{1,0,0},Material.RED_NETHER_BRICKS);
        colourMap.put(new int[]{2,0,0},Material.RED_WOOL);

        colourMap.put(new int[]{0,1,1},Material.LIGHT_BLUE_TERRACOTTA);
        colourMap.put(new int[]{0,1,2},Material.CYAN_WOOL);

        colourMap.put(new int[]{0,2,1},Material.DARK_PRISMARINE);
        colourMap.put(new int[]{0,2,2},Material.LIGHT_BLUE_WOOL);

        colourMap.put(new int[]{1,1,0},Material.YELLOW_TERRACOTTA);
        colourMap.put(new int[]{1,2,0},Material.LIME_WOOL);

        colourMap.put(new int[]{2,1,0},Material.ORANGE_WOOL);
        colourMap.put(new int[]{2,2,0},Material.YELLOW_WOOL);

        colourMap.put(new int[]{1,0,1},Material.MAGENTA_TERRACOTTA);
        colourMap.put(new int[]{2,0,1},Material.PINK_WOOL);

        colourMap.put(new int[]{1,0,2},Material.PURPLE_WOOL);
        colourMap.put(new int[]{2,0,2},Material.MAGENTA_WOOL);

        //basics - concrete/wool
        colourMap.put(new int[]{1,1,1}, Material.GRAY_WOOL);
        colourMap.put(new int[]{2,2,2},Material.WHITE_WOOL);

        colourMap.put(new int[]{2,1,1},Material.RED_CONCRETE);
        colourMap.put(new int[]{1,2,1},Material.GREEN_CONCRETE);
        colourMap.put(new int[]{1,1,2},Material.BLUE_CONCRETE);
        colourMap.put(new int[]{2,2,1},Material.YELLOW_CONCRETE);
        colourMap.put(new int[]{1,2,2},Material.CYAN_CONCRETE);
        colourMap.put(new int[]{2,1,2},Material.MAGENTA_CONCRETE);

        // Key order is red, green, blue, unlike the parameter order; for example red 2, blue 0,
        // green 1 gives {2,1,0} and ORANGE_WOOL.
        int[] thisCode = new int[]{red,green,blue};
        for (Map.Entry<int[],Material> mat : colourMap.entrySet())
        {
            int[] thisArray = mat.getKey();
            if(thisArray[0]==thisCode[0] && thisArray[1]==thisCode[1] && thisArray[2]==thisCode[2])
            {
                return mat.getValue();
            }
        }
        // Reached only when an argument lies outside 0–2, since every in-range triple has an
        // entry.
        return Material.AIR;
    }
}
