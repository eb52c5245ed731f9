// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {
    private final Entity entity;

    public EntityDamageEvent(Entity damagee) {
        this.entity = damagee;
    }

    public Entity getEntity() {
        return entity;
    }
}
