/*
 * Handles redoPicture for players: when the player's redo map has entries it replays them through
 * MainBuilder.redoPicture, otherwise it reports there is nothing to redo.
 */
package dc.p2b.commands;

import dc.p2b.main.MainBuilder;
import dc.p2b.playerManager.PBPlayer;
import dc.p2b.playerManager.PlayerDictionary;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RedoPicture implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if (command.getName().equalsIgnoreCase("redoPicture") && sender instanceof Player) {
            Player p = (Player) sender;
            PBPlayer player = PlayerDictionary.getPBPlayer(p);
            if(!player.getRedoMap().isEmpty())
            {
                p.sendMessage("Redoing...");
                MainBuilder.redoPicture(p);
                // Cleared after the replay, so the same redo cannot run twice; the replay has
                // already refilled the undo map.
                player.clearRedoMap();
            }
            else{p.sendMessage("Nothing to redo!");}
        }
        return true;
    }
}
