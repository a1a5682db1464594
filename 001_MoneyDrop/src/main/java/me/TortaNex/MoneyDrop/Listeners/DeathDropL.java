/*
 * Turns deaths into money drops: a non-exempt player loses part of their balance as a dropped
 * item, and a mob killed by a player drops a fixed amount set per mob type. Both cases spawn the
 * item from MoneyI under a floating name built from the hologram setting.
 */
package me.TortaNex.MoneyDrop.Listeners;

import me.TortaNex.MoneyDrop.Items.MoneyI;
import me.TortaNex.MoneyDrop.MoneyDrop;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class DeathDropL implements Listener {
	/**
	 * Both fields are read once at construction, so the economy must be set up before this
	 * listener is created.
	 */
	Economy eco = MoneyDrop.getEconomy();
	FileConfiguration cfg = MoneyDrop.getCFG();

	@EventHandler
	public void onEntityDeath(EntityDeathEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (!p.hasPermission("moneydrop.exempt")) {
				spawnItem(p);
			}
		} else if (e.getEntity().getKiller() instanceof Player) {

			for(int i = 0; i < cfg.getStringList("options.mobs.values").size(); i++) {
				// Each entry has the form TYPE:amount, e.g. ZOMBIE:5.5 gives value 5.5 and a name
				// showing 5.
				String[] values = cfg.getStringList("options.mobs.values").get(i).split(":");
				double value = Double.parseDouble(values[1]);
				EntityType type = EntityType.valueOf(values[0]);

				if (e.getEntity().getType().equals(type)) {

					final Item item = e.getEntity().getWorld().dropItem(e.getEntity().getLocation(),
							MoneyI.MoneyI(value));

					item.setCustomName(MoneyDrop.parse(cfg.getString("options.hologram"))
							.replaceAll("%money%", String.valueOf((int) Math.floor(value))));
					item.setCustomNameVisible(true);
				}
			}
		}
	}
	public void spawnItem(Player p) {
		double bal;
		// The drop is capped: with a max of 1000, a balance of 2500.75 drops 1000, while 12.9
		// drops 12.
		if(eco.getBalance(p) <= cfg.getInt("options.max")) {
			bal = Math.floor(eco.getBalance(p));
		} else {
			bal = cfg.getInt("options.max");
		}

		// A balance under one floors to zero, so nothing drops and nothing is withdrawn.
		if (Math.round(bal) > 0) {	
			final Item item = p.getWorld().dropItem(p.getLocation(), MoneyI.MoneyI(bal));
			item.setCustomName(MoneyDrop.parse(cfg.getString("options.hologram"))
					.replaceAll("%money%", String.valueOf((int) Math.floor(bal))));
			item.setCustomNameVisible(true);
			p.sendMessage(MoneyDrop.parse(cfg.getString("options.death")).replaceAll("%money%", String.valueOf((int) Math.round(bal))));
			eco.withdrawPlayer(p, bal);

			MoneyDrop.consoleCommand(cfg.getStringList("options.actions.death"), p, (int) Math.round(bal));
		}
	}
}
