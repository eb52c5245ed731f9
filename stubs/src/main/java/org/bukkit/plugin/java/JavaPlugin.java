// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    public void onEnable() {
    }

    public PluginCommand getCommand(String name) {
        // Bukkit lowercases the name and refuses another plugin's command; this passes it on.
        return Bukkit.getServer().getPluginCommand(name);
    }
}
