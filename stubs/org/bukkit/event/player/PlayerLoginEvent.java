// Stand-in for the Bukkit API's login event; kick holds the message of a refused login.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
public class PlayerLoginEvent {
	public enum Result { KICK_OTHER }
	private final Player player;
	public String kick;
	public PlayerLoginEvent(Player player) {
		this.player = player;
	}
	public Player getPlayer() {
		return player;
	}
	public void disallow(Result result, String message) {
		kick = message;
	}
}
