/*
 * Raises a player from the second to the third warning level, refusing a reason equal to the last
 * one in the in-memory reason map.
 */
package me.ixribex.faywarn.warns;

import java.io.File;

import me.ixribex.faywarn.Main;
import me.ixribex.faywarn.config.ConfigStrings;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SecondWarn {

    public static boolean secondWarn(Player p,Player target,String msgchecked,YamlConfiguration config,File warned){
        if (!msgchecked.equals(Main.getInstance().reason.get(target.getName()))) {
            target.sendMessage(ConfigStrings.getThird.replace("%player",
                    p.getName()).replace("%message", msgchecked));
            p.sendMessage(ConfigStrings.third);
            Main.getInstance().reason.put(target.getName(),msgchecked);
            Main.getInstance().getConfig().set(target.getName(),msgchecked);
            // The main config is updated but not saved here, and only warned.yml is written. Both
            // outcomes return false.
            config.set(target.getName(),"three");
            try{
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
