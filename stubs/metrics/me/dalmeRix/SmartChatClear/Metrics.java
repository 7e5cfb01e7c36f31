// Stand-in for the McStats client, written from the plug-in's calls and compiled into the plug-in jar. The McStats
// service cannot be reached, so start() always fails and the plug-in prints its own warning.
package me.dalmeRix.SmartChatClear;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics
{
    private final JavaPlugin plugin;

    public Metrics(JavaPlugin plugin)
    {
        this.plugin = plugin;
    }

    public void start() throws IOException
    {
        throw new IOException("No stats server is reachable for " + plugin.getDescription().getName() + ".");
    }
}
