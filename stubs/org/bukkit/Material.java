// Stand-in for Bukkit's Material: the items the config and tests use.
package org.bukkit;

public enum Material {
	STICK, DIAMOND, APPLE
}
