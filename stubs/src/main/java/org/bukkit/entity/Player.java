// Stand-in of the Bukkit API (stubs/): a player of the stand-in server, with the permissions he joined with.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final Set<String> permissions;

	public Player(Server server, String name, Set<String> permissions) {
		super(server, name);
		this.permissions = permissions;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Server getServer() {
		return server;
	}

	public void kickPlayer(String message) {
		server.print(getName(), "kicked: " + message);
		server.remove(this);
	}

	public boolean isBanned() {
		return server.isBanned(getName());
	}

	public void setBanned(boolean banned) {
		server.setBanned(getName(), banned);
	}
}
