// Stand-in for the Bukkit server, written from the plug-in's calls. It loads a plug-in jar as a server does, puts
// the named players online, enables the plug-in, dispatches each line read as "<sender> <command> [args...]" and
// disables the plug-in at the end of the input. Every message a sender receives is printed as "[<name>] <message>".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
    private final Map<String, Sender> senders = new LinkedHashMap<>();
    private final JavaPlugin plugin;

    /** Usage: java -jar stand-in-server.jar PLUGIN.jar [NAME[=PERMISSION,...]]... with the commands on standard input. */
    public static void main(String[] args) throws Exception
    {
        Server server = new Server(new File(args[0]), new File("plugins"), Arrays.copyOfRange(args, 1, args.length));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; )
        {
            server.dispatch(line);
        }
        server.disable();
    }

    public Server(File pluginFile, File pluginsFolder, String... players) throws Exception
    {
        Bukkit.server = this;
        senders.put("console", new Sender("CONSOLE", null));
        for (String player : players)
        {
            String[] parts = player.split("=", 2);
            senders.put(parts[0].toLowerCase(), new OnlinePlayer(parts[0], parts.length > 1 ? parts[1].split(",") : new String[0]));
        }
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description;
        try (InputStream in = loader.findResource("plugin.yml").openStream())
        {
            description = new PluginDescriptionFile(in);
        }
        plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()));
        plugin.onEnable();
    }

    /** The online player of that name, or null. */
    public Player getPlayer(String name)
    {
        Sender sender = senders.get(name.toLowerCase());
        return sender instanceof Player ? (Player) sender : null;
    }

    /** Sends the message to every online player and the console. */
    public void broadcastMessage(String message)
    {
        // No permission check; Bukkit sends only to holders of bukkit.broadcast.user.
        senders.values().forEach(sender -> sender.sendMessage(message));
    }

    /** Runs one line "<sender> <command> [args...]"; when the executor returns false, the sender gets the usage. */
    public void dispatch(String line)
    {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty())
        {
            return;
        }
        Sender sender = senders.get(words[0].toLowerCase());
        String label = words.length > 1 ? words[1] : "";
        // The label must match plugin.yml exactly; Bukkit also matches aliases and ignores case.
        PluginCommand command = plugin.getCommand(label);
        if (sender == null)
        {
            System.out.println("Unknown sender: " + words[0]);
        }
        else if (command == null)
        {
            System.out.println("Unknown command: " + label);
        }
        else if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length)))
        {
            sender.sendMessage(command.getUsage().replace("<command>", label));
        }
    }

    public void disable()
    {
        plugin.onDisable();
    }

    private class Sender implements CommandSender
    {
        private final String name;
        private final List<String> permissions;

        /** No list of permissions, as for the console, holds them all. */
        Sender(String name, String[] permissions)
        {
            this.name = name;
            this.permissions = permissions != null ? Arrays.asList(permissions) : null;
        }

        @Override
        public void sendMessage(String message)
        {
            System.out.println("[" + name + "] " + message);
        }

        @Override
        public boolean hasPermission(String permission)
        {
            return permissions == null || permissions.contains(permission);
        }

        @Override
        public String getName()
        {
            return name;
        }

        @Override
        public Server getServer()
        {
            return Server.this;
        }
    }

    private class OnlinePlayer extends Sender implements Player
    {
        OnlinePlayer(String name, String[] permissions)
        {
            super(name, permissions);
        }
    }
}
