// Stand-in for Bukkit's ChatColor: the colours the plugins use, as legacy section-sign codes.
package org.bukkit;

public enum ChatColor {
    /**
     * Only five colours, unlike Bukkit's full set.
     */
    DARK_AQUA('3'), DARK_RED('4'), GRAY('7'), AQUA('b'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(chars[i + 1]) >= 0) {
                chars[i] = '\u00a7';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
