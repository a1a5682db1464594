/*
 * Drives the plug-in end to end. play writes an optional config.yml into a temporary server folder
 * and has Server.play load the named plug-ins plus target/classes. It then replays one action per
 * line and captures everything printed to standard output. Each test looks for fragments of that
 * transcript, including the balances and ground items printed after every action. The expected
 * strings must therefore match the printed text character for character, colour codes included.
 */
package me.TortaNex.MoneyDrop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MoneyDropTest {
	/**
	 * Printed start and end of a dropped money item in the ground list; a test puts the amount
	 * between them and again after MONEY, so NUGGET + "8" + MONEY + "8" is a nugget named 8 whose
	 * hologram reads $8.
	 */
	static final String NUGGET = "GOLD_NUGGET \"§2§l";
	static final String MONEY = "\" model 735698 {DURABILITY=3} {} hologram §a$";

	@TempDir
	Path folder;

	void play(String plugins, String config, String actions, String... expected) throws Exception {
		Path file = folder.resolve("plugins/MoneyDrop/config.yml");
		Files.createDirectories(file.getParent());
		// An empty config writes nothing, so the plug-in runs on its own defaults, and the final
		// existence check then shows the plug-in saved config.yml itself.
		if (!config.isEmpty()) Files.writeString(file, config);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			// Plug-ins load and enable in this order, so a named Vault registers its economy
			// before the plug-in enables; trim drops the leading space when plugins is empty.
			Server.play(folder.toFile(), (plugins + " target/classes").trim().split(" "), new BufferedReader(new StringReader(actions)));
		} finally {
			System.setOut(console);
		}
		// The full transcript doubles as the failure message.
		for (String part : expected) assertTrue(out.toString("UTF-8").contains(part), out.toString("UTF-8"));
		assertTrue(Files.exists(file));
	}

	@Test
	void enablesWithVault() throws Exception {
		play("Vault", "", "die Alice", "[console] §2§lMoneyDrop §ahas been §2Enabled :)\n> die Alice");
		assertTrue(Files.exists(folder.resolve("plugins/bStats/config.yml")));
	}

	@Test
	void disablesWithoutEconomy() throws Exception {
		play("", "", "kill Bob ZOMBIE", "§cMoneyDrop has been disabled because no Vault", "ground: []");
	}

	@Test
	void dropsPartOfDyingPlayersBalance() throws Exception {
		play("Vault", "options:\n  actions:\n    death: [pay %player% %money%]\n", "give Alice 120\ndie Alice",
				"[Alice chat] §cYou dropped §2$100\n[command] pay Alice 100\nbalances: {Alice=20.0}; ground: [" + NUGGET + "100" + MONEY + "100]");
	}

	@Test
	void dropsHeadWithTexture() throws Exception {
		play("Vault", "item:\n  material: player_head\n  head: abc\n", "give Alice 5\ndie Alice",
				"[PLAYER_HEAD \"§2§l5\" model 735698 {DURABILITY=3} {} GameProfile[", "properties={textures=Property[name=textures, value=abc]}]");
	}

	@Test
	void exemptOrPoorPlayerDropsNothing() throws Exception {
		play("Vault", "", "exempt Alice\ngive Alice 50\ndie Alice\ngive Bob 0.5\ndie Bob\nkill Bob COW\nkill - ZOMBIE", "balances: {Alice=50.0, Bob=0.5}; ground: []\n[console]");
	}

	@Test
	void dropsForListedMobKilledByPlayer() throws Exception {
		play("Vault", "", "kill Bob SKELETON", "ground: [" + NUGGET + "8" + MONEY + "8]");
	}

	@Test
	void pickupDepositsMoney() throws Exception {
		play("Vault", "", "kill Bob ZOMBIE\npickup Bob", "> pickup Bob\n[sound] ENTITY_EXPERIENCE_ORB_PICKUP\n");
		play("Vault", "options:\n  sound: ''\n  actions:\n    pickup: [say %player% %money%]\n", "kill Bob ZOMBIE\npickup Bob\ndrop GOLD_NUGGET\npickup Bob",
				"> pickup Bob\n[Bob chat] §aYou picked up §2$5\n[command] say Bob 5\ncancelled: true\nbalances: {Bob=5.0}; ground: []",
				"> pickup Bob\ncancelled: false\nbalances: {Bob=5.0}");
	}

	@Test
	void hopperCannotTakeMoney() throws Exception {
		play("Vault", "", "kill Bob ZOMBIE\nhopper\ndrop GOLD_NUGGET\nhopper", "> hopper\ncancelled: true\n", "> hopper\ncancelled: false\n");
	}

	@Test
	void disables() throws Exception {
		play("Vault", "", "", "§2Disabled :|");
	}
}
