/*
 * Turns a new warning for an already warned player into a ban: the target is told, kicked and
 * banned, and their warning level is cleared.
 */
package me.ixribex.faywarn.warns;

import java.io.File;

import me.ixribex.faywarn.Main;
import me.ixribex.faywarn.config.ConfigStrings;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ThirdWarn {

    public static boolean thirdWarn(Player p,Player target,String msgchecked,YamlConfiguration config,File warned){
        if (!msgchecked.equals(Main.getInstance().reason.get(target.getName()))) {
            target.sendMessage(ConfigStrings.aLotOfWarns.replace("%message", msgchecked));
            // The name is added before the kick so LoginListener recognises it on rejoin. Removing
            // the stored reason means the next warning is compared against null and always passes.
            Main.getInstance().ban.add(target.getName());
            Main.getInstance().reason.remove(target.getName());
            Bukkit.getServer().dispatchCommand(Bukkit.getServer().
                    getConsoleSender(), ConfigStrings.commandInBan.replace("%player", target.getName()).replace("%message", msgchecked));
            target.kickPlayer(ConfigStrings.aLotOfWarns.replace("%message", msgchecked));
            // ban directly when the configured command is not a ban command
            if (!ConfigStrings.commandInBan.contains("ban")) {
                target.setBanned(true);
            }
            Main.getInstance().getConfig().set(target.getName(), msgchecked);
            // Clearing the entry resets the level, so once unbanned the player starts again with
            // no warnings.
            config.set(target.getName(), null);
            p.sendMessage(ConfigStrings.wasBanned);
            try {
                config.save(warned);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return false;
        } else {
            p.sendMessage(ConfigStrings.notAllowed);
        }
        return false;
    }
}
