// Stand-in of a plug-in's command of the server API, not the real one: plugin.yml's usage, executor and tab completer.
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;
    private TabCompleter completer;

    public PluginCommand(String name, String usage) {
        super(name);
        this.usage = usage;
    }

    public String getUsage() { return usage; }
    public CommandExecutor getExecutor() { return executor; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    /** Gives null completions, so that the server completes online names, when none is set. */
    public TabCompleter getTabCompleter() { return completer != null ? completer : (sender, command, alias, args) -> null; }
    public void setTabCompleter(TabCompleter completer) { this.completer = completer; }
}
