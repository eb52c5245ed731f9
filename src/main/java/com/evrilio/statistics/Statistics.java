/*
 * Answers a chat command with read-only reports about a named player or about the running server,
 * sent back to whoever ran the command. The single entry point onCommand first checks a
 * permission, then picks a report from the shape of the argument array: "player" with exactly
 * three arguments, or "server" with exactly one. Any other shape gets the usage lines instead.
 * Every output line passes through omsg, which turns ampersand color codes into chat colors before
 * sending. No state is kept between calls, and each report reads live values from the server or
 * player object at the moment the command runs.
 */
package com.evrilio.statistics;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Holds no fields, so one instance can serve every invocation, and all data shown is fetched fresh
 * inside onCommand.
 */
public class Statistics implements CommandExecutor {

    /**
     * Converts '&' color codes into chat colors and sends the result as one line to the sender;
     * String.valueOf lets callers pass any value, and a null value prints as the text null instead
     * of throwing.
     */
    private static void omsg(CommandSender p, Object o) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(o)));
    }

    @Override
    public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
        // Without statistics.stats the sender gets only the refusal line in the outer else branch,
        // and no lookup is made.
        if (p.hasPermission("statistics.stats")) {
            // With no arguments at all the sender gets a short hint instead of the full usage
            // lines; this early return yields the same false as the end of the method.
            if (args.length == 0) {
                omsg(p, "&8Do &6/statistics help&8 for a list of commands.");
                return false;
            } else if (args[0].equalsIgnoreCase("player") && args.length == 3) {
                // Any third word other than offline or online, e.g. "player foo ExampleUsername",
                // matches neither inner branch, so nothing is printed at all.
                if (args[1].equalsIgnoreCase("offline")) {
                    // Looks the player up by name without requiring a connection, so this report
                    // shows only stored data: identity, bed spawn, play times and ban, op and
                    // whitelist flags.
                    OfflinePlayer tP = Bukkit.getServer().getOfflinePlayer(args[2]);
                    // Read before the null check below but dereferenced only inside it, so a
                    // player without a bed spawn simply skips the location block.
                    Location bLoc = tP.getBedSpawnLocation();
                    omsg(p, "&8&l&m======>&r &6" + tP.getName() + " &7(&cOffline&7)&r &8&l&m<======");
                    omsg(p, "&8UUID: &e" + tP.getUniqueId());
                    if (tP.getBedSpawnLocation() != null) {
                        omsg(p, "&8Bed Spawn Location: &e");
                        omsg(p, "&7> &8World: &e" + bLoc.getWorld().getName());
                        omsg(p, "&7 > &8UUID: &e" + bLoc.getWorld().getUID());
                        omsg(p, "&7> &8X: &e" + bLoc.getX());
                        omsg(p, "&7> &8Y: &e" + bLoc.getY());
                        omsg(p, "&7> &8Z: &e" + bLoc.getZ());
                        omsg(p, "&7> &8Yaw: &e" + bLoc.getYaw());
                        omsg(p, "&7> &8Pitch: &e" + bLoc.getPitch());
                    }
                    // Both play times are printed as the raw long values the API returns,
                    // milliseconds since the epoch, with no date formatting.
                    omsg(p, "&8First Played: &e" + tP.getFirstPlayed());
                    omsg(p, "&8Last Played: &e" + tP.getLastPlayed());
                    omsg(p, "&8Banned: &e" + tP.isBanned());
                    omsg(p, "&8Opped: &e" + tP.isOp());
                    omsg(p, "&8Whitelisted: &e" + tP.isWhitelisted());
                } else if (args[1].equalsIgnoreCase("online")) {
                    // getPlayer returns null when no connected player matches the name, and the
                    // sender is told so before any field is read.
                    Player tP = Bukkit.getServer().getPlayer(args[2]);
                    if (tP == null) {
                        omsg(p, "&c" + args[2] + " is not online!");
                        return false;
                    }
                    // The four locations are read once here; the bed spawn may be null and is
                    // printed only when present, while the current, compass and eye locations are
                    // printed unconditionally.
                    Location loc = tP.getLocation();
                    Location iLoc = tP.getEyeLocation();
                    Location bLoc = tP.getBedSpawnLocation();
                    Location cLoc = tP.getCompassTarget();
                    omsg(p, "&8&l&m======>&r &6" + tP.getName() + " &7(&aOnline&7)&r &8&l&m<======");
                    // A custom name is optional and shown only when one is set, whereas the
                    // display name and player list name are printed every time.
                    if (tP.getCustomName() != null){
                        omsg(p, "&8Custom Name: &e" + tP.getCustomName());
                    }
                    omsg(p, "&8Display Name: &e" + tP.getDisplayName());
                    omsg(p, "&8Player List Name: &e" + tP.getPlayerListName());
                    omsg(p, "&8UUID: &e" + tP.getUniqueId().toString());
                    // The socket address text has the form /host:port when no hostname is
                    // attached, e.g. "/a.b.c.d:25565"; replaceFirst removes only that first slash,
                    // giving "a.b.c.d:25565".
                    omsg(p, "&8Address: &e" + tP.getAddress().toString().replaceFirst("/", ""));
                    omsg(p, "&8Location: &e");
                    // Each location block prints world name, world UUID, X, Y, Z, yaw and pitch in
                    // the same order, so the four blocks can be compared line by line.
                    omsg(p, "&7> &8World: &e" + loc.getWorld().getName());
                    omsg(p, "&7 > &8UUID: &e" + loc.getWorld().getUID());
                    omsg(p, "&7> &8X: &e" + loc.getX());
                    omsg(p, "&7> &8Y: &e" + loc.getY());
                    omsg(p, "&7> &8Z: &e" + loc.getZ());
                    omsg(p, "&7> &8Yaw: &e" + loc.getYaw());
                    omsg(p, "&7> &8Pitch: &e" + loc.getPitch());
                    if (tP.getBedSpawnLocation() != null) {
                        omsg(p, "&8Bed Spawn Location: &e");
                        omsg(p, "&7> &8World: &e" + bLoc.getWorld().getName());
                        omsg(p, "&7 > &8UUID: &e" + bLoc.getWorld().getUID());
                        omsg(p, "&7> &8X: &e" + bLoc.getX());
                        omsg(p, "&7> &8Y: &e" + bLoc.getY());
                        omsg(p, "&7> &8Z: &e" + bLoc.getZ());
                        omsg(p, "&7> &8Yaw: &e" + bLoc.getYaw());
                        omsg(p, "&7> &8Pitch: &e" + bLoc.getPitch());
                    }
                    omsg(p, "&8Compass Target Location: &e");
                    omsg(p, "&7> &8World: &e" + cLoc.getWorld().getName());
                    omsg(p, "&7 > &8UUID: &e" + cLoc.getWorld().getUID());
                    omsg(p, "&7> &8X: &e" + cLoc.getX());
                    omsg(p, "&7> &8Y: &e" + cLoc.getY());
                    omsg(p, "&7> &8Z: &e" + cLoc.getZ());
                    omsg(p, "&7> &8Yaw: &e" + cLoc.getYaw());
                    omsg(p, "&7> &8Pitch: &e" + cLoc.getPitch());
                    omsg(p, "&8Eye Location: &e");
                    omsg(p, "&7> &8World: &e" + iLoc.getWorld().getName());
                    omsg(p, "&7 > &8UUID: &e" + iLoc.getWorld().getUID());
                    omsg(p, "&7> &8X: &e" + iLoc.getX());
                    omsg(p, "&7> &8Y: &e" + iLoc.getY());
                    omsg(p, "&7> &8Z: &e" + iLoc.getZ());
                    omsg(p, "&7> &8Yaw: &e" + iLoc.getYaw());
                    omsg(p, "&7> &8Pitch: &e" + iLoc.getPitch());
                    // An armor slot can be empty, so each one is checked for null and shown as a
                    // red None when absent; otherwise the material name is taken through the
                    // item's data object.
                    if (tP.getEquipment().getHelmet() != null) {
                        omsg(p, "&8Helmet: &e" + tP.getEquipment().getHelmet().getData().getItemType().name());
                    } else {
                        omsg(p, "&8Helmet: &cNone");
                    }
                    if (tP.getEquipment().getChestplate() != null) {
                        omsg(p, "&8Chestplate: &e" + tP.getEquipment().getChestplate().getData().getItemType().name());
                    } else {
                        omsg(p, "&8Chestplate: &cNone");
                    }
                    if (tP.getEquipment().getLeggings() != null) {
                        omsg(p, "&8Leggings: &e" + tP.getEquipment().getLeggings().getData().getItemType().name());
                    } else {
                        omsg(p, "&8Leggings: &cNone");
                    }
                    if (tP.getEquipment().getBoots() != null) {
                        omsg(p, "&8Boots: &e" + tP.getEquipment().getBoots().getData().getItemType().name());
                    } else {
                        omsg(p, "&8Boots: &cNone");
                    }
                    // Both hand slots are printed directly as a material name, with no None
                    // fallback like the one used for armor.
                    omsg(p, "&8Item In Main Hand: &e" + tP.getEquipment().getItemInMainHand().getData().getItemType().name());
                    omsg(p, "&8Item In Off Hand: &e" + tP.getEquipment().getItemInOffHand().getData().getItemType().name());
                    omsg(p, "&8Gamemode: &e" + tP.getGameMode().name());
                    // A killer and a last damage cause exist only after the player has been killed
                    // by another player or has taken damage, so each line appears only when its
                    // value is non-null.
                    if (tP.getKiller() != null){
                        omsg(p, "&8Killer: &e" + tP.getKiller().getName());
                    }
                    if (tP.getLastDamageCause() != null) {
                        omsg(p, "&8Last Damage Cause: &e" + tP.getLastDamageCause().getCause());
                    }
                    omsg(p, "&8Main Hand: &e" + tP.getMainHand().name());
                    // Player weather is null while the player follows the world's own weather, and
                    // the line is then left out.
                    if (tP.getPlayerWeather() != null){
                        omsg(p, "&8Player Weather: &e" + tP.getPlayerWeather().name());
                    }
                    if (Long.toString(tP.getPlayerTime()) != null){
                        omsg(p, "&8Player Time: &e" + tP.getPlayerTime());
                    }
                    if (Long.toString(tP.getPlayerTimeOffset()) != null){
                        omsg(p, "&8Player Time Offset: &e" + tP.getPlayerTimeOffset());
                    }
                    // From here on each value is printed unconditionally as the raw number or
                    // boolean the API returns; tick counts are server ticks, and speeds,
                    // exhaustion and saturation are floats.
                    omsg(p, "&8First Played: &e" + tP.getFirstPlayed());
                    omsg(p, "&8Last Played: &e" + tP.getLastPlayed());
                    omsg(p, "&8Exp: &e" + tP.getExp());
                    omsg(p, "&8Exp To Level: &e" + tP.getExpToLevel());
                    omsg(p, "&8Fire Ticks: &e" + tP.getFireTicks());
                    omsg(p, "&8Food Level: &e" + tP.getFoodLevel());
                    omsg(p, "&8Level: &e" + tP.getLevel());
                    omsg(p, "&8Max Fire Ticks: &e" + tP.getMaxFireTicks());
                    omsg(p, "&8Maximum Air: &e" + tP.getMaximumAir());
                    omsg(p, "&8Maximum No Damage Ticks: &e" + tP.getMaximumNoDamageTicks());
                    omsg(p, "&8No Damage Ticks: &e" + tP.getNoDamageTicks());
                    omsg(p, "&8Remaining Air: &e" + tP.getRemainingAir());
                    omsg(p, "&8Sleep Ticks: &e" + tP.getSleepTicks());
                    omsg(p, "&8Ticks Lived: &e" + tP.getTicksLived());
                    omsg(p, "&8Total Experience: &e" + tP.getTotalExperience());
                    omsg(p, "&8Exhaustion: &e" + tP.getExhaustion());
                    omsg(p, "&8Fall Distance: &e" + tP.getFallDistance());
                    omsg(p, "&8Fly Speed: &e" + tP.getFlySpeed());
                    omsg(p, "&8Saturation: &e" + tP.getSaturation());
                    omsg(p, "&8Walk Speed: &e" + tP.getWalkSpeed());
                    omsg(p, "&8Entity ID: &e" + tP.getEntityId());
                    omsg(p, "&8Eye Height: &e" + tP.getEyeHeight());
                    omsg(p, "&8Health: &e" + tP.getHealth());
                    omsg(p, "&8Health Scale: &e" + tP.getHealthScale());
                    omsg(p, "&8Last Damage: &e" + tP.getLastDamage());
                    omsg(p, "&8Max Health: &e" + tP.getMaxHealth());
                    // The flags below are all booleans, printed as true or false, in the same
                    // format as the offline report so the two can be compared.
                    omsg(p, "&8Banned: &e" + tP.isBanned());
                    omsg(p, "&8Blocking: &e" + tP.isBlocking());
                    omsg(p, "&8Collidable: &e" + tP.isCollidable());
                    omsg(p, "&8Conversing: &e" + tP.isConversing());
                    omsg(p, "&8Custom Name Visibility: &e" + tP.isCustomNameVisible());
                    omsg(p, "&8Dead: &e" + tP.isDead());
                    omsg(p, "&8Empty: &e" + tP.isEmpty());
                    omsg(p, "&8Flying: &e" + tP.isFlying());
                    omsg(p, "&8Gliding: &e" + tP.isGliding());
                    omsg(p, "&8Glowing: &e" + tP.isGlowing());
                    omsg(p, "&8Health Scaled: &e" + tP.isHealthScaled());
                    omsg(p, "&8Inside Vehicle: &e" + tP.isInsideVehicle());
                    omsg(p, "&8Invulnerable: &e" + tP.isInvulnerable());
                    omsg(p, "&8Leashed: &e" + tP.isLeashed());
                    omsg(p, "&8Opped: &e" + tP.isOp());
                    omsg(p, "&8Player Time Relative: &e" + tP.isPlayerTimeRelative());
                    omsg(p, "&8Silent: &e" + tP.isSilent());
                    omsg(p, "&8Sleeping: &e" + tP.isSleeping());
                    omsg(p, "&8Sleeping Ignored: &e" + tP.isSleepingIgnored());
                    omsg(p, "&8Sneaking: &e" + tP.isSneaking());
                    omsg(p, "&8Sprinting: &e" + tP.isSprinting());
                    omsg(p, "&8Whitelisted: &e" + tP.isWhitelisted());
                    // Allow Flight is a permission to fly, which is separate from the Flying flag
                    // printed above, and that flag shows whether the player is flying right now.
                    omsg(p, "&8Allow Flight: &e" + tP.getAllowFlight());
                    omsg(p, "&8Can Pickup Items: &e" + tP.getCanPickupItems());
                }
            } else if (args[0].equalsIgnoreCase("server") && args.length == 1) {
                // The server report needs exactly one argument; every value is read from this one
                // Server handle and printed in red rather than the yellow used for players.
                Server s = Bukkit.getServer();
                omsg(p, "&8&l&m======>&r &6&lServer &r&8&l&m<======");
                omsg(p, "&8Bukkit Version: &c" + s.getBukkitVersion());
                omsg(p, "&8IP: &c" + s.getIp());
                omsg(p, "&8MOTD: &c" + s.getMotd());
                omsg(p, "&8Name: &c" + s.getName());
                omsg(p, "&8Server ID: &c" + s.getServerId());
                omsg(p, "&8Server Name: &c" + s.getServerName());
                omsg(p, "&8Shutdown Message: &c" + s.getShutdownMessage());
                // The update folder is printed as the folder name string the server reports, not a
                // resolved path.
                omsg(p, "&8Update Folder: &c" + s.getUpdateFolder());
                omsg(p, "&8Version: &c" + s.getVersion());
                omsg(p, "&8World Type: &c" + s.getWorldType());
                omsg(p, "&8Allow End: &c" + s.getAllowEnd());
                omsg(p, "&8Allow Flight: &c" + s.getAllowFlight());
                omsg(p, "&8Allow Nether: &c" + s.getAllowNether());
                // The spawn limits, connection throttle, port and view distance are printed as the
                // raw numbers from the server configuration, with no units added.
                omsg(p, "&8Ambient Spawn Limit: &c" + s.getAmbientSpawnLimit());
                omsg(p, "&8Animal Spawn Limit: &c" + s.getAnimalSpawnLimit());
                omsg(p, "&8Connection Throttle: &c" + s.getConnectionThrottle());
                omsg(p, "&8Generate Structures: &c" + s.getGenerateStructures());
                omsg(p, "&8Max Players: &c" + s.getMaxPlayers());
                omsg(p, "&8Online Mode: &c" + s.getOnlineMode());
                omsg(p, "&8Port: &c" + s.getPort());
                omsg(p, "&8View Distance: &c" + s.getViewDistance());
                omsg(p, "&8Water Animal Spawn Limit: &c" + s.getWaterAnimalSpawnLimit());
                omsg(p, "&8World Type: &c" + s.getWorldType());
                omsg(p, "&8Hardcore: &c" + s.isHardcore());
            } else { //Error (format is not met).
                omsg(p, "&8Usage for player: &6/statistics player &8[&6online&8 | &6offline&8] &6ExampleUsername");
                omsg(p, "&8Usage for server: &6/statistics server");
            }
        } else { //Error (permissions).
            // The sender gets only this line; no argument is examined when the permission is
            // missing.
            omsg(p, "&cYou are not allowed to access this command!");
        }

        // Reached by every branch except the two early returns, so onCommand returns false on
        // every path.
        return false;
    }
}
