/*
 * Clears only the sender's own chat by sending it one message of newline-and-space pieces. When
 * private-messages is true the message has 119 pieces followed by a yellow notice; otherwise it
 * has 120 pieces and no notice, so both variants push out the same number of lines. Players need
 * smartchatclear.ccm and no arguments; other senders get the same clear without either check.
 */
package me.dalmeRix.SmartChatClear;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class comandaCCM implements CommandExecutor
{
    public Main plugin;
    public Messages s;
    
    public comandaCCM(Main plugin)
    {
      this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if (sender instanceof Player)
        {
            Player p = (Player)sender;
            
            // With the permission, no arguments clears the chat and any argument gets
            // Messages.noArg; without it, every call gets Messages.noPerm.
            if (args.length == 0 && p.hasPermission("smartchatclear.ccm"))
            {
                // With private messages one blank line less, the notice takes its place
                if(plugin.getConfig().getBoolean("private-messages"))
                {
                    String toSend = "";
                    for (int i = 0; i < 119; i++)
                    {
                      toSend = toSend + "\n ";
                    }
                    p.sendMessage(toSend);
                    p.sendMessage(ChatColor.YELLOW + "You cleared your own chat.");
                    return true;
                }
                else if(!plugin.getConfig().getBoolean("private-messages"))
                {
                    String toSend = "";
                    for (int i = 0; i < 120; i++)
                    {
                      toSend = toSend + "\n ";
                    }
                    p.sendMessage(toSend);
                    return true;
                }
            }
            else if (args.length > 0 && p.hasPermission("smartchatclear.ccm"))
            {
                p.sendMessage(Messages.noArg);
            }
            else
            {
                p.sendMessage(Messages.noPerm);
            }
        }
        else
        {
            // Non-player senders get the same two variants, chosen by private-messages, with no
            // permission or argument check.
            if(plugin.getConfig().getBoolean("private-messages"))
                {
                    String toSend = "";
                    for (int i = 0; i < 119; i++)
                    {
                      toSend = toSend + "\n ";
                    }
                    sender.sendMessage(toSend);
                    sender.sendMessage(ChatColor.YELLOW + "You cleared your own chat.");
                    return true;
                }
                else if(!plugin.getConfig().getBoolean("private-messages"))
                {
                    String toSend = "";
                    for (int i = 0; i < 120; i++)
                    {
                      toSend = toSend + "\n ";
                    }
                    sender.sendMessage(toSend);
                    return true;
                }
        }
        // False here follows a noArg or noPerm reply and also makes the server print the usage
        // text.
        return false;

    }
}
