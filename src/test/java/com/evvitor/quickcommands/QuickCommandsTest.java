/*
 * Runs the QuickCommands plugin through the stub Server and compares everything its player is sent
 * with the expected text. Each type call builds a new Server over the temporary folder, which
 * enables the plugin, then dispatches each line as one player with the given space-separated
 * permissions. Tests that need their own config call writeConfig before type, so the file is
 * already there when the plugin starts.
 */
package com.evvitor.quickcommands;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class QuickCommandsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String type(String permissions, String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Set.of throws on a repeated name, so each permission may be listed only once.
        Player player = new Player(new PrintStream(out), Set.of(permissions.split(" ")));
        Server server = new Server(folder.getRoot());
        for (String line : lines) {
            server.dispatch(player, line);
        }
        return out.toString();
    }

    private void writeConfig(String disabled) throws Exception {
        Path config = folder.getRoot().toPath().resolve("QuickCommands/config.yml");
        Files.createDirectories(config.getParent());
        // Wraps the text in a YAML flow list, so "give, gm c" gives two entries: give and gm c.
        Files.writeString(config, "disabled-commands: [" + disabled + "]\ndisabled-message: Blocked");
    }

    @Test
    public void enablingWritesTheDefaultConfig() throws Exception {
        assertEquals("You cannot use this command.\n", type("", "/plugins"));
    }

    @Test
    public void eachCommandSetsItsMode() throws Exception {
        assertEquals("Game mode CREATIVE\nGame mode SURVIVAL\nGame mode SPECTATOR\nGame mode ADVENTURE\n",
                type("quickcommands.gmc quickcommands.gms quickcommands.gmsp quickcommands.gma", "/gmc", "/gms", "/gmsp", "/gma"));
        StringBuilder console = new StringBuilder();
        // Calls onCommand directly with a sender that is not a Player, so the gmc command must
        // refuse it even though every permission is granted.
        new QuickCommands().onCommand(new CommandSender() {
            public boolean hasPermission(String name) {
                return true;
            }

            public void sendMessage(String message) {
                console.append(message);
            }
        }, new Command("gmc"), "gmc", new String[0]);
        assertEquals("Only players can use this command", console.toString());
    }

    @Test
    public void gmTakesOneModeWordInAnyCase() throws Exception {
        // "/gm A x" still works with an extra word, while "/gm" with no word and "/gm x" each
        // print the invalid message, hence repeat(2).
        assertEquals("Game mode SPECTATOR\nGame mode SURVIVAL\nGame mode ADVENTURE\nGame mode CREATIVE\n"
                + "This is an invalid command\n".repeat(2), type("quickcommands.gm", "/gm SP", "/gm s", "/gm A x", "/gm c", "/gm", "/gm x"));
    }

    @Test
    public void withoutItsPermissionACommandDoesNothing() throws Exception {
        // Only gmc is granted, so /gm c also prints nothing without quickcommands.gm.
        assertEquals("", type("quickcommands.gmc", "/gms", "/gmsp", "/gma", "/gm c"));
    }

    @Test
    public void listedLinesAreBlockedWithMoreWordsAndInAnyCase() throws Exception {
        writeConfig("give, gm c");
        // The first three lines match a listed entry despite case or extra words, and /gmc is not
        // listed.
        assertEquals("Blocked\n".repeat(3) + "Game mode CREATIVE\n",
                type("quickcommands.gm quickcommands.gmc", "/give bob diamond", "/GM C", "/gm c now", "/gmc"));
    }
}
