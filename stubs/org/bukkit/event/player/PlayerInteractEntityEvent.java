// Stand-in for Bukkit's PlayerInteractEntityEvent: a player right-clicking another.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerInteractEntityEvent {
	Player player;
	Player clicked;

	public PlayerInteractEntityEvent(Player player, Player clicked) {
		this.player = player;
		this.clicked = clicked;
	}
	public Player getPlayer() {
		return player;
	}
	/**
	 * Typed as Player here; Bukkit's method returns any Entity.
	 */
	public Player getRightClicked() {
		return clicked;
	}
}
