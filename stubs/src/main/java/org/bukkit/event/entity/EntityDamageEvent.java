// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

public class EntityDamageEvent {
    private final DamageCause cause;

    /**
     * Keeps only the cause; Bukkit's event also holds the damaged entity and damage amount.
     */
    public EntityDamageEvent(DamageCause cause) {
        this.cause = cause;
    }

    public DamageCause getCause() {
        return cause;
    }

    public enum DamageCause {
        FALL
    }
}
