/*
 * Lets a player clear another online player's chat. The single argument is looked up among online
 * players; the caller gets a confirmation and the target gets a blank-line message, followed by a
 * notice naming the caller only when private-messages is true. Non-player senders are refused with
 * a fixed reply.
 */
package me.dalmeRix.SmartChatClear;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class comandaCCP implements CommandExecutor
{
    public Main plugin;
    public Messages s;
    
    public comandaCCP(Main plugin)
    {
      this.plugin = plugin;
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if (sender instanceof Player)
        {
            Player p = (Player)sender;
            
            // With smartchatclear.ccp, no argument shows usage, one argument runs the clear and
            // more get Messages.noArg; without it, every case gets Messages.noPerm.
            if (args.length == 0 && p.hasPermission("smartchatclear.ccp"))
            {
                p.sendMessage(ChatColor.GREEN + "[SmartChatClear]: " + ChatColor.AQUA + "/ccp <player>");
            }
            else if (args.length == 1 && p.hasPermission("smartchatclear.ccp"))
            {
                Player target = p.getServer().getPlayer(args[0]);
                if(target != null)
                {
                    // The confirmation uses target.getName(), the matched player's name, not the
                    // typed argument.
                    p.sendMessage(ChatColor.YELLOW + "You cleared " + target.getName() +"'s chat.");
                    if(plugin.getConfig().getBoolean("private-messages"))
                    {
                        String toSend = "";
                        for (int i = 0; i < 119; i++)
                        {
                          toSend = toSend + "\n ";
                        }
                        // The 119 pieces plus the notice below take the place of the 120 pieces
                        // sent when private-messages is false.
                        target.sendMessage(toSend);   
                        target.sendMessage(ChatColor.YELLOW + p.getName() + " cleared your chat.");
                        return true;
                    }
                    else if(!plugin.getConfig().getBoolean("private-messages"))
                    {
                        String toSend = "";
                        for (int i = 0; i < 120; i++)
                        {
                          toSend = toSend + "\n ";
                        }
                        target.sendMessage(toSend);   
                        return true;
                    }
                }
                else
                {
                    p.sendMessage(ChatColor.RED + "Player is not online.");
                }
            }
            else if (args.length > 1 && p.hasPermission("smartchatclear.ccp"))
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
            sender.sendMessage("Disabled temporary.");
        }
        // The usage, noArg, noPerm, not-online and console replies all end here; false makes the
        // server also print the usage text.
        return false;

    }
}
