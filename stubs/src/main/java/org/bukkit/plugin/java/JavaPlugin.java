// Stand-in of the Bukkit API (stubs/): a plugin as the stand-in server loads it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	private Server server;
	private String name;
	private File dataFolder;
	private FileConfiguration config;

	/** Called by the server before onEnable: the data folder is plugins/NAME under the server's folder. */
	public void init(Server server, String name) {
		this.server = server;
		this.name = name;
		this.dataFolder = new File(server.getFolder(), "plugins/" + name);
	}

	public void onEnable() {
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** The data folder's config.yml, loaded on the first call and kept in memory after it. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new YamlConfiguration();
			try {
				config.load(new File(dataFolder, "config.yml"));
			} catch (IOException e) {
				getLogger().warning("config.yml could not be read: " + e);
			}
		}
		return config;
	}
}
