// Stand-in for Bukkit's chat colours.
package org.bukkit;

public final class ChatColor {
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll("(?i)" + altColorChar + "([0-9a-fk-orx])", "\u00a7$1");
    }
}
