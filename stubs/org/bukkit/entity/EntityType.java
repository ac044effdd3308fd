// Stand-in for Bukkit's EntityType: the stand-in server has only players.
package org.bukkit.entity;

public enum EntityType {
	PLAYER
}
