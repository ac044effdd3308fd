// Stand-in for Bukkit's ChatColor: the colours Main names, each printing as § and its code.
package org.bukkit;

public enum ChatColor {
	WHITE('f'), RED('c'), DARK_PURPLE('5'), GOLD('6'), DARK_AQUA('3'), RESET('r'), GRAY('7'), DARK_RED('4');

	char code;

	ChatColor(char code) {
		this.code = code;
	}
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
	public static String translateAlternateColorCodes(char alternate, String text) {
		// Keeps the code's case; Bukkit lowercases it.
		return text.replaceAll("(?i)" + alternate + "([0-9a-fk-or])", "\u00a7$1");
	}
}
