/*
 * Handles undoPicture for players: when the player's undo map has entries it restores them through
 * MainBuilder.undoPicture, otherwise it reports there is nothing to undo.
 */
package dc.p2b.commands;

import dc.p2b.main.MainBuilder;
import dc.p2b.playerManager.PBPlayer;
import dc.p2b.playerManager.PlayerDictionary;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UndoPicture implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if (command.getName().equalsIgnoreCase("undoPicture") && sender instanceof Player)
        {
            Player p = (Player) sender;
            PBPlayer player = PlayerDictionary.getPBPlayer(p);
            if(!player.getUndoMap().isEmpty())
            {
                p.sendMessage("Undoing...");
                MainBuilder.undoPicture(p);
                // Cleared only after undoPicture has copied the current blocks into the redo map,
                // so the same build cannot be undone twice.
                player.clearUndoMap();
            }
            else{p.sendMessage("Nothing to undo!");}

        }
        return true;
    }
}
