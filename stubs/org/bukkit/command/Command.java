// Stand-in for Bukkit's Command: the command the plugin is handed.
package org.bukkit.command;

public class Command {
}
