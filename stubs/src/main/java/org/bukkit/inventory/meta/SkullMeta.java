// Stand-in for Bukkit's player head meta.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

public class SkullMeta extends ItemMeta {
    private GameProfile profile;

    @Override
    public String toString() {
        return super.toString() + " " + profile;
    }
}
