/*
 * Builds the money item dropped on deaths from config material, optional head texture and glow,
 * stamping a fixed custom model data marker and a coloured name holding the whole amount, which
 * both pickup listeners match.
 */
package me.TortaNex.MoneyDrop.Items;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.UUID;

import me.TortaNex.MoneyDrop.MoneyDrop;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MoneyI {
	public static ItemStack MoneyI(Double amount) {
		FileConfiguration cfg = MoneyDrop.getCFG();	
		ItemStack r = new ItemStack(Material.matchMaterial(cfg.getString("item.material").toUpperCase()));
		ItemMeta rmeta = r.getItemMeta();
		if(r.getType().equals(Material.PLAYER_HEAD)) {
	    	 // Reflection sets the meta's private profile field so the head shows the configured
	    	 // texture.
	    	 GameProfile profile = new GameProfile(UUID.randomUUID(), null);
	    	 profile.getProperties().put("textures", new Property("textures", cfg.getString("item.head")));
	    	 Field field;
				try {
					field = rmeta.getClass().getDeclaredField("profile");
					field.setAccessible(true);
					field.set(rmeta, profile);
				} catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
					e.printStackTrace();
				}
	     }
		if(cfg.getBoolean("item.glowing")) {
			 rmeta.addEnchant(Enchantment.DURABILITY, 3, true);
		 }
	     rmeta.setCustomModelData(735698);
	     // The amount is floored, so 12.9 displays as 12, and PickupL parses this text back as the
	     // deposit.
	     rmeta.setDisplayName(MoneyDrop.parse("&2&l" + (int) Math.floor(amount)));
	     r.setItemMeta(rmeta);
		return r;
	}
}
