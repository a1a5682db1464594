// Stand-in for Bukkit's dropped item.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    /**
     * Its stack cannot be replaced, unlike Bukkit's Item, which has setItemStack.
     */
    private final ItemStack stack;
    private String customName;
    private boolean customNameVisible;

    public Item(World world, ItemStack stack) {
        super(EntityType.DROPPED_ITEM, world);
        this.stack = stack;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public void setCustomNameVisible(boolean visible) {
        customNameVisible = visible;
    }

    public void remove() {
        getWorld().items.remove(this);
    }

    @Override
    public String toString() {
        return stack + (customNameVisible ? " hologram " + customName : "");
    }
}
