/*
 * Blocks hoppers and other inventories from collecting dropped item entities whose stack
 * MoneyU.isMoney reports as money.
 */
package me.tortanex.moneydrop.listeners;

import me.tortanex.moneydrop.utils.MoneyU;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryPickupItemEvent;

public class HopperL implements Listener {

    @EventHandler
    public void onInventoryPickupItem(InventoryPickupItemEvent e) {
        // Cancelling leaves the money item in the world, while other items are collected normally.
        if (MoneyU.isMoney(e.getItem().getItemStack())) e.setCancelled(true);
    }
}
