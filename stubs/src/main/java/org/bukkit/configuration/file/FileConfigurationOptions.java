// Stand-in for the Bukkit API's FileConfigurationOptions: the plug-in loads no defaults, so the
// setting is not kept.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    public FileConfigurationOptions copyDefaults(boolean value) {
        return this;
    }
}
