// Stand-in for the Bukkit API, written from the plug-in's calls: a plug-in with its description, commands and
// config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{
    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Called by the server once it has loaded the plug-in, before it enables it. */
    public final void init(PluginDescriptionFile description, File dataFolder)
    {
        this.description = description;
        this.configFile = new File(dataFolder, "config.yml");
        description.getCommands().forEach((name, properties) -> commands.put(name, new PluginCommand((String) properties.get("usage"))));
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    public PluginDescriptionFile getDescription()
    {
        return description;
    }

    public PluginCommand getCommand(String name)
    {
        return commands.get(name);
    }

    public FileConfiguration getConfig()
    {
        if (config == null)
        {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig()
    {
        // Bukkit's also takes defaults from the jar's config.yml; this does not.
        config = new FileConfiguration(configFile);
    }

    public void saveConfig()
    {
        getConfig().save(configFile);
    }
}
