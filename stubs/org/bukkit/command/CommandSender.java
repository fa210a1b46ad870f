// Stand-in for the Bukkit API's command sender; as such, the server console with every permission.
package org.bukkit.command;

public class CommandSender {
	public String getName() {
		return "CONSOLE";
	}
	public boolean hasPermission(String permission) {
		return true;
	}
	public void sendMessage(String message) {
		System.out.println("to " + getName() + ": " + message);
	}
}
