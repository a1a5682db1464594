/*
 * Creates and recognises money items. Each dropped item carries its amount as a DOUBLE in its
 * persistent data under a plugin-scoped key; isMoney tests for that tag and getValue reads it
 * back, which is how the listeners tell money from ordinary items. Appearance (material, glow,
 * head texture, floating label) comes from the item section of the config.
 */
package me.tortanex.moneydrop.utils;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.UUID;

import me.tortanex.moneydrop.MoneyDrop;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class MoneyU {
    // nkey for identifying dropped money item
    private static NamespacedKey valueKey = new NamespacedKey(MoneyDrop.getPlugin(), "moneydrop_value");

    public static void spawnMoneyItem(Location location, double value) {
        // item.material must name a valid material; matchMaterial returns null otherwise.
        ItemStack moneyItem = new ItemStack(Material.matchMaterial(MoneyDrop.getPlugin().getConfig().getString("item.material")));
        ItemMeta moneyMeta = moneyItem.getItemMeta();
        PersistentDataContainer dataContainer = moneyMeta.getPersistentDataContainer();

        moneyMeta.setDisplayName(MoneyDrop.parse("&2&lMoney"));

        // if config enabled glowing, glow
        if (MoneyDrop.getPlugin().getConfig().getBoolean("item.glowing")) {
            // The enchant is only there for the glint; true lets level 10 pass the normal level
            // limit.
            moneyMeta.addEnchant(Enchantment.DURABILITY, 10, true);
        }

        // if config provides valid head + material, converts to head
        String headTexture = MoneyDrop.getPlugin().getConfig().getString("item.head");
        if (moneyItem.getType() == Material.PLAYER_HEAD && headTexture != null) {
            SkullMeta skullMeta = (SkullMeta)moneyMeta;
            // The texture string goes onto a fresh profile with a random UUID, which is then
            // written into SkullMeta's private profile field by reflection; if that fails, the
            // trace is printed and a plain head drops.
            GameProfile gameProfile = new GameProfile(UUID.randomUUID(), null);
            gameProfile.getProperties().put("textures", new Property("textures", headTexture));

            Field field = null;
            try {
                field = skullMeta.getClass().getDeclaredField("profile");
                field.setAccessible(true);
                field.set(skullMeta, gameProfile);
            } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // The tag is written into the meta's container, so this must happen before setItemMeta
        // copies the meta onto the stack.
        dataContainer.set(valueKey, PersistentDataType.DOUBLE, value);
        moneyItem.setItemMeta(moneyMeta);

        Item item = location.getWorld().dropItemNaturally(location, moneyItem);

        // if config doesn't provide valid hologram, doesn't set name or custom name visible
        String hologramText = MoneyDrop.getPlugin().getConfig().getString("item.hologram");
        if (hologramText != null) {
            item.setCustomName(MoneyDrop.parse(hologramText.replaceAll("%money%", String.valueOf(value))));
            item.setCustomNameVisible(true);
        }
    }

    // check if item stack has persistent tag to determine if money item
    public static boolean isMoney(ItemStack itemStack) {
        if (itemStack.getItemMeta().getPersistentDataContainer().has(valueKey, PersistentDataType.DOUBLE))
            return true;
        return false;
    }

    // get value from provided item stack
    public static double getValue(ItemStack itemStack) {
        // Unboxes the stored Double, so call this only after isMoney has returned true.
        return itemStack.getItemMeta().getPersistentDataContainer().get(valueKey, PersistentDataType.DOUBLE);
    }
}
