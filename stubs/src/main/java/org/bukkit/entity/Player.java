// Stand-in for Bukkit's player; prints what the player is shown.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;

public class Player extends LivingEntity {
    private final String name;
    public final Set<String> permissions = new HashSet<>();

    public Player(String name, World world) {
        super(EntityType.PLAYER, world, null);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Only explicitly added names; Bukkit also applies defaults and operator status.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + " chat] " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("[" + name + " hears] " + sound);
    }

    /**
     * Returns the player itself, not Bukkit's Player.Spigot object.
     */
    public Player spigot() {
        return this;
    }

    public void sendMessage(ChatMessageType type, BaseComponent... components) {
        System.out.println("[" + name + " " + type + "] " + BaseComponent.toLegacyText(components));
    }
}
