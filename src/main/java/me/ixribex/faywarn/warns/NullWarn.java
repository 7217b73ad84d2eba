/*
 * Gives a player their first warning: both players are notified, the reason is recorded in memory
 * and in the main config, and level one is written to warned.yml.
 */
package me.ixribex.faywarn.warns;

import java.io.File;

import me.ixribex.faywarn.Main;
import me.ixribex.faywarn.config.ConfigStrings;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class NullWarn {

   public static boolean nullWarn(Player p,Player target,String msgchecked,YamlConfiguration config,File warned){
       target.sendMessage(ConfigStrings.getFirst.replace("%player",
               p.getName()).replace("%message", msgchecked));
       p.sendMessage(ConfigStrings.first);
       Main.getInstance().reason.put(target.getName(), msgchecked);
       Main.getInstance().getConfig().set(target.getName(),msgchecked);
       // Unlike the other levels there is no same-reason check, so any reason is accepted.
       config.set(target.getName(), "one");
       try {
           config.save(warned);
       } catch (Exception ex) {
           ex.printStackTrace();
       }
       return false;
   }
}
