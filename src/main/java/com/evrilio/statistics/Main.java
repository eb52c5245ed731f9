/*
 * On enable, makes a new Statistics the executor of the statistics command.
 */
package com.evrilio.statistics;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        getCommand("statistics").setExecutor(new Statistics());
    }
}
