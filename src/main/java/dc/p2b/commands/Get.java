/*
 * Handles the getPicture command for players only; other senders are ignored. A decodable filename
 * alone builds on the x and z axes, a filename plus two distinct axis letters builds on those
 * axes, and any other count is rejected. It always returns true, so Bukkit never prints the
 * command's usage text.
 */
package dc.p2b.commands;

import dc.p2b.main.MainBuilder;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Get implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if (command.getName().equalsIgnoreCase("getPicture") && sender instanceof Player)
        {
            Player p = (Player) sender;
            if(args.length == 0)
            {
                p.sendMessage("Not enough arguments! Enter filename to begin printing!");
            }
            else //check if a readable image file is given
            {
                if(CommandChecker.checkFilename(sender,args[0]))
                {
                    if(args.length == 1)
                    {
                        String[] thisArg = {args[0],"x","z"};
                        MainBuilder.build(p,thisArg);
                    }
                    else if(args.length == 3)
                    {
                        // && short-circuits, so checkSecond runs only after checkFirst has stored
                        // the letter it compares against.
                        if(CommandChecker.checkFirst(sender,args[1])&&CommandChecker.checkSecond(sender,args[2]))
                        {
                            // Lowercased because MainBuilder.build matches only exact lowercase
                            // axis letters.
                            String[] thisArg = {args[0],args[1].toLowerCase(),args[2].toLowerCase()};
                            MainBuilder.build(p,thisArg);
                        }
                    }
                    else{sender.sendMessage("Incorrect amount of arguments!");}
                }
            }
        }
        return true;
    }
}
