/*
 * End-to-end tests. play writes an optional config.yml into a temporary server folder and has
 * Server.play load the named plug-ins and target/classes and replay one action per line. It then
 * asserts that each expected fragment appears in the captured output. That output includes
 * messages, commands, sounds and cancelled flags, plus the balances and ground items after every
 * action.
 */
package me.tortanex.moneydrop;

import static org.junit.jupiter.api.Assertions.assertFalse;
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
     * Expected on a normal start and absent when no economy is found.
     */
    static final String LOADED = "[console] §2§l[§a§lMoneyDrop§2§l]§a MoneyDrop has loaded.";

    @TempDir
    Path folder;

    String play(String plugins, String config, String actions, String... expected) throws Exception {
        Path file = folder.resolve("plugins/MoneyDrop/config.yml");
        Files.createDirectories(file.getParent());
        if (!config.isEmpty()) Files.writeString(file, config);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            Server.play(folder.toFile(), (plugins + " target/classes").trim().split(" "), new BufferedReader(new StringReader(actions)));
        } finally {
            System.setOut(console);
        }
        String out = bytes.toString("UTF-8");
        for (String part : expected) assertTrue(out.contains(part), out);
        return out;
    }

    @Test
    void enablesWithMythicMobsSupportOnlyWhenEnabled() throws Exception {
        play("Vault MythicMobs", "", "", "]§a MythicMobs support initialized.\n" + LOADED);
        assertTrue(Files.exists(folder.resolve("plugins/bStats/config.yml")) && Files.exists(folder.resolve("plugins/MoneyDrop/config.yml")));
        // A second run in the same folder, which now holds the saved config, has no MythicMobs and
        // must not mention it at all.
        assertFalse(play("Vault", "", "", LOADED).contains("MythicMobs"));
    }

    @Test
    void disablesWithoutEconomy() throws Exception {
        String out = play("", "", "kill Bob ZOMBIE", "no Vault compatible economy", "MoneyDrop has unloaded.\n> kill Bob ZOMBIE\nbalances: no economy; ground: []");
        assertFalse(out.contains(LOADED));
    }

    @Test
    void dropsDyingPlayersBalanceLessKeepUpToMax() throws Exception {
        // Worked numbers: Alice's 57.239 less the keep of 5 is 52.239, shown as 52.23, so the
        // amount is cut, not rounded; Bob's 500 is first capped at max 100, so 95 drops and 405
        // remains.
        play("Vault", "player:\n  max: 100\n  keep: 5\n", "give Alice 57.239\ndie Alice\ngive Bob 500\ndie Bob",
                "[Alice chat] §cYou dropped §2$52.23\n[command] say Alice dropped money\n",
                "moneydrop_value=52.23} hologram §a$52.23]", "[Bob chat] §cYou dropped §2$95.0", "Bob=405.0");
    }

    @Test
    void sendsDeathMessageToActionBar() throws Exception {
        play("Vault", "options:\n  messagetype: ACTIONBAR\n", "give Alice 1\ndie Alice", "[Alice ACTION_BAR] §cYou dropped §2$1.0");
    }

    @Test
    void exemptPoorOrDisabledPlayerDropsNothing() throws Exception {
        // Bob's 10 equals keep, so nothing drops; Alice keeps 50 through the exempt permission.
        play("Vault", "player:\n  keep: 10\n", "exempt Alice\ngive Alice 50\ndie Alice\ngive Bob 10\ndie Bob", "balances: {Alice=50.0, Bob=10.0}; ground: []\n[console]");
        play("Vault", "player:\n  enabled: false\n", "give Bob 10\ndie Bob", "balances: {Bob=10.0}; ground: []\n[console]");
    }

    @Test
    void dropsForListedMob() throws Exception {
        // The cow is not listed and the zombie with no killer ('-') pays nothing, so one 5.0
        // nugget remains.
        play("Vault", "", "kill Bob ZOMBIE\nkill Bob COW\nkill - ZOMBIE", "ground: [GOLD_NUGGET \"§2§lMoney\" model null {DURABILITY=10} {moneydrop:moneydrop_value=5.0} hologram §a$5.0]\n[console]");
        play("Vault", "mobs:\n  enabled: false\n", "kill Bob ZOMBIE", "ground: []");
    }

    @Test
    void paysMythicMobByInternalNameOnly() throws Exception {
        // A mythic mob pays by its internal name: a SKELETON-named zombie drops 8.0, and a
        // Boss-named zombie drops nothing although ZOMBIE is listed. The killer-less one drops
        // nothing, and the final plain zombie adds a second nugget.
        play("Vault MythicMobs", "", "mythic - ZOMBIE SKELETON\nmythic Bob ZOMBIE SKELETON\nmythic Bob ZOMBIE Boss\nkill Bob ZOMBIE",
                "> mythic Bob ZOMBIE Boss\nbalances: {}; ground: [GOLD_NUGGET \"§2§lMoney\" model null {DURABILITY=10} {moneydrop:moneydrop_value=8.0} hologram §a$8.0]\n",
                "=8.0} hologram §a$8.0, GOLD_NUGGET");
    }

    @Test
    void pickupDepositsMoney() throws Exception {
        // The second pickup is of a plain nugget, so it goes through uncancelled and Bob stays at
        // 5.0.
        play("Vault", "options:\n  actions:\n    pickup: [thank %player%]\n", "kill Bob ZOMBIE\npickup Bob\ndrop GOLD_NUGGET\npickup Bob",
                "> pickup Bob\n[Bob hears] ENTITY_EXPERIENCE_ORB_PICKUP\n[Bob chat] §aYou picked up §2$5.0\n[command] thank Bob\ncancelled: true\nbalances: {Bob=5.0}; ground: []",
                "> pickup Bob\ncancelled: false\nbalances: {Bob=5.0}");
    }

    @Test
    void moneyStaysOutOfHoppersAndMerges() throws Exception {
        // Hopper and merge refuse the two money items; the two plain nuggets dropped after them
        // are allowed.
        play("Vault", "", "kill Bob ZOMBIE\nkill Bob ZOMBIE\nhopper\nmerge\ndrop GOLD_NUGGET\ndrop GOLD_NUGGET\nmerge\nhopper",
                "> hopper\ncancelled: true", "> merge\ncancelled: true", "> merge\ncancelled: false", "> hopper\ncancelled: false");
    }

    @Test
    void disables() throws Exception {
        play("Vault", "", "", "]§a MoneyDrop has unloaded.");
    }
}
