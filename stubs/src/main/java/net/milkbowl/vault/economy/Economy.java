// Stand-in for Vault's economy; balances in memory.
package net.milkbowl.vault.economy;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.Player;

public class Economy {
    public final Map<String, Double> balances = new TreeMap<>();

    public double getBalance(Player player) {
        return balances.getOrDefault(player.getName(), 0.0);
    }

    /**
     * Never refuses and returns nothing, unlike Vault's EconomyResponse result.
     */
    public void withdrawPlayer(Player player, double amount) {
        depositPlayer(player, -amount);
    }

    public void depositPlayer(Player player, double amount) {
        balances.merge(player.getName(), amount, Double::sum);
    }
}
