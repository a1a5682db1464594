/*
 * Stops money items from being collected by inventories such as hoppers and from merging, so each
 * drop stays separate.
 */
package me.tortanex.moneydrop.listeners;

import me.tortanex.moneydrop.utils.MoneyU;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemMergeEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;

public class ItemL implements Listener {
    // prevent hopper pickup
    @EventHandler
    public void onInventoryPickupItem(InventoryPickupItemEvent e) {
        if (MoneyU.isMoney(e.getItem().getItemStack())) {
            e.setCancelled(true);
        }
    }

    // prevent item merging
    @EventHandler
    public void onItemMerge(ItemMergeEvent e) {
        // Value is stored per stack and read without its amount, so a merged stack would pay only
        // one value.
        if (MoneyU.isMoney(e.getEntity().getItemStack())) {
            e.setCancelled(true);
        }
    }
}
