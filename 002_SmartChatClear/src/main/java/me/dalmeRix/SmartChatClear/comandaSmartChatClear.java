/*
 * Handles /smartchatclear. With no arguments it shows the version and author. With exactly one
 * argument it may print a help list. Players need the argument "help" and the permission
 * smartchatclear.help. Console senders need only "help" and get a shorter list without /ccp. Two
 * or more arguments produce no output here.
 */
package me.dalmeRix.SmartChatClear;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class comandaSmartChatClear implements CommandExecutor{
	public Main plugin;
	public Messages s;
	
	public comandaSmartChatClear(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * The sender is split into players and everything else, so only players are checked for
	 * permissions.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
		
		if (sender instanceof Player){
			Player p=(Player)sender;
			if (args.length==0){
				p.sendMessage(ChatColor.LIGHT_PURPLE+"SmartChatClear v"+plugin.getDescription().getVersion());
				p.sendMessage(ChatColor.LIGHT_PURPLE+"Plugin made by Dorvask");
				p.sendMessage(ChatColor.LIGHT_PURPLE+"Write '/smartchatclear help' to find all commands.");
			}else if(args.length==1){
				// Both conditions share one else, so a player typing any other word, such as
				// "reload", also gets the no-permission message.
				if (args[0].equalsIgnoreCase("help") && p.hasPermission("smartchatclear.help")){
					p.sendMessage(ChatColor.GOLD+"<========["+ChatColor.GREEN+"SmartChatClear v"+plugin.getDescription().getVersion()+ChatColor.GOLD+"]========>");
					p.sendMessage(ChatColor.AQUA+"/cc - "+ChatColor.YELLOW+"Clears all the chat for all players.");
					p.sendMessage(ChatColor.AQUA+"/ccp <player> - "+ChatColor.YELLOW+"Clears all the chat for specified player.");
					p.sendMessage(ChatColor.AQUA+"/ccm - "+ChatColor.YELLOW+"Clears all the chat only for the player which execute the command.");
				}else{
					p.sendMessage(Messages.noPerm);
				}
			}
		}else{
			if (args.length==0){
				sender.sendMessage(ChatColor.LIGHT_PURPLE+"SmartChatClear v"+plugin.getDescription().getVersion());
				sender.sendMessage(ChatColor.LIGHT_PURPLE+"Plugin made by Dorvask");
				sender.sendMessage(ChatColor.LIGHT_PURPLE+"Write '/smartchatclear help' to find all commands.");
			}else if(args.length==1){
				// No permission check is made on this branch, and a word other than "help" gets no
				// reply at all.
				if (args[0].equalsIgnoreCase("help")){
					sender.sendMessage(ChatColor.GOLD+"<========["+ChatColor.GREEN+"SmartChatClear v"+plugin.getDescription().getVersion()+ChatColor.GOLD+"]========>");
					sender.sendMessage(ChatColor.AQUA+"/cc - "+ChatColor.YELLOW+"Clears all the chat for all players.");
					sender.sendMessage(ChatColor.AQUA+"/ccm - "+ChatColor.YELLOW+"Clears all the chat only for the player which execute the command.");
				}
			}
		}
		// Every path returns false, so Bukkit also sends the command's usage text after any
		// message above.
		return false;
	}
}
