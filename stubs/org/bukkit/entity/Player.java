// Stand-in for the Bukkit API's player: a name and the permissions given at join.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
public class Player extends CommandSender {
	private final String name;
	private final List<String> permissions;
	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}
	public String getName() {
		return name;
	}
	public String getDisplayName() {
		return name;
	}
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
	public void kickPlayer(String message) {
		Bukkit.online.remove(name);
		System.out.println(name + " kicked: " + message);
	}
}
