/*
 * Plugin entry point: on enable it publishes its instance for the static get(), writes the default
 * configuration if none exists, and binds an executor to each of four commands.
 */
package dc.p2b.main;

import dc.p2b.commands.Get;
import dc.p2b.commands.GetPos;
import dc.p2b.commands.RedoPicture;
import dc.p2b.commands.UndoPicture;

import org.bukkit.event.Listener;
import org.drycell.main.DrycellPlugin;

public class PB extends DrycellPlugin implements Listener {
    private static PB instance;
    public static PB get() { return instance; }

    @Override
    public void onEnable() {
        super.onEnable();
        // Set after super.onEnable; get() returns null before this runs.
        instance = this;
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        System.out.println("plugin loaded");
        // getCommand returns null for a name not declared in the plugin's description, so each
        // name here must appear there.
        getCommand("getPos").setExecutor(new GetPos());
        getCommand("getPicture").setExecutor(new Get());
        getCommand("undoPicture").setExecutor(new UndoPicture());
        getCommand("redoPicture").setExecutor(new RedoPicture());
    }

    public void onDisable() {
        System.out.println("goodbye cruel world");
    }
}
