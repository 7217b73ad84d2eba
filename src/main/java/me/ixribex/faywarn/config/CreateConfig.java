/*
 * Creates the plugin's two YAML files in the data folder when they are missing: warned.yml empty,
 * and config.yml filled from the current values of CommandWarn's intervals, the ConfigStrings
 * texts and PreprocessListener's disabled-command lists. An existing file is left as it is, so
 * keys added to the code later never reach an old config.yml. Run it before LoadConfig.readConfig.
 * Reading first would leave '§' in the fields, which this method would then write, and on a fresh
 * data folder the loader would find neither file.
 */
package me.ixribex.faywarn.config;

import java.io.File;

import me.ixribex.faywarn.Main;
import me.ixribex.faywarn.command.CommandWarn;
import me.ixribex.faywarn.listeners.PreprocessListener;

import org.bukkit.configuration.file.YamlConfiguration;

public class CreateConfig {
	public static void createConfig() {
		File configFile = new File(Main.getInstance().getDataFolder(), "config.yml");
		File warnedFile = new File(Main.getInstance().getDataFolder(), "warned.yml");
		// An empty YamlConfiguration is saved just so that warned.yml exists when it is loaded
		// later.
		if(!warnedFile.exists()) {
			YamlConfiguration config = new YamlConfiguration();
			try {
				// A failed save is only printed; the method still goes on to config.yml.
				config.save(warnedFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if(!configFile.exists()) {
			YamlConfiguration config = new YamlConfiguration();
			// Intervals are copied from the CommandWarn fields at call time, whatever they hold
			// then.
			config.set("interval-to-use-warn", CommandWarn.warnInterval);
			config.set("interval-to-use-reload", CommandWarn.reloadInterval);
			config.set("interval-to-use-purge", CommandWarn.purgeInterval);

			config.set("player-have-no-warns", ConfigStrings.nowarns);
			config.set("have-one-warn-join", ConfigStrings.one);
			config.set("have-two-warns-join", ConfigStrings.two);
			config.set("have-three-warns-join", ConfigStrings.three);
			config.set("player-was-banned", ConfigStrings.aLotOfWarns);
			config.set("player-send-message-target-was-banned", ConfigStrings.wasBanned);
			config.set("not-enough-args", ConfigStrings.notEnoughArgs);
			config.set("wait-message", ConfigStrings.wait);
			config.set("last-warn-message", ConfigStrings.lastWarn);
			// Each key must match the string LoadConfig reads exactly, including the spelling
			// 'messgae'; changing only one side makes the loader keep the field's current value.
			config.set("purged-all-warns-messgae", ConfigStrings.purgedAll);
			config.set("target-cleared-warns-message", ConfigStrings.purgedMe);
			config.set("player-send-message-was-cleared-target", ConfigStrings.purgedPlayer);
			config.set("args-have-no-message", ConfigStrings.noMessage);
			config.set("not-allowed-repeating-warns", ConfigStrings.notAllowed);
			config.set("player-warned-target-third", ConfigStrings.third);
			config.set("player-warned-target-second", ConfigStrings.second);
			config.set("player-warned-target-first", ConfigStrings.first);
			config.set("player-is-not-correctly-writed", ConfigStrings.notRight);
			
			config.set("target-warned-third", ConfigStrings.getThird);
			config.set("target-warned-second", ConfigStrings.getSecond);
			config.set("target-warned-first", ConfigStrings.getFirst);
			
			config.set("target-have-no-warns", ConfigStrings.playerHaveNotWarns);
			config.set("see-player-warns-three", ConfigStrings.seeThree);
			config.set("see-player-warns-two", ConfigStrings.seeTwo);
			config.set("see-player-warns-one", ConfigStrings.seeOne);
			config.set("see-player-last-warn", ConfigStrings.seeLastWarn);
			
			config.set("command-when-player-is-banned", ConfigStrings.commandInBan);
			
			// These lists are written as YAML sequences, which LoadConfig reads back with
			// getStringList.
			config.set("disabled-commands-after-first-warn", PreprocessListener.disabledCommandsFirst);
			config.set("disabled-commands-after-second-warn", PreprocessListener.disabledCommandsSecond);
			config.set("disabled-commands-after-third-warn", PreprocessListener.disabledCommandsThird);
			
			config.set("no-permission-message", ConfigStrings.noPerm);
			
			try {
			    config.save(configFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
