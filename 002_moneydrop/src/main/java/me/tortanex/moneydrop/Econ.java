/*
 * Fetches the economy provider from the services manager when the plug-in constructs this, but
 * only if a plug-in named Vault is loaded, and publishes it through a static getter that returns
 * null after a failed lookup.
 */
package me.tortanex.moneydrop;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

/**
 * Finds the Vault economy when the plug-in is enabled; with none, the plug-in is disabled.
 */
public class Econ {
    /**
     * Replaced by each construction.
     */
    private static Economy economy;

    public Econ(MoneyDrop plugin) {
        RegisteredServiceProvider<Economy> rsp = null;
        if (Bukkit.getPluginManager().getPlugin("Vault") != null) {
            rsp = plugin.getServer().getServicesManager().getRegistration(Economy.class);
        }
        economy = rsp == null ? null : rsp.getProvider();
        if (economy == null) {
            Bukkit.getConsoleSender().sendMessage(MoneyDrop.parse("&2&l[&a&lMoneyDrop&2&l]&c MoneyDrop has been disabled because no Vault compatible economy plugin was found."));
            Bukkit.getPluginManager().disablePlugin(plugin);
        }
    }

    public static Economy getEconomy() {
        return economy;
    }
}
