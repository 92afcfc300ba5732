// Bukkit server stand-in, not a game server: runs typed lines as one player's commands.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Object> description;
    private final JavaPlugin plugin;

    public Server(File pluginsFolder) throws Exception {
        description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void dispatch(Player player, String line) throws Exception {
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        String[] words = line.substring(1).split(" ");
        // Aliases in plugin.yml are never looked up, unlike Bukkit.
        String name = words[0].toLowerCase();
        if (!((Map<?, ?>) description.get("commands")).containsKey(name)) {
            player.sendMessage("Unknown command");
        } else if (!plugin.onCommand(player, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
            // Sends "/name" even where plugin.yml sets a usage, which Bukkit would send instead.
            player.sendMessage("/" + name);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Player player = new Player(System.out, Set.of(args));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            if (line.startsWith("/")) {
                server.dispatch(player, line);
            }
        }
        server.plugin.onDisable();
    }
}
