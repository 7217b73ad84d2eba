// Stand-in of the Bukkit API (stubs/): only what FayWarns calls.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
