/*
 * Clears chat for everyone: the command broadcasts one message of blank lines, then lines.1 to
 * lines.20 from the config in that order. Each line has %PLAYER% replaced by the sender's name, or
 * by CONSOLE when the sender is not a player, and then goes through the none and & colour
 * rewrites. Players must hold smartchatclear.cc and give no arguments; other senders skip both
 * checks. The two branches differ only in the name substituted and in these checks.
 */
package me.dalmeRix.SmartChatClear;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class comandaCC implements CommandExecutor
{
    /**
     * Plugin instance set by the constructor; each command run reads its current config, so values
     * from the last reload apply.
     */
    public Main plugin;
    public Messages s;
    
    public comandaCC(Main plugin)
    {
      this.plugin = plugin;
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // Non-player senders, such as the console, get the clear with no permission or argument
        // check.
        if (!(sender instanceof Player))
        {
            // Blank lines push the old chat out of view
            String toSend = "";
            // The string is built once and sent as a single broadcast, so all 100 blank lines
            // arrive as one message, ahead of the twenty configured ones.
            for (int i = 0; i < 100; i++)
            {
                // Split on its newlines, the finished string has an empty first line followed by
                // 100 lines that each hold one space.
                toSend = toSend + "\n ";
            }
            Bukkit.broadcastMessage(toSend);   
            // Configured lines: a line that is just "none" becomes a blank, &x becomes a color code
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.1").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            // Example: lines.2 set to "&eCleared by %PLAYER%" is broadcast from the console as
            // "§eCleared by CONSOLE"; only & followed by a lowercase a-f or a digit is converted,
            // so "&E" or "&l" stay as typed.
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.2").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            // The none test is exact and case-sensitive: only a value that is just none becomes
            // one space, keeping the line's slot, while "None" or " none" is sent as written.
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.3").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.4").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.5").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.6").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.7").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.8").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.9").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.10").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.11").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.12").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.13").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.14").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.15").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.16").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.17").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.18").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.19").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            // lines.20 is the last key read, so any further lines in config.yml are never
            // broadcast; an unused slot set to none still sends one space.
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.20").replace("%PLAYER%", "CONSOLE").replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            
            // Returning true tells the server the clear succeeded, so no usage text follows.
            return true;
        }
        // Only players reach this point, so the cast always succeeds.
        Player p = (Player)sender;
        // The clear runs only with no arguments and the smartchatclear.cc permission; any
        // argument, or no permission, goes to the else branch.
        if (args.length == 0 && p.hasPermission("smartchatclear.cc"))
        {
            String toSend = "";
            for (int i = 0; i < 100; i++)
            {
                toSend = toSend + "\n ";
            }
            // The blank block goes out before the configured lines, so those lines end up at the
            // bottom of every chat window.
            Bukkit.broadcastMessage(toSend);   
            // Same pipeline as the console branch except %PLAYER% takes the caller's name:
            // "&c%PLAYER% cleared chat" from a player named Builder1 becomes "§cBuilder1 cleared
            // chat".
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.1").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.2").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.3").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.4").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.5").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.6").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.7").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.8").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.9").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.10").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.11").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.12").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.13").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.14").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.15").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.16").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.17").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.18").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.19").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            Bukkit.broadcastMessage(plugin.getConfig().getString("lines.20").replace("%PLAYER%", p.getName()).replaceAll("^none$", " ").replaceAll("(&([a-f0-9]))", "§$2"));
            
            // At this point every online player has received the blank block and all twenty lines.
            return true;
        }
        else
        {
            // Reached for a player without smartchatclear.cc or with any arguments; the reply is
            // the Messages.noPerm text.
            p.sendMessage(Messages.noPerm);
        }
        // Returning false makes the server also print the command's usage text from plugin.yml.
        return false;

    }
}
