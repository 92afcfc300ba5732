// Bukkit API stand-in.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final PrintStream out;
    private final Set<String> permissions;

    public Player(PrintStream out, Set<String> permissions) {
        this.out = out;
        this.permissions = permissions;
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        out.println(message);
    }

    /**
     * Only prints the mode; Bukkit's Player actually changes it.
     */
    public void setGameMode(GameMode gameMode) {
        out.println("Game mode " + gameMode);
    }
}
