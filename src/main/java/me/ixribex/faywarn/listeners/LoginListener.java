/*
 * Keeps players banned through the warning system out with the warnings kick message, and forgets
 * them once they are no longer banned.
 */
package me.ixribex.faywarn.listeners;

import me.ixribex.faywarn.Main;
import me.ixribex.faywarn.config.ConfigStrings;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class LoginListener implements Listener{

    @EventHandler
    public void onLogin(PlayerLoginEvent e) {
        if(e.getPlayer().isBanned()){
            // the ban list holds player names
            if(Main.getInstance().ban.contains(e.getPlayer().getName())){
                e.setKickMessage(ConfigStrings.aLotOfWarns);
                e.setResult(PlayerLoginEvent.Result.KICK_BANNED);
            }
        }
        // Runs after the check above, so a player unbanned elsewhere loses their ban list entry on
        // the next login attempt.
        if(!e.getPlayer().isBanned()&&Main.getInstance().ban.contains(e.getPlayer().getName())){
            Main.getInstance().ban.remove(e.getPlayer().getName());
        }
    }
}
