// Stand-in for the Bukkit API, written from the plug-in's calls: a command with its usage line from plugin.yml.
package org.bukkit.command;

public class Command
{
    private final String usage;

    protected Command(String usage)
    {
        this.usage = usage;
    }

    public String getUsage()
    {
        return usage;
    }
}
