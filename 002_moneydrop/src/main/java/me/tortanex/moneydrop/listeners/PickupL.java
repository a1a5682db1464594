/*
 * Turns picking up a money item into an economy deposit: the pickup is cancelled for every entity,
 * and for players the item entity is removed and its stored value deposited, followed by a sound,
 * a message and the configured console commands.
 */
package me.tortanex.moneydrop.listeners;

import java.util.List;

import me.tortanex.moneydrop.Econ;
import me.tortanex.moneydrop.MoneyDrop;
import me.tortanex.moneydrop.utils.MoneyU;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class PickupL implements Listener {
    private List<String> actions = MoneyDrop.getPlugin().getConfig().getStringList("options.actions.pickup");

    // add money on pickup
    @EventHandler
    public void onPlayerItemPickup(EntityPickupItemEvent e) {
        ItemStack itemStack = e.getItem().getItemStack();

        if (MoneyU.isMoney(itemStack)) {
            // Cancelling before the player check also stops mobs from taking money items.
            e.setCancelled(true);
            if (e.getEntity() instanceof Player) {
                double value = MoneyU.getValue(itemStack);

                Player p = (Player) e.getEntity();
                // Removing the item entity here replaces the cancelled pickup, so the item never
                // enters the inventory and cannot be collected again.
                e.getItem().remove();
                Econ.getEconomy().depositPlayer(p, value);

                // play sound
                String sound = MoneyDrop.getPlugin().getConfig().getString("options.sound");
                if (sound != null) {
                    // The name must match a Sound constant after upper-casing, otherwise valueOf
                    // throws.
                    p.playSound(p.getLocation(), Sound.valueOf(sound.toUpperCase()), 1, 1);
                }

                MoneyDrop.sendMessage(p, MoneyDrop.getPlugin().getConfig().getString("options.pickup").replaceAll("%money%", String.valueOf(value)));

                // run console commands
                for (int i = 0; i < actions.size(); i++) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), actions.get(i).replaceAll("%player%", p.getName()));
                }
            }
        }
    }
}
