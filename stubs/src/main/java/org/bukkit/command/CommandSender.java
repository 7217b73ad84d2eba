// Stand-in of the Bukkit API (stubs/): a plain class where Bukkit has an interface. Every message is
// printed by the stand-in server with the receiver's name.
package org.bukkit.command;

import org.bukkit.Server;

public class CommandSender {
	protected final Server server;
	private final String name;

	public CommandSender(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		server.print(name, message);
	}
}
