// Stand-in for the Minecraft server, and the start: loads the plug-ins named on the command line (Vault and
// MythicMobs install those stand-ins), enables them in that order, then plays actions from standard input.
package org.bukkit;

import io.lumine.xikage.mythicmobs.MythicMobs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.ItemMergeEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;

public class Server {
    private final PluginManager pluginManager;
    private final ServicesManager servicesManager = new ServicesManager();
    private final World world = new World();
    private final Map<String, Player> players = new HashMap<>();

    public Server(File folder) {
        pluginManager = new PluginManager(new File(folder, "plugins"));
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        play(new File("."), args, new BufferedReader(new InputStreamReader(System.in)));
        System.exit(0);
    }

    /**
     * Bukkit has no such method; here a whole session runs in one call: load and enable plug-ins,
     * replay one action per line, then disable them all.
     */
    public static void play(File folder, String[] names, BufferedReader in) throws Exception {
        Server server = new Server(folder);
        PluginManager plugins = server.pluginManager;
        for (String name : names) {
            switch (name) {
                case "Vault" -> plugins.addPlugin(new Vault(), name);
                case "MythicMobs" -> plugins.addPlugin(new MythicMobs(), name);
                default -> plugins.loadPlugin(new File(name));
            }
        }
        // Enables in the order named, with none of Bukkit's dependency sorting, so Vault must
        // precede a plug-in that looks up its economy while enabling.
        for (Plugin plugin : plugins.getPlugins()) plugins.enablePlugin(plugin);
        for (String line; (line = in.readLine()) != null;) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            try {
                server.act(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("cannot do it: " + e);
            }
        }
        for (Plugin plugin : plugins.getPlugins()) plugins.disablePlugin(plugin);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    private void act(String[] word) {
        Economy economy = economy();
        Event event = switch (word[0]) {
            case "give" -> {
                economy.depositPlayer(player(word[1]), Double.parseDouble(word[2]));
                yield null;
            }
            case "exempt" -> {
                player(word[1]).permissions.add("moneydrop.exempt");
                yield null;
            }
            case "die" -> new EntityDeathEvent(player(word[1]));
            case "kill" -> new EntityDeathEvent(mob(word[1], word[2]));
            case "mythic" -> new EntityDeathEvent(MythicMobs.inst().getAPIHelper().spawnMythicMob(word[3], mob(word[1], word[2])));
            case "pickup" -> new EntityPickupItemEvent(player(word[1]), item(1));
            case "hopper" -> new InventoryPickupItemEvent(item(1));
            case "merge" -> new ItemMergeEvent(item(1), item(2));
            case "drop" -> {
                world.dropItem(null, new ItemStack(Material.valueOf(word[1])));
                yield null;
            }
            default -> throw new IllegalArgumentException("unknown action " + word[0]);
        };
        if (event != null) pluginManager.callEvent(event);
        // The game removes items that are picked up or merged; here any uncancelled pickup, hopper
        // or merge event removes the newest ground item.
        if (event != null && !(event instanceof EntityDeathEvent)) {
            System.out.println("cancelled: " + event.isCancelled());
            if (!event.isCancelled()) item(1).remove();
        }
        System.out.println("balances: " + (economy == null ? "no economy" : economy.balances) + "; ground: " + world.items);
    }

    private Economy economy() {
        RegisteredServiceProvider<Economy> registration = servicesManager.getRegistration(Economy.class);
        return registration == null ? null : registration.getProvider();
    }

    private Item item(int newest) {
        return world.items.get(world.items.size() - newest);
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, n -> new Player(n, world));
    }

    private LivingEntity mob(String killer, String type) {
        return new LivingEntity(EntityType.valueOf(type), world, killer.equals("-") ? null : player(killer));
    }
}
