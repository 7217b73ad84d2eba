/*
 * Bukkit entry point that, on enable, publishes itself through a static field, registers three
 * event listeners and the warn command executor, then creates and reads the configuration, logging
 * each step. The instance also owns two shared collections: a name-to-text map and a list of names
 * that the warn command clears or edits during purges.
 */
package me.ixribex.faywarn;

import java.util.ArrayList;
import java.util.HashMap;

import me.ixribex.faywarn.command.CommandWarn;
import me.ixribex.faywarn.config.CreateConfig;
import me.ixribex.faywarn.config.LoadConfig;
import me.ixribex.faywarn.listeners.JoinListener;
import me.ixribex.faywarn.listeners.LoginListener;
import me.ixribex.faywarn.listeners.PreprocessListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Main plugin;
	public final HashMap<String, String> reason = new HashMap<>();
	public final ArrayList<String> ban = new ArrayList<>();
	public void onEnable() {
		// Assigned before anything else, because getInstance returns this field and it stays null
		// until onEnable has run.
		plugin = this;
		getLogger().info("******************************");
		getLogger().info("Main class of the plugin loaded!");
		getServer().getPluginManager().registerEvents(new PreprocessListener(), this);
		getLogger().info("PreprocessListener registred!");
		getServer().getPluginManager().registerEvents(new LoginListener(), this);
		getLogger().info("LoginListener registered!");
		getServer().getPluginManager().registerEvents(new JoinListener(), this);
		getLogger().info("JoinListener registered!");
		getCommand("warn").setExecutor(new CommandWarn());
		getLogger().info("Command warn found and registered!");
		CreateConfig.createConfig();
		getLogger().info("Configuration created!");
		LoadConfig.readConfig();
		getLogger().info("Configuration loaded!");
		getLogger().info("All plugin works fine! by Vortex");
		getLogger().info("******************************");
	}
	public static Main getInstance() {
		return plugin;
	}
}
