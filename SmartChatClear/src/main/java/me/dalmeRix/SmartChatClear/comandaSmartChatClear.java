/*
 * Serves the plugin's own command: no arguments shows version and author, help lists the commands
 * and reload rereads config.yml. The other executors see the reloaded values because they read the
 * config through the same Main instance on every call. Players need smartchatclear.help or
 * smartchatclear.reload for the subcommands; other senders pass without checks and get a help list
 * without /ccp, which refuses non-players.
 */
package me.dalmeRix.SmartChatClear;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class comandaSmartChatClear implements CommandExecutor
{
    public Main plugin;
    public Messages s;
    
    public comandaSmartChatClear(Main plugin)
    {
      this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if (sender instanceof Player)
        {
            Player p = (Player)sender;
            if(args.length == 0)
            {
                // The version comes from plugin.getDescription(), so it matches the packaged
                // plugin.yml.
                p.sendMessage(ChatColor.LIGHT_PURPLE + "SmartChatClear v" + plugin.getDescription().getVersion());
                p.sendMessage(ChatColor.LIGHT_PURPLE + "Plugin made by ExampleDev");
                p.sendMessage(ChatColor.LIGHT_PURPLE + "Write '/smartchatclear help' to find all commands.");
            }
            else if (args.length == 1)
            {
                // An unknown word, or help or reload without its permission, falls to the last
                // else and gets Messages.noPerm.
                if(args[0].equalsIgnoreCase("help") && p.hasPermission("smartchatclear.help"))
                {
                    p.sendMessage(ChatColor.GOLD + "<========[" + ChatColor.GREEN + "SmartChatClear v" + plugin.getDescription().getVersion() + ChatColor.GOLD + "]========>");
                    p.sendMessage(ChatColor.AQUA + "/cc - " + ChatColor.YELLOW + "Clears all the chat for all players.");
                    p.sendMessage(ChatColor.AQUA + "/ccp <player> - " + ChatColor.YELLOW + "Clears all the chat for specified player.");
                    p.sendMessage(ChatColor.AQUA + "/ccm - " + ChatColor.YELLOW + "Clears all the chat only for the player which execute the command.");
                    p.sendMessage(ChatColor.AQUA + "/smartchatclear reload - " + ChatColor.YELLOW + " Reloads the config.yml");
                }
                else if(args[0].equalsIgnoreCase("reload") && p.hasPermission("smartchatclear.reload"))
                {
                    // The confirmation is sent before the reload runs, so it does not depend on
                    // the reload's outcome.
                    p.sendMessage(ChatColor.GREEN + "[SmartChatClear] " + ChatColor.YELLOW + "Reloaded config.yml");
                    // The object held before the reload is kept only for the identity test below.
                    FileConfiguration conf = plugin.getConfig();
                    plugin.reloadConfig();
                    // reloadConfig installs a new config object once it has reread the file: true
                    // passes silently, false shows the command's usage text.
                    if(conf != plugin.getConfig())
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
                else p.sendMessage(Messages.noPerm);
            }
        }
        else
        {
            // Non-player senders get the same info, help and reload with no permission checks; an
            // unknown word sends nothing and ends at return false.
            if(args.length == 0)
            {
                sender.sendMessage(ChatColor.LIGHT_PURPLE + "SmartChatClear v" + plugin.getDescription().getVersion());
                sender.sendMessage(ChatColor.LIGHT_PURPLE + "Plugin made by ExampleDev");
                sender.sendMessage(ChatColor.LIGHT_PURPLE + "Write '/smartchatclear help' to find all commands.");
            }
            else if (args.length == 1)
            {
                // Console help omits /ccp because that command refuses non-player senders.
                if(args[0].equalsIgnoreCase("help"))
                {
                    sender.sendMessage(ChatColor.GOLD + "<========[" + ChatColor.GREEN + "SmartChatClear v" + plugin.getDescription().getVersion() + ChatColor.GOLD + "]========>");
                    sender.sendMessage(ChatColor.AQUA + "/cc - " + ChatColor.YELLOW + "Clears all the chat for all players.");
                    sender.sendMessage(ChatColor.AQUA + "/ccm - " + ChatColor.YELLOW + "Clears all the chat only for the player which execute the command.");
                    sender.sendMessage(ChatColor.AQUA + "/smartchatclear reload - " + ChatColor.YELLOW + " Reloads the config.yml");
                }
                else if(args[0].equalsIgnoreCase("reload"))
                {
                    // The console confirmation uses the shorter [SCC] tag instead of
                    // [SmartChatClear].
                    sender.sendMessage(ChatColor.GREEN + "[SCC] " + ChatColor.YELLOW + "Reloaded config.yml");
                    FileConfiguration conf = plugin.getConfig();
                    plugin.reloadConfig();
                    if(conf != plugin.getConfig())
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }   
            }
        }
        // The info and help paths also end here, so the server prints the usage text after them as
        // well.
        return false;

    }
}
