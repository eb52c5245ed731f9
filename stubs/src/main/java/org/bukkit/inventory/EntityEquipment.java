// Stand-in for the Bukkit API.
package org.bukkit.inventory;

/**
 * Getters only; Bukkit's also has setters such as setHelmet.
 */
public interface EntityEquipment {
    ItemStack getHelmet();

    ItemStack getChestplate();

    ItemStack getLeggings();

    ItemStack getBoots();

    ItemStack getItemInMainHand();

    ItemStack getItemInOffHand();
}
