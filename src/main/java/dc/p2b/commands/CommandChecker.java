/*
 * Validates picture-command arguments, sending the sender an error message and returning false on
 * any rejection. checkFilename accepts a path only if it resolves inside the server's working
 * directory and ImageIO can decode it. The axis checks lowercase their input and accept only x, y
 * and z. checkFirst stores its accepted letter in a static field that checkSecond compares
 * against, so checkFirst must succeed first for the same command, and that field is shared by
 * every sender.
 */
package dc.p2b.commands;

import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.bukkit.command.CommandSender;

public class CommandChecker {
    /**
     * Last axis letter accepted by checkFirst, already lowercased; null until checkFirst first
     * succeeds.
     */
    static String firstValue;
    public static boolean checkFilename(CommandSender sender,String value)
    {
        File f = new File(value);
        try {
            // ImageIO returns null when no reader supports the file's format
            if (!isInsideWorkingDirectory(f) || ImageIO.read(f) == null)
            {
                sender.sendMessage("File is invalid! Do include .png/.jpg");
                return false;
            }
            return true;
        }
        catch (IOException e) {
            e.printStackTrace();
            sender.sendMessage("File is invalid! Do include .png/.jpg");
            return false;
        }
    }

    private static boolean isInsideWorkingDirectory(File f) throws IOException
    {
        File base = new File("").getCanonicalFile();
        // Canonical paths resolve ".." segments, and Path.startsWith compares whole name elements,
        // so a sibling folder whose name merely begins with the base folder's name does not pass.
        return f.getCanonicalFile().toPath().startsWith(base.toPath());
    }

    public static boolean checkSingle(CommandSender sender,String value)
    {
        value = value.toLowerCase();
        if(!(value.equals("xy") || value.equals("yx") || value.equals("xz") || value.equals("zx") || value.equals("yz") || value.equals("zy")))
        {
            sender.sendMessage("Axis argument invalid! only xyz allowed!");
            return false;
        }
        return true;
    }

    public static boolean checkFirst(CommandSender sender,String value)
    {
        value = value.toLowerCase();
        if(!(value.equals("x") || value.equals("y") || value.equals("z")))
        {
            sender.sendMessage("First axis argument is invalid! only xyz allowed!");
            return false;
        }
        firstValue = value;
        return true;
    }

    public static boolean checkSecond(CommandSender sender,String value)
    {
        value = value.toLowerCase();
        // Both sides are lowercase, so "X" after "x" counts as a repeat.
        if(value.equals(firstValue) || (!(value.equals("x") || value.equals("y") || value.equals("z"))))
        {
            sender.sendMessage("Axis argument invalid! No repeating xyz!");
            return false;
        }
        return true;
    }
}
