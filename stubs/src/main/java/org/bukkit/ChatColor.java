// Stand-in of the server API's colour codes, not the real one.
package org.bukkit;

public final class ChatColor {
    public static String stripColor(String text) {
        return text == null ? null : text.replaceAll("(?i)§[0-9a-fk-or]", "");
    }

    public static String translateAlternateColorCodes(char code, String text) {
        return text.replaceAll("(?i)" + java.util.regex.Pattern.quote(String.valueOf(code)) + "([0-9a-fk-or])", "§$1");
    }
}
