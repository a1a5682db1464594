// Stand-in for the MythicMobs plug-in and API helper; fires MythicMobDeathEvent when its mob dies.
package io.lumine.xikage.mythicmobs;

import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicMobDeathEvent;
import io.lumine.xikage.mythicmobs.mobs.MythicMob;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MythicMobs extends JavaPlugin implements Listener {
    private final Map<Entity, MythicMob> mobs = new HashMap<>();

    public static MythicMobs inst() {
        return getPlugin(MythicMobs.class);
    }

    public MythicMobs getAPIHelper() {
        return this;
    }

    public boolean isMythicMob(Entity entity) {
        return mobs.containsKey(entity);
    }

    /**
     * Tags the given entity as that mob; MythicMobs' own spawnMythicMob creates a new entity at a
     * location.
     */
    public LivingEntity spawnMythicMob(String internalName, LivingEntity entity) {
        mobs.put(entity, new MythicMob(internalName));
        return entity;
    }

    @Override
    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onEntityDeath(EntityDeathEvent e) {
        if (isMythicMob(e.getEntity())) {
            Bukkit.getPluginManager().callEvent(new MythicMobDeathEvent(e.getEntity(), mobs.get(e.getEntity()), e.getEntity().getKiller()));
        }
    }
}
