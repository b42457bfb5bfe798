package belbetec.belbetec;

import java.util.HashMap;

import belbetec.belbetec.Command.KluisCommand;
import belbetec.belbetec.Configuration.Configs;
import belbetec.belbetec.Events.ChatEvent;
import belbetec.belbetec.Events.VaultCloseEvent;
import belbetec.belbetec.Events.VaultInteractEvent;
import belbetec.belbetec.Events.VaultInventoryClick;
import belbetec.belbetec.Objects.Kluis;
import belbetec.belbetec.VaultCompleter.KluisCommandCompleter;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class the server calls. Loads the config and the vault data, and registers the events and
 * the /kluis command.
 */
public final class BelbeTec extends JavaPlugin {

    // Spelers die via de editor een nieuw aantal slots moeten ingeven, met hun kluis.
    public static HashMap<Player, Kluis> chatting = new HashMap<>();

    @Override
    public void onEnable() {
        // Maak de config aan indien deze nog niet bestaat en laad de kluis data
        saveDefaultConfig();
        Configs.createCustomConfig2(getDataFolder());

        // Registreer de events
        getServer().getPluginManager().registerEvents(new ChatEvent(), this);
        getServer().getPluginManager().registerEvents(new VaultCloseEvent(), this);
        getServer().getPluginManager().registerEvents(new VaultInteractEvent(), this);
        getServer().getPluginManager().registerEvents(new VaultInventoryClick(), this);

        // Registreer het commando
        getCommand("kluis").setExecutor(new KluisCommand());
        getCommand("kluis").setTabCompleter(new KluisCommandCompleter());
    }

}
