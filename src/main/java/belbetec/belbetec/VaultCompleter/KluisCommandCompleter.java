/*
 * Supplies tab completion for /kluis. The first argument suggests the fixed subcommands that start
 * with what was typed. The second argument suggests online player names, but only after setowner,
 * addmember or removemember. Every other case returns null.
 */
package belbetec.belbetec.VaultCompleter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class KluisCommandCompleter implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (command.getName().equalsIgnoreCase("kluis")) {
            // /kluis ...
            if (args.length == 1) {
                ArrayList<String> parameters = new ArrayList<>();
                parameters.add("help");
                parameters.add("setowner");
                parameters.add("addmember");
                parameters.add("removemember");
                parameters.add("remove");
                parameters.add("editor");

                // startsWith is case-sensitive, so "add" yields addmember but "Add" yields
                // nothing.
                return parameters.stream().filter(s -> s.startsWith(args[0])).collect(Collectors.toCollection(ArrayList::new));
            // /kluis <parameter> ...
            } else if (args.length == 2) {
                ArrayList<String> parameters = new ArrayList<>();
                for (Player online : Bukkit.getServer().getOnlinePlayers()) {
                    parameters.add(online.getName());
                }

                // The subcommand is compared ignoring case, while the player-name filter below
                // still matches case-sensitively.
                if (args[0].equalsIgnoreCase("setowner")
                        || args[0].equalsIgnoreCase("addmember")
                        || args[0].equalsIgnoreCase("removemember")) {
                    return parameters.stream().filter(s -> s.startsWith(args[1])).collect(Collectors.toCollection(ArrayList::new));
                }
            }
        }
        // Reached for other commands, for three or more arguments, and for a second argument after
        // help, remove or editor.
        return null;
    }
}
