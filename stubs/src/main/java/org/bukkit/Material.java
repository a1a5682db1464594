// Stand-in for Bukkit's materials.
package org.bukkit;

public enum Material {
    GOLD_NUGGET, PLAYER_HEAD;

    /**
     * No namespace or space handling, unlike Bukkit.
     */
    public static Material matchMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equalsIgnoreCase(name)) return material;
        }
        return null;
    }
}
