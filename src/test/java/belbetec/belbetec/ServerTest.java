package belbetec.belbetec;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with the plugin in a new folder and drives it with console lines.
 * Bob is an op who looks at the vault block at 2 64 0.
 */
public abstract class ServerTest {
    @TempDir
    File map;
    protected Server server;

    // Een nieuwe server op dezelfde map, ook om te herstarten.
    @BeforeEach
    protected void start() throws Exception {
        server = new Server(map);
        run("join bob", "op bob", "join alice", "block 2 64 0 CHEST", "bob look 2 64 0", "alice look 2 64 0");
    }

    // Voert de regels uit en geeft terug wat de server toonde.
    protected String run(String... lines) {
        StringBuilder output = new StringBuilder();
        for (String line : lines) output.append(server.handle(line));
        return output.toString();
    }

    protected YamlConfiguration data() {
        return YamlConfiguration.loadConfiguration(new File(map, "plugins/BelbeTec/data.yml"));
    }

    protected static String vault(String key) {
        return "Vaults.world,2,64,0." + key;
    }
}
