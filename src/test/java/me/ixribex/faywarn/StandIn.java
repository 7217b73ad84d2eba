package me.ixribex.faywarn;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;

/** The plugin started through the stand-in server in a folder of its own, as the server's main starts it. */
class StandIn {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final Server server;
	final File dataFolder;

	StandIn(File folder) throws Exception {
		server = new Server(folder, new PrintStream(printed, true, "UTF-8"));
		server.start();
		dataFolder = Main.getInstance().getDataFolder();
	}

	/**
	 * Starts once so that config.yml is made, then sets the given keys in it as staff would, every
	 * interval at 0 unless given, and starts again.
	 */
	static StandIn configured(File folder, Object... settings) throws Exception {
		StandIn first = new StandIn(folder);
		YamlConfiguration config = first.load("config.yml");
		config.set("interval-to-use-warn", 0);
		config.set("interval-to-use-reload", 0);
		config.set("interval-to-use-purge", 0);
		for (int i = 0; i < settings.length; i += 2) {
			config.set((String) settings[i], settings[i + 1]);
		}
		config.save(new File(first.dataFolder, "config.yml"));
		return new StandIn(folder);
	}

	/** Types the lines at the console and returns what they printed. */
	String type(String... lines) throws Exception {
		printed.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	YamlConfiguration load(String file) throws Exception {
		YamlConfiguration config = new YamlConfiguration();
		config.load(new File(dataFolder, file));
		return config;
	}
}
