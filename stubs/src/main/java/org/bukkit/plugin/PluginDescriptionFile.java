// Stand-in for the Bukkit API, written from the plug-in's calls: what plugin.yml says of the plug-in.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
    private final Map<String, Object> yml;

    public PluginDescriptionFile(InputStream in)
    {
        yml = new Yaml().load(in);
    }

    public String getName()
    {
        // A missing key gives the text "null"; Bukkit rejects a plugin.yml without name, version
        // or main.
        return String.valueOf(yml.get("name"));
    }

    public String getVersion()
    {
        return String.valueOf(yml.get("version"));
    }

    public String getMain()
    {
        return String.valueOf(yml.get("main"));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands()
    {
        return (Map<String, Map<String, Object>>) yml.get("commands");
    }
}
