// Stand-in of the Bukkit server (stubs/): no Minecraft server can be had here. Its main loads the plugin
// that plugin.yml names, then reads lines from standard input until its end:
//   join NAME [PERMISSION...]   a player logs in with those permissions
//   NAME /COMMAND ARGS...       that online player types a command
// Every message to a player or to the console, and every kick, is printed with the receiver's name.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender(this, "CONSOLE");
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Set<String> banned = new HashSet<>();

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.handle(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** Reads plugin.yml from the classpath, creates the class it names and enables it. */
	@SuppressWarnings("unchecked")
	public void start() throws ReflectiveOperationException {
		Map<String, Object> descriptor = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) descriptor.get("commands");
		declared.forEach((name, entry) -> commands.put(name, new PluginCommand(name, entry.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) descriptor.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, (String) descriptor.get("name"));
		Bukkit.setServer(this);
		plugin.onEnable();
	}

	/** One line typed at the console. */
	public void handle(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		if (words[0].equals("join") && words.length > 1) {
			join(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)));
		} else if (words.length > 1 && words[1].startsWith("/") && players.containsKey(words[0])) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(players.get(words[0]), line.trim().substring(words[0].length()).trim());
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				dispatchCommand(event.getPlayer(), event.getMessage().substring(1));
			}
		} else {
			out.println("Type: join NAME [PERMISSION...], or NAME /COMMAND ARGS... for a player online");
		}
	}

	private void join(String name, Set<String> permissions) throws ReflectiveOperationException {
		Player player = new Player(this, name, permissions);
		PlayerLoginEvent login = new PlayerLoginEvent(player,
				player.isBanned() ? PlayerLoginEvent.Result.KICK_BANNED : PlayerLoginEvent.Result.ALLOWED, "You are banned from this server");
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print(name, "login refused: " + login.getKickMessage());
			return;
		}
		players.put(name, player);
		out.println(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/** Runs a command line without its '/'; an executor that returns false gets the usage sent. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + commandLine);
			return false;
		}
		if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
		return true;
	}

	/** An online player whose name is the given one or starts with it, ignoring case. */
	public Player getPlayer(String name) {
		Player exact = getPlayerExact(name);
		if (exact != null) {
			return exact;
		}
		for (Player player : players.values()) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	public Player getPlayerExact(String name) {
		for (Player player : players.values()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public File getFolder() {
		return folder;
	}

	public void print(String receiver, String message) {
		out.println("[" + receiver + "] " + message);
	}

	public void remove(Player player) {
		players.remove(player.getName());
	}

	public boolean isBanned(String name) {
		return banned.contains(name);
	}

	public void setBanned(String name, boolean ban) {
		if (ban) {
			banned.add(name);
		} else {
			banned.remove(name);
		}
	}
}
