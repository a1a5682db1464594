/*
 * Plugin entry point: on enable it sets up the economy hook, starts bStats metrics, registers the
 * death, pickup and item listeners (plus the MythicMobs listener when that plugin is enabled) and
 * writes the default config. It also offers static helpers the listeners share: colour-code
 * parsing, config-driven player messaging, and building the mob-to-money table from the
 * mobs.values list.
 */
package me.tortanex.moneydrop;

import java.util.HashMap;
import java.util.List;

import me.tortanex.moneydrop.listeners.DeathL;
import me.tortanex.moneydrop.listeners.ItemL;
import me.tortanex.moneydrop.listeners.MythicMobsL;
import me.tortanex.moneydrop.listeners.PickupL;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bstats.bukkit.Metrics;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class MoneyDrop extends JavaPlugin {
    @Override
    public void onEnable() {
        new Econ(this);
        // If the plugin is no longer enabled after Econ is constructed, setup stops here, so no
        // metrics or listeners start.
        if (!isEnabled()) {
            return;
        }
        new Metrics(this, 11081);

        // DeathL and PickupL read their config values in field initialisers, so those values are
        // captured once, here.
        Bukkit.getPluginManager().registerEvents(new DeathL(), this);
        Bukkit.getPluginManager().registerEvents(new PickupL(), this);
        Bukkit.getPluginManager().registerEvents(new ItemL(), this);
        if (Bukkit.getPluginManager().isPluginEnabled("MythicMobs")) {
            Bukkit.getPluginManager().registerEvents(new MythicMobsL(), this);
            Bukkit.getConsoleSender().sendMessage(MoneyDrop.parse("&2&l[&a&lMoneyDrop&2&l]&a MythicMobs support initialized."));
        }

        getConfig().options().copyDefaults();
        saveDefaultConfig();

        Bukkit.getConsoleSender().sendMessage(MoneyDrop.parse("&2&l[&a&lMoneyDrop&2&l]&a MoneyDrop has loaded."));
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(MoneyDrop.parse("&2&l[&a&lMoneyDrop&2&l]&a MoneyDrop has unloaded."));
    }

    public static String parse(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    public static MoneyDrop getPlugin() {
        return getPlugin(MoneyDrop.class);
    }

    public static void sendMessage(Player p, String s) {
        // Any messagetype other than ACTIONBAR falls back to chat; the key must be set, since a
        // null string would fail the equals call.
        if (MoneyDrop.getPlugin().getConfig().getString("options.messagetype").equals("ACTIONBAR")) {
            p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(MoneyDrop.parse(s).replaceAll("%player%", p.getName())));
        } else {
            p.sendMessage(MoneyDrop.parse(s).replaceAll("%player%", p.getName()));
        }
    }

    /**
     * Rebuilt from config on every call. Each entry is split on ':', so "ZOMBIE:5.5" maps ZOMBIE
     * to 5.5; an entry without a colon or with a non-numeric value throws, and for duplicate names
     * putIfAbsent keeps the first.
     */
    public static HashMap<String, Double> getValues() {
        HashMap<String, Double> mobValues = new HashMap<String, Double>();

        List<String> valueList = MoneyDrop.getPlugin().getConfig().getStringList("mobs.values");
        if (valueList != null) {
            for (int i = 0; i < valueList.size(); i++) {
                String[] mobValue = valueList.get(i).split(":");
                mobValues.putIfAbsent(mobValue[0], Double.parseDouble(mobValue[1]));
            }
        }

        return mobValues;
    }
}
