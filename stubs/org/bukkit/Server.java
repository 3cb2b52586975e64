// Stands in for the Bukkit server: one world, its players and plug-ins; main reads one player action a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

public class Server {

	private final File folder;
	private final World world = new World("world");
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args.length > 0 ? args[0] : "target/server"));
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			System.out.println("> " + line);
			try {
				server.run(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void load() throws Exception {
		enable("WorldEdit", new WorldEditPlugin());
		enable("WorldGuard", new WorldGuardPlugin());
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand((String) name));
		}
		enable((String) description.get("name"), (JavaPlugin) Class.forName((String) description.get("main")).newInstance());
	}

	private void enable(String name, JavaPlugin plugin) {
		plugin.init(new File(folder, "plugins/" + name));
		pluginManager.addPlugin(name, plugin);
		plugin.onEnable();
	}

	/**
	 * Bukkit has no such method. Each line is a player name followed by a slash command, tp x y z,
	 * click slot [left] or use slot. A line of fewer than two words is skipped, and a click counts
	 * as right unless the third word is left.
	 */
	public void run(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		if (words.length < 2) {
			return;
		}
		Player player = getPlayer(words[0]);
		String[] args = Arrays.copyOfRange(words, 2, words.length);
		PluginCommand command = words[1].startsWith("/") ? commands.get(words[1].substring(1)) : null;
		if (command != null) {
			command.execute(player, command.getName(), args);
		} else if (words[1].equals("tp")) {
			player.teleport(Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]));
		} else if (words[1].equals("click")) {
			boolean rightClick = !(args.length > 1 && args[1].equals("left"));
			pluginManager.callEvent(new InventoryClickEvent(player, player.getInventory().getItem(Integer.parseInt(args[0])), rightClick));
		} else if (words[1].equals("use")) {
			pluginManager.callEvent(new PlayerInteractEvent(player, player.getInventory().getItem(Integer.parseInt(args[0]))));
		} else {
			System.out.println("Unknown action: " + line);
		}
	}

	/**
	 * An unknown name gets a new player here, whereas Bukkit's getPlayer returns null for anyone
	 * not online.
	 */
	public Player getPlayer(String name) {
		if (!players.containsKey(name)) {
			players.put(name, new Player(name, world));
		}
		return players.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
}
