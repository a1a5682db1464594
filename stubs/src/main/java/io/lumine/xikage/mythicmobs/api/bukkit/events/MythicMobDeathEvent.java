// Stand-in for MythicMobs' mob death event.
package io.lumine.xikage.mythicmobs.api.bukkit.events;

import io.lumine.xikage.mythicmobs.mobs.MythicMob;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

/**
 * No handler list here, unlike Bukkit events, which must declare one.
 */
public class MythicMobDeathEvent extends Event {
    private final Entity entity;
    private final MythicMob mobType;
    private final LivingEntity killer;

    public MythicMobDeathEvent(Entity entity, MythicMob mobType, LivingEntity killer) {
        this.entity = entity;
        this.mobType = mobType;
        this.killer = killer;
    }

    public Entity getEntity() {
        return entity;
    }

    public MythicMob getMobType() {
        return mobType;
    }

    public LivingEntity getKiller() {
        return killer;
    }
}
