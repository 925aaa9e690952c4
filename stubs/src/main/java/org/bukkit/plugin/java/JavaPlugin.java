/* Stand-in for the Bukkit API, written from the calls the plug-in makes: the base class of a plug-in's main class. */
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private File configFile;
    private FileConfiguration config;

    /** Called by the server before onEnable. */
    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    /**
     * Loads config.yml from the data folder on the first call, with the config.yml bundled in the
     * plug-in as its defaults, and returns the same object afterwards.
     */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = FileConfiguration.load(configFile, getClass().getClassLoader().getResourceAsStream("config.yml"));
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }
}
