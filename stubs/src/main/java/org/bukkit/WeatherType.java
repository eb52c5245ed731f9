// Stand-in for the Bukkit API.
package org.bukkit;

public enum WeatherType {
    CLEAR, DOWNFALL
}
