// Stand-in for the Bukkit API's JavaPlugin: it reads the plug-in's plugin.yml from the plug-in's
// class loader and keeps its files in plugins/<name>, as a server does.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Object> description;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final FileConfiguration config = new FileConfiguration();

    protected JavaPlugin() {
        description = describe(getClass().getClassLoader());
        Map<String, ?> declared = (Map<String, ?>) description.get("commands");
        if (declared != null) {
            for (String name : declared.keySet()) {
                commands.put(name.toLowerCase(), new PluginCommand(name));
            }
        }
    }

    /** Reads plugin.yml, as a server does to find the class that its main names. */
    public static Map<String, Object> describe(ClassLoader loader) {
        try (InputStream in = resource(loader, "plugin.yml")) {
            return new Yaml().load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public File getDataFolder() {
        return new File("plugins", (String) description.get("name"));
    }

    public FileConfiguration getConfig() { return config; }

    /** Returns null for a name that plugin.yml does not declare. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** Copies the jar's config.yml into the data folder when it is missing there. */
    public void saveDefaultConfig() {
        File out = new File(getDataFolder(), "config.yml");
        if (out.exists()) return;
        out.getParentFile().mkdirs();
        try (InputStream in = resource(getClass().getClassLoader(), "config.yml")) {
            Files.copy(in, out.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static InputStream resource(ClassLoader loader, String name) {
        InputStream in = loader.getResourceAsStream(name);
        if (in == null) throw new IllegalArgumentException(name + " is not in the plug-in's jar");
        return in;
    }
}
