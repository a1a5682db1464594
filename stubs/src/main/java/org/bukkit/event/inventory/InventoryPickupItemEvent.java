// Stand-in for Bukkit's hopper pickup event.
package org.bukkit.event.inventory;

import org.bukkit.entity.Item;
import org.bukkit.event.Event;

/**
 * No inventory here, unlike Bukkit's getInventory().
 */
public class InventoryPickupItemEvent extends Event {
    private final Item item;

    public InventoryPickupItemEvent(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
