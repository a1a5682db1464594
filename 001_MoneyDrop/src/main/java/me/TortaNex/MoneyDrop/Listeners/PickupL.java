/*
 * Pays players who pick up money items: once an item passes the material, marker and name-prefix
 * checks, the amount is read from its display name, deposited, announced and passed to the
 * configured pickup console commands.
 */
package me.TortaNex.MoneyDrop.Listeners;

import me.TortaNex.MoneyDrop.MoneyDrop;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PickupL implements Listener {
	Economy eco = MoneyDrop.getEconomy();
	FileConfiguration cfg = MoneyDrop.getCFG();
    @EventHandler
	public void onEntityPickupItem(EntityPickupItemEvent e) {
    	if(e.getEntity() instanceof Player) {
    		Player p = (Player) e.getEntity();
    		ItemStack item = e.getItem().getItemStack();
    		ItemMeta meta = item.getItemMeta();
	    	if(item.getType() == Material.matchMaterial(cfg.getString("item.material").toUpperCase())) {
	    		if(meta.hasCustomModelData()) {
	    			if(meta.getCustomModelData() == 735698) {
	    				if(meta.getDisplayName().contains("§2§l")) {
			    			// Stripping the colour prefix leaves the floored amount, so a name of
			    			// §2§l12 deposits 12.
			    			int amount = Integer.valueOf(meta.getDisplayName().replaceAll("§2§l", ""));
			    			// Cancelling keeps the stack out of the inventory, and removing the
			    			// entity leaves nothing for a later pickup to credit again.
			    			e.setCancelled(true);
			    			e.getItem().remove();
			    			eco.depositPlayer(p, amount);
			    			// A blank sound setting skips the sound; any other value must name a
			    			// Sound constant.
			    			if(!cfg.getString("options.sound").equals("")) {
			    				p.getWorld().playSound(p.getLocation(), Sound.valueOf(cfg.getString("options.sound")), 1, 1);
			    			}
			    			p.sendMessage(MoneyDrop.parse(cfg.getString("options.pickup")).replaceAll("%money%", String.valueOf(amount)));
			    			
							MoneyDrop.consoleCommand(cfg.getStringList("options.actions.pickup"), p, amount);
			    		}
		    		}
	    		}
	    	}
    	}
	}

}
