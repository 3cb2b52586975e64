/*
 * Runs the PlotClaim plug-in end to end on a stub Bukkit server in a temporary folder. Each test
 * drives one player, alice, with text actions and then checks her chat messages, her inventory and
 * the YAML files that the plug-in and the WorldGuard stub write. Each test starts a fresh server
 * whose load enables WorldEdit, WorldGuard and then the plug-in named by plugin.yml, so each test
 * begins with the default config and no regions file. Alice starts at 0, 64, 0, standing on block
 * 0, 63, 0.
 */
package com.live.Zethien.PlotClaim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.Writer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class PlotClaimTest {

	/**
	 * Expected texts carry their colour codes, because List.contains compares each message as a
	 * whole string with equals.
	 */
	private static final String LAND_WRIT = ChatColor.GOLD + "" + ChatColor.ITALIC + "A writ for Land";
	private static final String RELEASE_WRIT = ChatColor.GOLD + "" + ChatColor.ITALIC + "A writ of release";
	private static final String CREATED = ChatColor.GOLD + "Region alice was created!";
	private static final String CROWDED = ChatColor.RED + "Try another location further away!";
	private static final String PCLAIM_USAGE = ChatColor.RED + "Command Invalid:  Usage " + ChatColor.GOLD + "/pclaim <integer>" + " " + " integer = Number of blocks to expand plot from player.";
	private static final String NOT_VALID = ChatColor.RED + "That is not a valid option.  Please use a number 1 - 100" + " /pclaim <number>";
	private static final String PCWRIT_ERROR = ChatColor.RED + "!Error!" + ChatColor.GOLD + "Wrong syntax.  Please see /pcwrit help";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;

	@Before
	public void start() throws Exception {
		// Constructing a Server also makes it the static Bukkit server, so calling start() again
		// swaps in a new server that reads back whatever files the last one saved.
		server = new Server(folder.getRoot());
		server.load();
	}

	// runs each action of the player and returns the messages they brought
	private List<String> alice(String... actions) throws Exception {
		// The returned sublist is a view of the live message list, so read it before the next
		// action adds messages.
		List<String> messages = server.getPlayer("alice").getMessages();
		int first = messages.size();
		for (String action : actions) {
			server.run("alice " + action);
		}
		return messages.subList(first, messages.size());
	}

	private PlayerInventory inventory() {
		return server.getPlayer("alice").getInventory();
	}

	/**
	 * The result type is inferred at each call, so the cast is unchecked and only fails where the
	 * loaded value is used.
	 */
	private <T> T yaml(String path) throws Exception {
		try (InputStream in = new FileInputStream(new File(folder.getRoot(), path))) {
			return new Yaml().load(in);
		}
	}

	/**
	 * Reads the saved file rather than memory, so a region only shows up here once the plug-in has
	 * called save.
	 */
	private Map<String, Map<String, Object>> regions() throws Exception {
		return yaml("plugins/WorldGuard/worlds/world/regions.yml");
	}

	@Test
	public void startWritesConfigAndBindsCommands() throws Exception {
		Map<String, Object> config = yaml("plugins/PlotClaim/config.yml");
		assertEquals(10, config.get("PDistance"));
		assertTrue(alice("/pclaim").contains(PCLAIM_USAGE));
		assertTrue(alice("/prelease").contains(ChatColor.GOLD + " If you are sure use command /prelease CONFIRM                 "));
		assertTrue(alice("/pcwrit help").contains(ChatColor.GOLD + "Command Usage"));
	}

	@Test
	public void pclaimClaimsBoxAroundBlockUnderFeetAndSavesIt() throws Exception {
		// The block under the feet is floor(10.5), floor(70) - 1, floor(-3.5), which is 10, 69,
		// -4. Spreading it by 5 gives min 5, 64, -9 and max 15, 74, 1.
		assertTrue(alice("tp 10.5 70 -3.5", "/pclaim 5").contains(CREATED));
		Map<String, Object> plot = regions().get("alice");
		assertEquals(Arrays.asList(5, 64, -9), plot.get("min"));
		assertEquals(Arrays.asList(15, 74, 1), plot.get("max"));
		assertEquals(Arrays.asList("alice"), plot.get("members"));
		Map<String, String> flags = new HashMap<String, String>();
		flags.put("creeper-explosion", "DENY");
		flags.put("mob-spawning", "DENY");
		assertEquals(flags, plot.get("flags"));
	}

	@Test
	public void preleaseConfirmRemovesPlotAndSaves() throws Exception {
		alice("/pclaim 5");
		assertTrue(alice("/prelease CONFIRM").contains(ChatColor.RED + "!!POOF!! " + ChatColor.GREEN + "Your plot has been released!"));
		assertTrue(regions().isEmpty());
	}

	@Test
	public void preleaseWithoutConfirmKeepsPlot() throws Exception {
		alice("/pclaim 5");
		// Without CONFIRM the reply is a five-line explanation and the plot stays.
		assertEquals(5, alice("/prelease").size());
		// CONFIRM must be upper case, and a third word is refused with its own message.
		assertTrue(alice("/prelease confirm").contains(ChatColor.RED + "Wrong Syntax! use /prelease to get syntax."));
		assertTrue(alice("/prelease CONFIRM now").contains(ChatColor.RED + "Wrong Syntax! use /prelease to get syntax. Too many arguments"));
		assertTrue(regions().containsKey("alice"));
	}

	@Test
	public void pcwritGivesLandAndReleaseWrits() throws Exception {
		alice("/pcwrit claim 7", "/pcwrit release");
		ItemMeta land = inventory().getItem(0).getItemMeta();
		assertEquals(LAND_WRIT, land.getDisplayName());
		assertEquals(Arrays.asList("This writ enables you claim a land plot", "The size of the plot: ", "7"), land.getLore());
		assertEquals(RELEASE_WRIT, inventory().getItem(1).getItemMeta().getDisplayName());
	}

	@Test
	public void wrongArgumentsAreRefused() throws Exception {
		assertTrue(alice("/pclaim 101").contains(NOT_VALID));
		assertTrue(alice("/pclaim 1,000").contains(NOT_VALID));
		assertTrue(alice("/pclaim abc").contains(NOT_VALID));
		assertTrue(alice("/pclaim 5 5").contains(PCLAIM_USAGE));
		// Each malformed writ request, including a zero size and a number with a comma, gets
		// exactly the one syntax error.
		for (String writ : new String[] {"/pcwrit", "/pcwrit claim", "/pcwrit claim 0", "/pcwrit claim 1,000", "/pcwrit land 5", "/pcwrit claim 5 5"}) {
			assertEquals(Arrays.asList(PCWRIT_ERROR), alice(writ));
		}
		// A refused request gives no writ, and no region is ever saved, so regions.yml is never
		// created.
		assertNull(inventory().getItem(0));
		assertFalse(new File(folder.getRoot(), "plugins/WorldGuard/worlds/world/regions.yml").exists());
	}

	@Test
	public void rightClickedWritsClaimAndReleaseAndDissolve() throws Exception {
		assertTrue(alice("/pcwrit claim 3", "click 0").contains("A writ for Land has dissolved"));
		// The claim is centred on block 0, 63, 0 with size 3, giving min -3, 60, -3. Using the
		// writ also takes it out of the inventory.
		assertEquals(Arrays.asList(-3, 60, -3), regions().get("alice").get("min"));
		assertNull(inventory().getItem(0));
		assertTrue(alice("/pcwrit release", "click 0").contains("The writ of release has dissolved"));
		assertTrue(regions().isEmpty());
		assertNull(inventory().getItem(0));
	}

	@Test
	public void writsUsedInHandClaimAndReleaseAndDissolve() throws Exception {
		assertTrue(alice("/pcwrit claim 4", "use 0").contains(CREATED));
		// With size 4 around block 0, 63, 0, the max is 4, 67, 4.
		assertEquals(Arrays.asList(4, 67, 4), regions().get("alice").get("max"));
		assertNull(inventory().getItem(0));
		assertTrue(alice("/pcwrit release", "use 0").contains(ChatColor.RED + "Your plot has been returned to the wilds!"));
		assertTrue(regions().isEmpty());
		assertNull(inventory().getItem(0));
	}

	@Test
	public void leftClicksEmptySlotsAndUnnamedItemsArePassedOver() throws Exception {
		// The paper takes slot 0, so the writ lands in slot 1.
		inventory().addItem(new ItemStack(Material.PAPER, 1));
		// The single message comes from /pcwrit claim. The left click on the writ, the unnamed
		// paper and the empty slot 5 each produce nothing, and the writ stays.
		assertEquals(1, alice("/pcwrit claim 3", "click 1 left", "click 0", "use 0", "click 5", "use 5").size());
		assertEquals(LAND_WRIT, inventory().getItem(1).getItemMeta().getDisplayName());
	}

	@Test
	public void secondPlotIsRefused() throws Exception {
		// The first plot is around block 0, 63, 0, so its min is -5, 58, -5. The teleport shows
		// that distance does not matter for the second refusal.
		alice("/pclaim 5", "tp 500 64 500");
		assertTrue(alice("/pclaim 5").contains("You already have a plot!"));
		// A refused writ is kept in slot 0, so the same writ can still be used by hand on the next
		// line.
		assertTrue(alice("/pcwrit claim 3", "click 0").contains(ChatColor.RED + "You already have a plot!"));
		assertTrue(alice("use 0").contains(ChatColor.RED + "You must seek a writ of release!"));
		assertEquals(LAND_WRIT, inventory().getItem(0).getItemMeta().getDisplayName());
		assertEquals(Arrays.asList(-5, 58, -5), regions().get("alice").get("min"));
	}

	@Test
	public void regionsWithinPDistanceRefuseClaims() throws Exception {
		// Bob stays at the start and so claims -5..5 in z. Alice at z 20 would claim 15..25,
		// leaving her box 10 blocks from his.
		server.run("bob /pclaim 5");
		assertTrue(alice("tp 0 64 20", "/pclaim 5").contains(CROWDED));
		assertTrue(alice("/pcwrit claim 5", "click 0").contains(CROWDED));
		assertTrue(alice("use 0").contains(CROWDED));
		// Lowering PDistance to 9 and restarting lets the same claim through, so the pair of
		// settings pins the boundary between 9 and 10. The restart also reloads bob's plot from
		// regions.yml.
		try (Writer writer = new FileWriter(new File(folder.getRoot(), "plugins/PlotClaim/config.yml"))) {
			writer.write("PDistance: 9\n");
		}
		start();
		assertTrue(alice("tp 0 64 20", "/pclaim 5").contains(CREATED));
	}
}
