// Stand-in for Bukkit's CommandSender: the console, printing what it is sent.
package org.bukkit.command;

import net.md_5.bungee.api.chat.BaseComponent;

public class CommandSender {
	public void sendMessage(String message) {
		System.out.println(message);
	}
	public CommandSender spigot() {
		return this;
	}
	public void sendMessage(BaseComponent... components) {
		sendMessage(BaseComponent.toLegacyText(components));
	}
}
