// Stand-in for the Bukkit API, written from the plug-in's calls: the static door to the running server.
package org.bukkit;

public final class Bukkit
{
    static Server server;

    public static void broadcastMessage(String message)
    {
        server.broadcastMessage(message);
    }
}
