// Stand-in for Bukkit's static server access; prints commands dispatched.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    static Server server;
    private static final ConsoleCommandSender console = new ConsoleCommandSender();

    public static Server getServer() {
        return server;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    /**
     * Only prints the line; Bukkit runs the command and returns success.
     */
    public static void dispatchCommand(ConsoleCommandSender sender, String commandLine) {
        System.out.println("[command] " + commandLine);
    }
}
