/*
 * Handles every entity death: a dead player loses part of their balance as a dropped money item,
 * while a mob killed by a player drops the amount configured for its type. Money items come from
 * MoneyU and are paid out later by the pickup listener.
 */
package me.tortanex.moneydrop.listeners;

import io.lumine.xikage.mythicmobs.MythicMobs;

import java.util.List;

import me.tortanex.moneydrop.Econ;
import me.tortanex.moneydrop.MoneyDrop;
import me.tortanex.moneydrop.utils.MoneyU;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class DeathL implements Listener {
    /**
     * The cap, the kept reserve and the console commands are read once, when the listener is
     * constructed.
     */
    private double max = MoneyDrop.getPlugin().getConfig().getDouble("player.max");
    private double keep = MoneyDrop.getPlugin().getConfig().getDouble("player.keep");
    private List<String> actions = MoneyDrop.getPlugin().getConfig().getStringList("options.actions.death");

    @EventHandler
    public void onEntityDeath(EntityDeathEvent e) {
        LivingEntity entity = e.getEntity();
        // Because this is an if/else, when player drops are disabled a dead player can still fall
        // into the mob branch and drop the PLAYER value if one is listed.
        if (MoneyDrop.getPlugin().getConfig().getBoolean("player.enabled") && entity instanceof Player) {
            Player p = (Player) entity;
            double playerDrop;
            // With max 1000 and keep 100: a balance of 1500 drops 900; a balance of 250.567 drops
            // floor(15056.7)/100 = 150.56; a balance below keep gives a negative amount, so
            // nothing drops.
            if (Econ.getEconomy().getBalance(p) >= max) {
                playerDrop = max - keep;
            } else {
                playerDrop = Math.floor((Econ.getEconomy().getBalance(p) - keep) * 100) / 100;
            }

            if (playerDrop > 0) {
                // Exempt players keep their money and trigger no message or commands.
                if (!p.hasPermission("moneydrop.exempt")) {
                    MoneyU.spawnMoneyItem(p.getLocation(), playerDrop);
                    Econ.getEconomy().withdrawPlayer(p, playerDrop);

                    MoneyDrop.sendMessage(p, MoneyDrop.getPlugin().getConfig().getString("options.death").replaceAll("%money%", String.valueOf(playerDrop)));

                    // run console commands
                    for (int i = 0; i < actions.size(); i++) {
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), actions.get(i).replaceAll("%player%", p.getName()));
                    }
                }
            }
        } else if (MoneyDrop.getPlugin().getConfig().getBoolean("mobs.enabled") && entity.getKiller() != null && MoneyDrop.getValues().containsKey(entity.getType().name())) {
            // With MythicMobs present, its mobs are skipped here because MythicMobsL pays them by
            // internal name instead.
            if (Bukkit.getPluginManager().isPluginEnabled("MythicMobs")) {
                if (!MythicMobs.inst().getAPIHelper().isMythicMob(entity))
                    MoneyU.spawnMoneyItem(entity.getLocation(), MoneyDrop.getValues().get(entity.getType().name()));
            } else {
                MoneyU.spawnMoneyItem(entity.getLocation(), MoneyDrop.getValues().get(entity.getType().name()));
            }
        }
    }
}
