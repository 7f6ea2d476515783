// Stand-in for the Bukkit API's FileConfiguration: it holds only its options, since the plug-in
// reads no setting.
package org.bukkit.configuration.file;

public class FileConfiguration {
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfigurationOptions options() { return options; }
}
