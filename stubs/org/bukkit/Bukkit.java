// Stand-in for the Bukkit server and its static facade: enables the plugin, runs its tasks, events and console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static Bukkit server;
	JavaPlugin plugin;
	Listener listener;

	public Bukkit(File plugins) throws Exception {
		server = this;
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.configFile = new File(plugins, description.get("name") + "/config.yml");
		plugin.onEnable();
	}
	public static Bukkit getServer() {
		return server;
	}
	public static CommandSender getConsoleSender() {
		return new CommandSender();
	}
	public static Bukkit getScheduler() {
		return server;
	}
	public Bukkit getPluginManager() {
		return this;
	}
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only the latest listener is kept and the plugin argument is ignored, whereas Bukkit
		// keeps every registered listener.
		this.listener = listener;
	}
	/**
	 * Runs on a daemon timer thread locked on the server rather than on Bukkit's main thread, and
	 * returns no task id; a tick is 50 ms.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		new Timer(true).scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				synchronized (Bukkit.this) {
					task.run();
				}
			}
		}, delay * 50, period * 50);
	}
	public synchronized String console(String line) throws Exception {
		String[] words = line.split(" ");
		if (words[0].equals("click")) {
			Player clicker = new Player(words[1]);
			clicker.hand = new ItemStack(Material.valueOf(words[3].toUpperCase()));
			PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(clicker, new Player(words[2]));
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
			System.out.println("Given " + clicker.items);
			return clicker.items.toString();
		}
		plugin.onCommand(getConsoleSender(), new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		return null;
	}
	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit(new File("plugins"));
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			server.console(input.nextLine());
		}
	}
}
