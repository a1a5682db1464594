// Stand-in for Bukkit's living entity.
package org.bukkit.entity;

import org.bukkit.World;

public class LivingEntity extends Entity {
    /**
     * Fixed at creation; Bukkit tracks the last attacking player.
     */
    private final Player killer;

    public LivingEntity(EntityType type, World world, Player killer) {
        super(type, world);
        this.killer = killer;
    }

    public Player getKiller() {
        return killer;
    }
}
