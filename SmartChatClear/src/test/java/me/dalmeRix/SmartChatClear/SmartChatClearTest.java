package me.dalmeRix.SmartChatClear;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/** Each test enables the plug-in in the stand-in server as the start command does and reads what was printed. */
class SmartChatClearTest
{
    private static final String[] INFO = {"§dSmartChatClear v1.0", "§dPlugin made by ExampleDev", "§dWrite '/smartchatclear help' to find all commands."};
    private static final String HEADER = "§6<========[§aSmartChatClear v1.0§6]========>";
    private static final String CC = "§b/cc - §eClears all the chat for all players.";
    private static final String CCP = "§b/ccp <player> - §eClears all the chat for specified player.";
    private static final String CCM = "§b/ccm - §eClears all the chat only for the player which execute the command.";
    private static final String RELOAD = "§b/smartchatclear reload - §e Reloads the config.yml";
    private static final String USAGE = "/smartchatclear [help|reload]";

    /**
     * JUnit gives each test a fresh empty folder, so no config.yml carries over unless a test
     * writes one first.
     */
    @TempDir
    File plugins;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Kept so restoreOutput can put the real stream back; otherwise later tests would print into
     * this test's buffer.
     */
    private final PrintStream systemOut = System.out;
    private Server server;

    @BeforeEach
    void captureOutput()
    {
        // Autoflush is on, so each println reaches the buffer at once and printed() sees it.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void restoreOutput()
    {
        System.setOut(systemOut);
    }

    private String start(String... players) throws Exception
    {
        // The constructor already enables the plug-in, so the returned text is the enable output.
        // Players are given as Name or Name=perm,perm, and the console holds every permission.
        server = new Server(new File("target/classes"), plugins, players);
        return printed();
    }

    private String run(String... lines)
    {
        for (String line : lines)
        {
            server.dispatch(line);
        }
        return printed();
    }

    private String printed()
    {
        String text = out.toString(StandardCharsets.UTF_8);
        // Resetting makes each call return only what was printed since the previous call.
        out.reset();
        return text;
    }

    /** What the server prints for each message the sender receives. */
    private static String to(String name, String... messages)
    {
        StringBuilder text = new StringBuilder();
        for (String message : messages)
        {
            text.append('[').append(name).append("] ").append(message).append('\n');
        }
        return text.toString();
    }

    private static String blank(int lines)
    {
        // blank(2) gives "\n \n ", a message of that many newline-space pairs, as the clearing
        // commands send.
        return "\n ".repeat(lines);
    }

    private File config()
    {
        return new File(plugins, "SmartChatClear/config.yml");
    }

    private void writeConfig(String yml) throws Exception
    {
        config().getParentFile().mkdirs();
        // This must run before start(), so the plug-in loads this file rather than creating it
        // from defaults.
        Files.writeString(config().toPath(), yml);
    }

    private Map<String, Object> readConfig() throws Exception
    {
        return new Yaml().load(Files.readString(config().toPath()));
    }

    @Test
    void enableWritesDefaultConfigAndWarnsThatMcStatsIsUnreachable() throws Exception
    {
        assertEquals("[SmartChatClear] Enabled succesfully with version 1.0.\n"
                + "[WARNING] SmartChatClear didn't connect to McStats.org ! Please check your metrics settings.\n", start());
        Map<String, Object> yml = readConfig();
        assertEquals(true, yml.get("private-messages"));
        for (int i = 1; i <= 20; i++)
        {
            // The entries are looked up by their text, 1 to 20, in the file that enable saved.
            assertEquals("This is line " + i + ".", ((Map<?, ?>) yml.get("lines")).get(String.valueOf(i)));
        }
    }

    @Test
    void disablePrintsNotice() throws Exception
    {
        start();
        server.disable();
        assertEquals("[SmartChatClear] Disabled succesfully.\n", printed());
    }

    @Test
    void infoNeedsNoPermissionAndTwoArgumentsGiveOnlyTheUsage() throws Exception
    {
        start("Bob");
        // With no argument, the info is followed by the usage, so the executor returned false; two
        // arguments skip the info.
        assertEquals(to("Bob", INFO) + to("Bob", USAGE), run("Bob smartchatclear"));
        assertEquals(to("CONSOLE", INFO) + to("CONSOLE", USAGE), run("console smartchatclear"));
        assertEquals(to("Bob", USAGE), run("Bob smartchatclear help me"));
    }

    @Test
    void helpNeedsPermissionForPlayersAndLeavesCcpOutForTheConsole() throws Exception
    {
        start("Alice=smartchatclear.help", "Bob");
        // Only players get the /ccp line; the console's help leaves it out.
        assertEquals(to("Alice", HEADER, CC, CCP, CCM, RELOAD, USAGE), run("Alice smartchatclear help"));
        assertEquals(to("CONSOLE", HEADER, CC, CCM, RELOAD, USAGE), run("console smartchatclear help"));
        assertEquals(to("Bob", Messages.noPerm, USAGE), run("Bob smartchatclear help"));
        // An unknown subcommand gives a player the no-permission text, but gives the console only
        // the usage.
        assertEquals(to("Alice", Messages.noPerm, USAGE), run("Alice smartchatclear other"));
        assertEquals(to("CONSOLE", USAGE), run("console smartchatclear other"));
    }

    @Test
    void reloadReadsEditedConfigFromDisk() throws Exception
    {
        start("Alice=smartchatclear.reload", "Bob");
        assertEquals(to("Bob", Messages.noPerm, USAGE), run("Bob smartchatclear reload"));
        // The file is edited after enable. The /cc from the console later prints Edited, which
        // proves that reload rereads the file from disk.
        Files.writeString(config().toPath(), Files.readString(config().toPath()).replace("This is line 20.", "Edited"));
        assertEquals(to("Alice", "§a[SmartChatClear] §eReloaded config.yml"), run("Alice smartchatclear reload"));
        assertEquals(to("CONSOLE", "§a[SCC] §eReloaded config.yml"), run("console smartchatclear reload"));
        assertTrue(run("console cc").contains(to("CONSOLE", "Edited")));
    }

    @Test
    void ccClearsEveryonesChatAndShowsTheConfiguredLines() throws Exception
    {
        writeConfig("lines:\n  1: '&aCleared by %PLAYER%, nonetheless'\n  2: none\n");
        start("Alice=smartchatclear.cc", "Bob");
        StringBuilder expected = new StringBuilder();
        for (String message : new String[] {blank(100), "§aCleared by Alice, nonetheless", " "})
        {
            expected.append(to("CONSOLE", message)).append(to("Alice", message)).append(to("Bob", message));
        }
        for (int i = 3; i <= 20; i++)
        {
            String line = "This is line " + i + ".";
            expected.append(to("CONSOLE", line)).append(to("Alice", line)).append(to("Bob", line));
        }
        assertEquals(expected.toString(), run("Alice cc"));
        assertEquals(expected.toString().replace("by Alice", "by CONSOLE"), run("console cc"));
        // Any argument to /cc is refused with the no-permission text, even when the sender holds
        // the permission.
        assertEquals(to("Alice", Messages.noPerm, "/cc"), run("Alice cc now"));
        assertEquals(to("Bob", Messages.noPerm, "/cc"), run("Bob cc"));
    }

    @Test
    void ccpClearsAnOnlinePlayersChat() throws Exception
    {
        start("Alice=smartchatclear.ccp", "Bob");
        // Bob gets 119 blank pairs and a notice naming Alice; Alice gets only the confirmation.
        assertEquals(to("Alice", "§eYou cleared Bob's chat.") + to("Bob", blank(119), "§eAlice cleared your chat."),
                run("Alice ccp Bob"));
        assertEquals(to("Alice", "§a[SmartChatClear]: §b/ccp <player>", "/ccp <player>"), run("Alice ccp"));
        assertEquals(to("Alice", "§cPlayer is not online.", "/ccp <player>"), run("Alice ccp Carol"));
        assertEquals(to("Alice", Messages.noArg, "/ccp <player>"), run("Alice ccp Bob now"));
        assertEquals(to("Bob", Messages.noPerm, "/ccp <player>"), run("Bob ccp Alice"));
        // From the console, /ccp is refused with its own text followed by the usage.
        assertEquals(to("CONSOLE", "Disabled temporary.", "/ccp <player>"), run("console ccp Alice"));
    }

    @Test
    void ccmClearsTheSendersOwnChat() throws Exception
    {
        start("Alice=smartchatclear.ccm", "Bob");
        assertEquals(to("Alice", blank(119), "§eYou cleared your own chat."), run("Alice ccm"));
        assertEquals(to("CONSOLE", blank(119), "§eYou cleared your own chat."), run("console ccm"));
        assertEquals(to("Alice", Messages.noArg, "/ccm"), run("Alice ccm now"));
        assertEquals(to("Bob", Messages.noPerm, "/ccm"), run("Bob ccm"));
    }

    @Test
    void privateMessagesSetFalseSurvivesEnableAndDropsTheNotices() throws Exception
    {
        writeConfig("private-messages: false\n");
        start("Alice=smartchatclear.ccp,smartchatclear.ccm", "Bob");
        // Enabling must not overwrite a value already in the file with the default true.
        assertEquals(false, readConfig().get("private-messages"));
        // With notices off, the target gets 120 blank pairs instead of 119 pairs and a notice, so
        // the same number of lines is printed.
        assertEquals(to("Alice", "§eYou cleared Bob's chat.") + to("Bob", blank(120)), run("Alice ccp Bob"));
        assertEquals(to("Alice", blank(120)), run("Alice ccm"));
    }
}
