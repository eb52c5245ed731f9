// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ItemStack {
    private final Material type;

    public ItemStack(Material type) {
        this.type = type;
    }

    /**
     * This stub lacks getType and an amount, both on Bukkit's ItemStack.
     */
    public MaterialData getData() {
        return new MaterialData(type);
    }
}
