/*
 * Plugin entry point: on enable it writes the default config, looks up a Vault economy and only
 * then registers the death, pickup and hopper listeners, which read economy and config through the
 * static getters here. Without an economy provider the plugin disables itself.
 */
package me.TortaNex.MoneyDrop;

import java.util.List;

import me.TortaNex.MoneyDrop.Listeners.DeathDropL;
import me.TortaNex.MoneyDrop.Listeners.HopperPickupL;
import me.TortaNex.MoneyDrop.Listeners.PickupL;

import net.milkbowl.vault.economy.Economy;

import org.bstats.bukkit.Metrics;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class MoneyDrop extends JavaPlugin {
    private static Economy econ = null;
    public static ConsoleCommandSender console = Bukkit.getConsoleSender();

    public void onEnable() {
    	getConfig().options().copyDefaults();
    	saveDefaultConfig();
        
    	console.sendMessage(parse("&2&lMoneyDrop &ahas been &2Enabled :)"));
    	
        // Setup must come first because the listeners copy getEconomy() into fields when
        // constructed; returning keeps them from being registered with a null economy.
        if (!setupEconomy() ) {
        	console.sendMessage(parse("&cMoneyDrop has been disabled because no Vault compatible economy plugin was found."));
        	Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
        Bukkit.getPluginManager().registerEvents(new DeathDropL(), this);
		Bukkit.getPluginManager().registerEvents(new PickupL(), this);
        Bukkit.getPluginManager().registerEvents(new HopperPickupL(), this);
        //Metrics
        int pluginId = 11081;
        new Metrics(this, pluginId);
     }

    public void onDisable() {
    	console.sendMessage(parse("&2&lMoneyDrop &ahas been &2Disabled :|"));
    }
	public static String parse(String s) {
		    	return ChatColor.translateAlternateColorCodes('&', s);
		    }
	
	public static Economy getEconomy() {
        return econ;
    }
	public static FileConfiguration getCFG() {
		// Looks up the loaded plugin instance so static callers can reach its config.
		return getPlugin(MoneyDrop.class).getConfig();
	}

    
    private boolean setupEconomy() {
        if (Bukkit.getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        // Vault can be installed with no economy plugin behind it; a missing registration then
        // disables the plugin.
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }
	
	public static void consoleCommand(List<String> l, Player p, int amount) {
		for(int i = 0; i < l.size(); i++) {
			// Each line runs as the console with %player% replaced by the name and %money% by the
			// amount; an empty list runs nothing.
			Bukkit.dispatchCommand(console, l.get(i).replaceAll("%player%", p.getName()).replaceAll("%money%", String.valueOf(amount)));
		}
	}
}
