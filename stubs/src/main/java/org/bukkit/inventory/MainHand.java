// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public enum MainHand {
    LEFT, RIGHT
}
