// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.WeatherType;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.MainHand;

/**
 * Extends Entity directly here; Bukkit's Player extends HumanEntity, and through it LivingEntity,
 * where getKiller and getEquipment are declared.
 */
public interface Player extends Entity, OfflinePlayer {
    Location getLocation();

    Location getEyeLocation();

    Location getCompassTarget();

    String getCustomName();

    String getDisplayName();

    String getPlayerListName();

    InetSocketAddress getAddress();

    EntityEquipment getEquipment();

    GameMode getGameMode();

    Player getKiller();

    EntityDamageEvent getLastDamageCause();

    MainHand getMainHand();

    WeatherType getPlayerWeather();

    long getPlayerTime();

    long getPlayerTimeOffset();

    float getExp();

    int getExpToLevel();

    int getFireTicks();

    int getFoodLevel();

    int getLevel();

    int getMaxFireTicks();

    int getMaximumAir();

    int getMaximumNoDamageTicks();

    int getNoDamageTicks();

    int getRemainingAir();

    int getSleepTicks();

    int getTicksLived();

    int getTotalExperience();

    float getExhaustion();

    float getFallDistance();

    float getFlySpeed();

    float getSaturation();

    float getWalkSpeed();

    int getEntityId();

    double getEyeHeight();

    double getHealth();

    double getHealthScale();

    double getLastDamage();

    double getMaxHealth();

    boolean isBlocking();

    boolean isCollidable();

    boolean isConversing();

    boolean isCustomNameVisible();

    boolean isDead();

    boolean isEmpty();

    boolean isFlying();

    boolean isGliding();

    boolean isGlowing();

    boolean isHealthScaled();

    boolean isInsideVehicle();

    boolean isInvulnerable();

    boolean isLeashed();

    boolean isPlayerTimeRelative();

    boolean isSilent();

    boolean isSleeping();

    boolean isSleepingIgnored();

    boolean isSneaking();

    boolean isSprinting();

    boolean getAllowFlight();

    boolean getCanPickupItems();
}
