/*
 * Cancels player commands that match an entry of the "disabled-commands" config list, either whole
 * or after dropping trailing words, and replies with the configured "disabled-message".
 */
package com.evvitor.quickcommands;

import java.util.Objects;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Events implements Listener {

    private final QuickCommands main;

    public Events(QuickCommands main) {
        this.main = main;
    }

    @EventHandler
    public boolean onCommand(PlayerCommandPreprocessEvent e) {
        // Lowercases the text and drops the leading slash, so "/Home set" becomes "home set"; list
        // entries match only in that form.
        String message = e.getMessage().toLowerCase().substring(1);

        if (main.getConfig().getStringList("disabled-commands").contains(message)) {
            // requireNonNull throws if "disabled-message" is absent from the config.
            e.getPlayer().sendMessage(Objects.requireNonNull(main.getConfig().getString("disabled-message")));
            e.setCancelled(true);
            return true;
        }

        // Strip trailing arguments one by one and check each shorter prefix
        if (message.contains(" ")) {
            do {
                if (main.getConfig().getStringList("disabled-commands").contains(message)) {
                    return false;
                }

                // Drops the last word, so "home set a" becomes "home set" and then "home"; a
                // listed "home" therefore blocks all of its subcommands.
                message = message.substring(0, message.lastIndexOf(" "));
                if (main.getConfig().getStringList("disabled-commands").contains(message)) {
                    e.getPlayer().sendMessage(Objects.requireNonNull(main.getConfig().getString("disabled-message")));
                    e.setCancelled(true);
                    return true;
                }
            } while (message.contains(" "));
        }
        return false;
    }
}
