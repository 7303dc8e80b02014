// Stand-in for Bukkit's PluginCommand: a plugin.yml command, run by the plugin until setExecutor;
// when the executor returns false the sender gets the usage ("/name" unless plugin.yml gives one).
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage, CommandExecutor plugin) {
        super(name);
        this.usage = usage != null ? usage : "/" + name;
        executor = plugin;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * Unlike Bukkit, the command's permission is not tested first.
     */
    public void execute(CommandSender sender, String label, String[] args) {
        try {
            if (!executor.onCommand(sender, this, label, args)) {
                sender.sendMessage(usage.replace("<command>", label));
            }
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
    }
}
