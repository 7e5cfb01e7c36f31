/*
 * Shared red chat strings; interface fields are implicitly public, static and final.
 */
package me.dalmeRix.SmartChatClear;

import org.bukkit.ChatColor;

public interface Messages {
	public final static String noPerm=	ChatColor.RED+"You don't have permission.";
	public final static String noArg=	ChatColor.RED+"Invalid arguments.";
}
