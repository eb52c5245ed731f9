package com.evrilio.statistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evrilio.standin.StandInServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Each /statistics job, typed by a player into the stand-in server that loads the plug-in from target/classes.
class StatisticsTest {
    /**
     * Filled through the PrintStream made in start, whose autoflush puts each reply in the buffer
     * as soon as it is printed.
     */
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static StandInServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new StandInServer(new File("stubs/server.yml"), new PrintStream(OUT, true));
        server.load(new File("target/classes"));
    }

    // What the player is sent, a message a line, with the colour codes written back as &.
    private static String type(String line) {
        OUT.reset();
        server.type(line);
        // Bukkit colour codes use the section sign, which is written back as & so the expected
        // strings read like the plug-in's own. Turning the platform line separator into \n lets
        // the checks in assertShows work on any platform.
        return OUT.toString().replace('\u00a7', '&').replace(System.lineSeparator(), "\n");
    }

    private static void assertShows(String messages, String... lines) {
        for (String line : lines) {
            // Requiring a trailing \n makes each expected text end a message, so "&8Health:
            // &e17.5" would not match a reply of "&8Health: &e17.55". An expected text holding \n
            // checks that several messages arrive one after another.
            assertTrue(messages.contains(line + "\n"), () -> line + " missing from\n" + messages);
        }
    }

    @Test
    void bareCommandPointsToHelp() {
        assertEquals("Alex: &8Do &6/statistics help&8 for a list of commands.\n", type("Alex /statistics"));
    }

    @Test
    void onlinePlayerListing() {
        assertShows(type("Alex /statistics player online Steve"), "Alex: &8&l&m======>&r &6Steve &7(&aOnline&7)&r &8&l&m<======",
                "Alex: &8Custom Name: &eBuilder", "Alex: &8Location: &e\nAlex: &7> &8World: &eworld",
                "Alex: &7> &8X: &e12.5\nAlex: &7> &8Y: &e70.0\nAlex: &7> &8Z: &e-30.25\nAlex: &7> &8Yaw: &e90.0",
                "Alex: &8Bed Spawn Location: &e", "Alex: &8Helmet: &eIRON_HELMET", "Alex: &8Killer: &eAlex", "Alex: &8Last Damage Cause: &eFALL", "Alex: &8Health: &e17.5");
        assertEquals("Alex: &cNotch is not online!\n", type("Alex /statistics player online Notch"));
    }

    @Test
    void offlinePlayerListing() {
        assertShows(type("Alex /statistics player offline Notch"), "Alex: &8&l&m======>&r &6Notch &7(&cOffline&7)&r &8&l&m<======",
                "Alex: &8UUID: &e069a79f4-44e9-4726-a5be-fca90e38aaf5", "Alex: &8Bed Spawn Location: &e\nAlex: &7> &8World: &eworld",
                "Alex: &7> &8X: &e-100.0", "Alex: &8First Played: &e1262304000000", "Alex: &8Last Played: &e1770000000000");
    }

    @Test
    void serverListing() {
        assertShows(type("Alex /statistics server"), "Alex: &8&l&m======>&r &6&lServer &r&8&l&m<======",
                "Alex: &8MOTD: &cA Statistics test server", "Alex: &8Port: &c25577", "Alex: &8Max Players: &c24");
        assertShows(type("CONSOLE /statistics server"), "CONSOLE: &8MOTD: &cA Statistics test server");
    }

    @Test
    void wrongFormGetsUsage() {
        assertEquals("Alex: &8Usage for player: &6/statistics player &8[&6online&8 | &6offline&8] &6ExampleUsername\n"
                + "Alex: &8Usage for server: &6/statistics server\n", type("Alex /statistics player online"));
    }

    @Test
    void playerWithoutPermissionIsRefused() {
        assertEquals("Guest: &cYou are not allowed to access this command!\n", type("Guest /statistics server"));
    }

    @Test
    void missingValuesShowNoneOrAreLeftOut() {
        String alex = type("Alex /statistics player online Alex");
        assertShows(alex, "Alex: &8Helmet: &cNone", "Alex: &8Boots: &cNone");
        // A null value, such as no custom name, bed spawn or killer, is expected to drop its line,
        // while an empty armour slot still prints None.
        assertFalse(alex.contains("Custom Name:") || alex.contains("Bed Spawn") || alex.contains("Killer"), alex);
        assertFalse(type("Alex /statistics player offline Herobrine").contains("Bed Spawn"));
    }
}
