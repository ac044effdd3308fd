/*
 * A server plugin that gives a player an item when they right-click a chosen player while holding
 * a chosen item. Each top-level key in the config describes one such reward: the target uuid, the
 * item to hold, the item to give, with its name and lore, a cooldown, and an optional message.
 * keyList holds the loaded keys. A once-per-second task counts down the cooldowns in cooldownMap,
 * and the click handler both reads and resets them.
 */
package me.selnera.CustomClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Content;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	/**
	 * Remaining cooldown per config key, in seconds, stored as a decimal string. It is shared by
	 * all clickers, and a key has no entry until its first reward.
	 */
	HashMap<String,String> cooldownMap = new HashMap<String,String>();
	/**
	 * Rebuilt by loadConfig. The click handler and the countdown task both iterate it.
	 */
	List<String> keyList = new ArrayList<String>();
	
	@Override
	public void onEnable() {
		// Writes the bundled config only if none exists yet, so loadConfig below has keys to read.
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(this, this);
		// The first run comes 20 ticks later, and it returns early while keyList is still empty.
		schedule();
		loadConfig();
	}
	@Override
	public void onDisable() {
		
	}
	public void help(CommandSender sender ) {
		  
				TextComponent YT = new TextComponent(ChatColor.WHITE +"["+ ChatColor.RED + "You" + ChatColor.WHITE +"tube]");
				YT.setClickEvent( new ClickEvent( ClickEvent.Action.OPEN_URL, "https://video.example/channel/sample-creator" ) );
				YT.setHoverEvent(new HoverEvent( HoverEvent.Action.SHOW_TEXT, new Content[]{new Text("Watch and Subscribe to my YT!")} ));
				
				TextComponent Twitch = new TextComponent(ChatColor.WHITE +"["+ ChatColor.DARK_PURPLE + "Twi" + ChatColor.WHITE +"tch]");
				Twitch.setClickEvent( new ClickEvent( ClickEvent.Action.OPEN_URL, "https://stream.example/sample-creator" ) );
				Twitch.setHoverEvent(new HoverEvent( HoverEvent.Action.SHOW_TEXT, new Content[]{new Text("Watch and Follow me on Twitch!")} ));
				
				TextComponent Patreon = new TextComponent(ChatColor.WHITE +"["+ ChatColor.GOLD + "Pat" + ChatColor.WHITE +"reon]");
				Patreon.setClickEvent( new ClickEvent( ClickEvent.Action.OPEN_URL, "https://donate.example/sample-creator" ) );
				Patreon.setHoverEvent(new HoverEvent( HoverEvent.Action.SHOW_TEXT, new Content[]{new Text("Donate on Patreon!")} ));
		
		// The three link components are joined with separators into one line, which is sent
		// through spigot() because plain sendMessage takes only strings.
		BaseComponent[] message = new ComponentBuilder("")
			    .append(Twitch).append(" -=-=- ").append(YT).append(" -=-=- ").append(Patreon)
			    .create();
		sender.sendMessage(ChatColor.DARK_AQUA + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		sender.sendMessage(ChatColor.DARK_AQUA + "             Custom " + ChatColor.DARK_PURPLE + " Click       ");
		sender.sendMessage(ChatColor.DARK_AQUA + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		sender.sendMessage(ChatColor.WHITE + "Thank you for installing " + ChatColor.DARK_AQUA + "Custom" + ChatColor.DARK_PURPLE + " Click" + ChatColor.RESET + " " + ChatColor.WHITE + ".");
		sender.sendMessage(ChatColor.GRAY + "Credits to Sample Creator");
		sender.spigot().sendMessage(message);
		sender.sendMessage(ChatColor.DARK_AQUA + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Matching is on the typed label, ignoring case.
		if (label.equalsIgnoreCase("Customclick")) {
			if (args.length == 0) {
				help( sender );
			}
			if (args.length > 0) {
					if (args[0].equalsIgnoreCase("reload")) {
						try {
							// Reloading rereads the file and rebuilds keyList, but cooldownMap is
							// kept, so running cooldowns carry on.
							reloadConfig();
							loadConfig();
						}catch(Exception e) {
							tellConsole("Failed to reload Config");
						}
					}
			}
		}
		return false;
	}
	public void loadConfig() {
		
		// Clearing first keeps a reload from duplicating keys. getKeys(false) yields only
		// top-level sections.
		keyList.clear();
		for (String key : getConfig().getKeys(false)) {
			keyList.add(key);
			tellConsole("Added key " + key);
		}
	}
	public void tellConsole(String message) {
		Bukkit.getConsoleSender().sendMessage("[" + ChatColor.DARK_AQUA + "Custom" + ChatColor.DARK_PURPLE + " Click" + ChatColor.RESET + "]" + message);
	}
	@EventHandler
	public void ItemUse(PlayerInteractEntityEvent e) {
		// The cast of the clicked entity to Player below depends on this check.
		if (e.getRightClicked().getType() != EntityType.PLAYER) {
			return;
		}
		Player p = e.getPlayer();
		// Every key is tried, so one click can grant several items when more than one entry
		// matches.
		for (String key : keyList) {
			giveItemByKey(key, (Player) e.getRightClicked(), p);
		}
	}
	public void giveItemByKey(String key, Player clicked, Player clicker) {
		// A missing uuid entry gives null, so equals is false and the key is skipped.
		if (clicked.getUniqueId().toString().equals(getConfig().getString(key + ".uuid"))) {
			// The configured name is uppercased before valueOf, so "diamond" becomes DIAMOND.
			// valueOf throws for a name that is not a Material constant.
			if (clicker.getInventory().getItemInMainHand().getType() == Material.valueOf(getConfig().getString(key + ".item-used").toUpperCase())) {
				try {
					
					// With a cooldown of 5, a reward stores "5", the task brings it to "0" after
					// five seconds, and only then does a click pass this check again.
					if (cooldownMap.get(key) != null) {
						if (Integer.parseInt(cooldownMap.get(key)) > 0) {
							return;
						}
					}
					cooldownMap.put(key, "" + getConfig().getInt(key + ".cooldown"));
				}catch(Exception e) {
					tellConsole(ChatColor.DARK_RED + "An error has occured storing player cooldown.");
					return;
				}
				ItemStack newItem = new ItemStack(Material.valueOf(getConfig().getString(key + ".item-type").toUpperCase()));
				ItemMeta newMeta = newItem.getItemMeta();
				// Codes written with & become colors, so "&aGift" shows in green.
				newMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString(key + ".item-name")));
				List<String> newLore = new ArrayList<String>();
				// Lore lines are read in order; the first missing line throws and ends the loop
				try {
					// Only the lines item-lore.0 to item-lore.99 are read, and lines after a gap
					// in the numbering are never reached.
					for (int i = 0 ; i < 100 ; i++) {
						newLore.add( ChatColor.translateAlternateColorCodes('&', getConfig().getString(key + ".item-lore." + i)));
					}
				}catch(Exception e) {
					
				}
				newMeta.setLore(newLore);
				newItem.setItemMeta(newMeta);
				clicker.getInventory().addItem(newItem);
				// The message goes to the clicked player, with %player% replaced by the clicker's
				// display name.
				if (getConfig().getBoolean(key + ".toggle-message")) {
					clicked.sendMessage(getConfig().getString(key + ".message").replace("%player%", clicker.getDisplayName()));
				}
			}
		}
	}
	public void schedule() {
		// A period of 20 ticks is one second at the normal tick rate. The task runs on the main
		// thread, the same thread as the click handler.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, () -> updateCooldown(), 20L, 20L);
	}
	/**
	 * Lowers each key's counter by one and stops at zero. Keys without an entry are skipped.
	 */
	public void updateCooldown() {
		if (keyList.size() <= 0) {
			return;
		}
		for (String key : keyList) {
			try {
				
				if (cooldownMap.get(key) != null) {
					int cooldown = Integer.parseInt(cooldownMap.get(key));
					if (cooldown > 0) {
						cooldown--;
						cooldownMap.put(key, "" + cooldown);
					}
				}
			}catch(Exception e) {
				// A counter that fails to parse is reported, and the other keys still update.
				tellConsole("Failed to update key "+ key);
			}
		}
	}
}
