// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

/**
 * Bukkit's Server also declares getOnlinePlayers and getWorlds, absent here.
 */
public interface Server {
    Player getPlayer(String name);

    OfflinePlayer getOfflinePlayer(String name);

    PluginCommand getPluginCommand(String name);

    String getBukkitVersion();

    String getIp();

    String getMotd();

    String getName();

    String getServerId();

    String getServerName();

    String getShutdownMessage();

    String getUpdateFolder();

    String getVersion();

    String getWorldType();

    boolean getAllowEnd();

    boolean getAllowFlight();

    boolean getAllowNether();

    int getAmbientSpawnLimit();

    int getAnimalSpawnLimit();

    long getConnectionThrottle();

    boolean getGenerateStructures();

    int getMaxPlayers();

    boolean getOnlineMode();

    int getPort();

    int getViewDistance();

    int getWaterAnimalSpawnLimit();

    boolean isHardcore();
}
