/*
 * Switches the calling player's game mode through shortcut commands; the enable and disable hooks
 * do nothing, so all work happens in onCommand. A non-player sender is refused, then the command
 * name is matched case-insensitively and each branch also requires its own permission node.
 */
package com.evvitor.quickgamemode;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Quickgamemode extends JavaPlugin {

    @Override
    public void onEnable() {

    }

    @Override
    public void onDisable() {

    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The pattern binding gives a typed player for the branches below; console senders get a
        // message instead.
        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command");
            return true;
        }

        // Without the matching permission, no branch runs and the sender gets no feedback.
        if(command.getName().equalsIgnoreCase("gmc") && sender.hasPermission("quickcommands.gmc")) {
            player.setGameMode(GameMode.CREATIVE);
        }else if (command.getName().equalsIgnoreCase("gms") && sender.hasPermission("quickcommands.gms")) {
            player.setGameMode(GameMode.SURVIVAL);
        } else if (command.getName().equalsIgnoreCase("gmsp") && sender.hasPermission("quickcommands.gmsp")) {
            player.setGameMode(GameMode.SPECTATOR);
        } else if (command.getName().equalsIgnoreCase("gma") && sender.hasPermission("quickcommands.gma")) {
            player.setGameMode(GameMode.ADVENTURE);
        } else if (command.getName().equalsIgnoreCase("gm") && sender.hasPermission("quickcommands.gm")) {
            // Only the first argument is read, so "gm c extra" still sets creative.
            if (args.length == 0) {
                player.sendMessage("This is an invalid command");
            } else if (args[0].equalsIgnoreCase("sp")) {
                player.setGameMode(GameMode.SPECTATOR);
            } else if (args[0].equalsIgnoreCase("s")) {
                player.setGameMode(GameMode.SURVIVAL);
            } else if (args[0].equalsIgnoreCase("a")) {
                player.setGameMode(GameMode.ADVENTURE);
            } else if (args[0].equalsIgnoreCase("c")) {
                player.setGameMode(GameMode.CREATIVE);
            } else {
                player.sendMessage("This is an invalid command");
            }
        }

        // Returning true in every case means Bukkit never prints the command's usage text.
        return true;
    }
}
