// Stand-in for the Bukkit API's Player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    Location getLocation();
    World getWorld();
    UUID getUniqueId();
}
