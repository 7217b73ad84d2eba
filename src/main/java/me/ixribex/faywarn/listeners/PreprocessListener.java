/*
 * Blocks chosen commands for warned players, with a separate blocked list for each of the three
 * warning levels. On every command it reloads warned.yml and reads the player's level. If the
 * command's first word is on that level's list, it cancels the command and sends a notice.
 */
package me.ixribex.faywarn.listeners;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.ixribex.faywarn.Main;
import me.ixribex.faywarn.config.ConfigStrings;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PreprocessListener implements Listener{
    /**
     * Entries are matched against the lowercased first word of the raw message with the slash
     * included, so "/Home set" is looked up as "/home". Entries must therefore be stored in
     * lowercase.
     */
    public static List<String> disabledCommandsFirst = new ArrayList<>();
    public static List<String> disabledCommandsSecond = new ArrayList<>();
    public static List<String> disabledCommandsThird = new ArrayList<>();

    @EventHandler
    public void onCommandPreprocess(PlayerCommandPreprocessEvent e) {
        File warned = new File(Main.getInstance().getDataFolder(), "warned.yml");
        YamlConfiguration config = new YamlConfiguration();
        try {
        config.load(warned);
        }catch(Exception ex){
            ex.printStackTrace();
        }
        // A missing entry yields null, which equalsIgnoreCase treats as no match, so players with
        // no warnings are never blocked.
        if("one".equalsIgnoreCase(config.getString(e.getPlayer().getName()))&&disabledCommandsFirst.contains(e.getMessage().split(" ")[0].toLowerCase())){
            e.setCancelled(true);
            e.getPlayer().sendMessage(ConfigStrings.commandsDisabled);
        }
        if("two".equalsIgnoreCase(config.getString(e.getPlayer().getName()))&&disabledCommandsSecond.contains(e.getMessage().split(" ")[0].toLowerCase())){
            e.setCancelled(true);
            e.getPlayer().sendMessage(ConfigStrings.commandsDisabled);
        }
        if("three".equalsIgnoreCase(config.getString(e.getPlayer().getName()))&&disabledCommandsThird.contains(e.getMessage().split(" ")[0].toLowerCase())){
            e.setCancelled(true);
            e.getPlayer().sendMessage(ConfigStrings.commandsDisabled);
        }
    }
}
