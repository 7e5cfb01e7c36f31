// Stand-in for the Bukkit API, written from the plug-in's calls: the colours it uses, each the section sign and a code.
package org.bukkit;

public enum ChatColor
{
    AQUA('b'), GREEN('a'), GOLD('6'), LIGHT_PURPLE('d'), RED('c'), YELLOW('e');

    private final char code;

    ChatColor(char code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "\u00a7" + code;
    }
}
