package belbetec.belbetec.Configuration;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Custom config 2 is data.yml in the plugin folder: the vaults, stored under "Vaults.<location>".
 */
public class Configs {
    private static File customConfigFile2;
    private static FileConfiguration customConfig2;

    // Laad data.yml, een lege config indien het bestand nog niet bestaat.
    public static void createCustomConfig2(File dataFolder) {
        customConfigFile2 = new File(dataFolder, "data.yml");
        customConfig2 = YamlConfiguration.loadConfiguration(customConfigFile2);
    }

    public static FileConfiguration getCustomConfig2() {
        return customConfig2;
    }

    // Schrijf data.yml weg.
    public static void saveCustomConfig2() throws IOException {
        customConfig2.save(customConfigFile2);
    }
}
