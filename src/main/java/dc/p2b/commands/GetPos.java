/*
 * Replies to the getPos command from a player with that player's block X, Y and Z; other senders
 * get nothing.
 */
package dc.p2b.commands;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GetPos implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        // The block position is the origin from which getPicture builds.
        if (command.getName().equalsIgnoreCase("getPos") && sender instanceof Player)
        {
            Location loc = ((Player) sender).getLocation();
            sender.sendMessage("X: " + loc.getBlockX() + " Y: " + loc.getBlockY() + " Z: " + loc.getBlockZ());
        }
        // Returning true even when nothing was sent keeps Bukkit from replying with the usage
        // text.
        return true;
    }
}
