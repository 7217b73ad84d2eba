// Stand-in of the Bukkit API (stubs/): the kick message is what a refused player is shown.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {
	private String kickMessage;

	public PlayerLoginEvent(Player player, String kickMessage) {
		super(player);
		this.kickMessage = kickMessage;
	}

	public String getKickMessage() {
		return kickMessage;
	}

	public void setKickMessage(String kickMessage) {
		this.kickMessage = kickMessage;
	}
}
