// Stand-in for Bukkit's Player: an offline-mode player who is also its own inventory.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	String name;
	public ItemStack hand;
	public List<ItemStack> items = new ArrayList<ItemStack>();

	public Player(String name) {
		this.name = name;
	}
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
	}
	public String getDisplayName() {
		return name;
	}
	public EntityType getType() {
		return EntityType.PLAYER;
	}
	/**
	 * Here the player is its own inventory; Bukkit returns a separate PlayerInventory.
	 */
	public Player getInventory() {
		return this;
	}
	public ItemStack getItemInMainHand() {
		return hand;
	}
	public void addItem(ItemStack item) {
		items.add(item);
	}
	@Override
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
}
