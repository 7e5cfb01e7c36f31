/*
 * Bukkit plugin entry point. On enable it prints a startup line, binds four command names to
 * executor objects that each receive this plugin, then seeds the config with twenty default
 * "lines.N" entries and writes them to disk. On disable it prints a shutdown line.
 */
package me.dalmeRix.SmartChatClear;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	public final Logger logger = Logger.getLogger("Minecraft");
	@Override
	public void onEnable() {
		System.out.println("[" + getDescription().getName() + "] Enabled succesfully with version " + getDescription().getVersion()+".");

		// Each name must be declared in the plugin description, because getCommand returns null
		// for an unknown name and setExecutor would then throw, stopping the enable.
		getCommand("smartchatclear").setExecutor(new comandaSmartChatClear(this));
		getCommand("cc").setExecutor(new comandaCC(this));
		getCommand("ccp").setExecutor(new comandaCCP(this));
		getCommand("ccm").setExecutor(new comandaCCM(this));
		
		// With copyDefaults on, the defaults added below are merged into the saved file, while
		// keys already present keep the user's values.
		getConfig().options().copyDefaults(true);
		getConfig().addDefault("lines.1", "This is line 1.");
		getConfig().addDefault("lines.2", "This is line 2.");
		getConfig().addDefault("lines.3", "This is line 3.");
		getConfig().addDefault("lines.4", "This is line 4.");
		getConfig().addDefault("lines.5", "This is line 5.");
		getConfig().addDefault("lines.6", "This is line 6.");
		getConfig().addDefault("lines.7", "This is line 7.");
		getConfig().addDefault("lines.8", "This is line 8.");
		getConfig().addDefault("lines.9", "This is line 9.");
		getConfig().addDefault("lines.10", "This is line 10.");
		getConfig().addDefault("lines.11", "This is line 11.");
		getConfig().addDefault("lines.12", "This is line 12.");
		getConfig().addDefault("lines.13", "This is line 13.");
		getConfig().addDefault("lines.14", "This is line 14.");
		getConfig().addDefault("lines.15", "This is line 15.");
		getConfig().addDefault("lines.16", "This is line 16.");
		getConfig().addDefault("lines.17", "This is line 17.");
		getConfig().addDefault("lines.18", "This is line 18.");
		getConfig().addDefault("lines.19", "This is line 19.");
		getConfig().addDefault("lines.20", "This is line 20.");

		// Saving here writes lines.1 to lines.20 into config.yml on a fresh install and fills in
		// any of those keys missing from an existing file.
		saveConfig();
	}
	
	@Override
	public void onDisable() {
		System.out.println("[" + getDescription().getName() + "] Disabled succesfully.");
	}
}
