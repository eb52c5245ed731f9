// Stand-in for the Bukkit API.
package org.bukkit.command;

public final class PluginCommand extends Command {
    /**
     * Null until set here; Bukkit's starts as, and resets to, the owning plugin.
     */
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
