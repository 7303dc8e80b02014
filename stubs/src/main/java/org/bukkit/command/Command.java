// Stand-in for Bukkit's Command: a command's name as plugin.yml declares it.
package org.bukkit.command;

public class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
