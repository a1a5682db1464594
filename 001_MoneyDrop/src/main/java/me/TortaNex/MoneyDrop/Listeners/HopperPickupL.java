/*
 * Stops hoppers and other inventories from absorbing money items, using the same material, marker
 * and name-prefix checks as PickupL, so drops stay on the ground until a player collects them.
 */
package me.TortaNex.MoneyDrop.Listeners;

import me.TortaNex.MoneyDrop.MoneyDrop;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HopperPickupL implements Listener {
	FileConfiguration cfg = MoneyDrop.getCFG();
    @EventHandler
    public void onInventoryPickupItem(InventoryPickupItemEvent e) {
		ItemStack item = e.getItem().getItemStack();
		ItemMeta meta = item.getItemMeta();
		if (item.getType() == Material.matchMaterial(cfg.getString("item.material").toUpperCase())) {
			if (meta.hasCustomModelData()) {
				if (meta.getCustomModelData() == 735698) {
					// The prefix is what MoneyDrop.parse makes of the &2&l that MoneyI puts before
					// the amount.
					if (meta.getDisplayName().contains("§2§l")) {
						e.setCancelled(true);
					}
				}
			}
		}
    }

}
