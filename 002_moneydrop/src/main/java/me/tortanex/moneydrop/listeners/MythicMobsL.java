/*
 * When a player kills a MythicMobs mob whose internal name appears in mobs.values, a money item
 * worth that value drops at the body.
 */
package me.tortanex.moneydrop.listeners;

import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicMobDeathEvent;

import me.tortanex.moneydrop.MoneyDrop;
import me.tortanex.moneydrop.utils.MoneyU;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class MythicMobsL implements Listener {
    @EventHandler
    public void onMythicMobDeath(MythicMobDeathEvent e) {
        String mobType = e.getMobType().getInternalName();
        // Unlike vanilla deaths, mobs.enabled is not checked here.
        if (e.getKiller() instanceof Player && MoneyDrop.getValues().containsKey(mobType)) {
            MoneyU.spawnMoneyItem(e.getEntity().getLocation(), MoneyDrop.getValues().get(mobType));
        }
    }
}
