// Stand-in for Bukkit's plug-in interface.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    String getName();

    File getDataFolder();

    boolean isEnabled();
}
