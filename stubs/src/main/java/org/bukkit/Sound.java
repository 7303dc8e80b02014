// Stand-in for Bukkit's Sound: the sounds that are played.
package org.bukkit;

public enum Sound {
    CLICK
}
