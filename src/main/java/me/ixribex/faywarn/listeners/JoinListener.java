/*
 * Greets each joining player who holds any of three permissions with a framed status message built
 * from their warning level. The level is read from warned.yml, which is loaded fresh from the
 * plugin data folder on every join. The last warning reason is read from the plugin's main
 * configuration. Both files are keyed by the player's name, so a player under a new name appears
 * to have no warnings.
 */
package me.ixribex.faywarn.listeners;

import java.io.File;

import me.ixribex.faywarn.Main;
import me.ixribex.faywarn.config.ConfigStrings;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener{

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        File warned = new File(Main.getInstance().getDataFolder(), "warned.yml");
        YamlConfiguration config = new YamlConfiguration();
        Player p = e.getPlayer();
        // If loading fails, the stack trace is printed and the empty config is used, so the player
        // is then shown the no-warnings message.
        try {
            config.load(warned);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (p.hasPermission("faywarns.user") || p.hasPermission("faywarns.admin") || p.hasPermission("faywarns.warn")) {
            // Stored values are compared ignoring case. A value other than one, two or three is
            // not null but matches no branch, so nothing at all is sent.
            if (config.getString(p.getName()) != null) {
                if (config.getString(p.getName()).equalsIgnoreCase("three")) {
                    // Each block opens and closes with an underlined row of spaces that frames the
                    // lines between them.
                    p.sendMessage("§6§n                                                           ");
                    p.sendMessage("        §2Плагин предупреждений §4Fay§eWarns");
                    p.sendMessage(ConfigStrings.three);
                    // The reason line appears only when a reason is recorded, and its text
                    // replaces %message in the lastWarn template.
                    if (Main.getInstance().getConfig().getString(p.getName()) != null) {
                        p.sendMessage(ConfigStrings.lastWarn.replace("%message", Main.getInstance().getConfig().getString(p.getName())));
                    }
                    p.sendMessage("§6§n                                                           ");
                } else if (config.getString(p.getName()).equalsIgnoreCase("two")) {
                    p.sendMessage("§6§n                                                           ");
                    p.sendMessage("        §2Плагин предупреждений §4Fay§eWarns");
                    p.sendMessage(ConfigStrings.two);
                    if (Main.getInstance().getConfig().getString(p.getName()) != null) {
                        p.sendMessage(ConfigStrings.lastWarn.replace("%message", Main.getInstance().getConfig().getString(p.getName())));
                    }
                    p.sendMessage("§6§n                                                           ");
                } else if (config.getString(p.getName()).equalsIgnoreCase("one")) {
                    p.sendMessage("§6§n                                                           ");
                    p.sendMessage("        §2Плагин предупреждений §4Fay§eWarns");
                    p.sendMessage(ConfigStrings.one);
                    if (Main.getInstance().getConfig().getString(p.getName()) != null) {
                        p.sendMessage(ConfigStrings.lastWarn.replace("%message", Main.getInstance().getConfig().getString(p.getName())));
                    }
                    p.sendMessage("§6§n                                                           ");
                }
            } else {
                p.sendMessage("§6§n                                                           ");
                p.sendMessage("        §2Плагин предупреждений §4Fay§eWarns");
                p.sendMessage("              "+ConfigStrings.nowarns);
                p.sendMessage("§6§n                                                           ");
            }
        }
    }
}
