// Stand-in for DrycellPlugin, the plug-in's base class.
package org.drycell.main;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class DrycellPlugin extends JavaPlugin {
}
