/*
 * Copies config.yml into shared static fields that other classes read: three CommandWarn
 * intervals, the ConfigStrings texts and PreprocessListener's disabled-command lists. Both files
 * are read into new YamlConfiguration objects on each call, so keys deleted from the file since an
 * earlier call are not remembered. Load failures are printed and ignored, leaving an empty
 * configuration for the reads below. Strings keep their current value when a key is absent, but
 * intervals and lists do not, as noted at those reads.
 */
package me.ixribex.faywarn.config;

import java.io.File;

import me.ixribex.faywarn.Main;
import me.ixribex.faywarn.command.CommandWarn;
import me.ixribex.faywarn.listeners.PreprocessListener;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LoadConfig {

	public static void readConfig() {
		File configFile = new File(Main.getInstance().getDataFolder(), "config.yml");
		File warnedFile = new File(Main.getInstance().getDataFolder(), "warned.yml");

		FileConfiguration config = new YamlConfiguration();
		FileConfiguration warnedConfig = new YamlConfiguration();
		
		try {
			warnedConfig.load(warnedFile);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		// A missing or malformed config.yml only prints its exception; every read below then sees
		// no keys.
		try {
			config.load(configFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// No default is passed, so an absent key or an unloaded file sets the interval to 0, not
		// to its compiled-in value; with interval-to-use-warn: 30 the field becomes 30.
		CommandWarn.warnInterval = config.getInt("interval-to-use-warn");
		CommandWarn.reloadInterval = config.getInt("interval-to-use-reload");
		CommandWarn.purgeInterval = config.getInt("interval-to-use-purge");
		// A key missing from the file, such as one added after the file was written (CreateConfig
		// writes keys only into a new file), keeps the field's current value, the compiled-in
		// default at start. Each '&' becomes '§', Minecraft's colour-code prefix, so "&a" becomes
		// "§a"; a literal ampersand in a message is converted too.
		ConfigStrings.nowarns = config.getString("player-have-no-warns", ConfigStrings.nowarns).replace("&", "§");
		// Calling readConfig again is harmless for kept values: a field whose key is absent
		// already holds '§' from the first call, so replace changes nothing.
		ConfigStrings.one = config.getString("have-one-warn-join", ConfigStrings.one).replace("&", "§");
		ConfigStrings.two = config.getString("have-two-warns-join", ConfigStrings.two).replace("&", "§");
		ConfigStrings.three = config.getString("have-three-warns-join", ConfigStrings.three).replace("&", "§");
		ConfigStrings.notEnoughArgs = config.getString("not-enough-args", ConfigStrings.notEnoughArgs).replace("&", "§");
		ConfigStrings.wait = config.getString("wait-message", ConfigStrings.wait).replace("&", "§");
		ConfigStrings.lastWarn = config.getString("last-warn-message", ConfigStrings.lastWarn).replace("&", "§");
		// The key keeps the spelling 'messgae' that CreateConfig writes.
		ConfigStrings.purgedAll = config.getString("purged-all-warns-messgae", ConfigStrings.purgedAll).replace("&", "§");
		ConfigStrings.purgedMe = config.getString("target-cleared-warns-message", ConfigStrings.purgedMe).replace("&", "§");
		ConfigStrings.purgedPlayer = config.getString("player-send-message-was-cleared-target", ConfigStrings.purgedPlayer).replace("&", "§");
		ConfigStrings.noMessage = config.getString("args-have-no-message", ConfigStrings.noMessage).replace("&", "§");
		ConfigStrings.aLotOfWarns = config.getString("player-was-banned", ConfigStrings.aLotOfWarns).replace("&", "§");
		ConfigStrings.wasBanned = config.getString("player-send-message-target-was-banned", ConfigStrings.wasBanned).replace("&", "§");
		ConfigStrings.notAllowed = config.getString("not-allowed-repeating-warns", ConfigStrings.notAllowed).replace("&", "§");
		ConfigStrings.third = config.getString("player-warned-target-third", ConfigStrings.third).replace("&", "§");
		ConfigStrings.second = config.getString("player-warned-target-second", ConfigStrings.second).replace("&", "§");
		ConfigStrings.first = config.getString("player-warned-target-first", ConfigStrings.first).replace("&", "§");
		ConfigStrings.getThird = config.getString("target-warned-third", ConfigStrings.getThird).replace("&", "§");
		ConfigStrings.getSecond = config.getString("target-warned-second", ConfigStrings.getSecond).replace("&", "§");
		ConfigStrings.getFirst = config.getString("target-warned-first", ConfigStrings.getFirst).replace("&", "§");
		ConfigStrings.notRight = config.getString("player-is-not-correctly-writed", ConfigStrings.notRight).replace("&", "§");
		ConfigStrings.playerHaveNotWarns = config.getString("target-have-no-warns", ConfigStrings.playerHaveNotWarns).replace("&", "§");
		ConfigStrings.seeThree = config.getString("see-player-warns-three", ConfigStrings.seeThree).replace("&", "§");
		ConfigStrings.seeTwo = config.getString("see-player-warns-two", ConfigStrings.seeTwo).replace("&", "§");
		ConfigStrings.seeOne = config.getString("see-player-warns-one", ConfigStrings.seeOne).replace("&", "§");
		ConfigStrings.seeLastWarn = config.getString("see-player-last-warn", ConfigStrings.seeLastWarn).replace("&", "§");
		
		// The ban command line goes through the same '&' to '§' replacement as the chat texts; its
		// %player token is left as it is.
		ConfigStrings.commandInBan = config.getString("command-when-player-is-banned", ConfigStrings.commandInBan).replace("&", "§");
		// getStringList gives an empty list for an absent key, so a missing key empties the list
		// instead of keeping PreprocessListener's default.
		PreprocessListener.disabledCommandsFirst = config.getStringList("disabled-commands-after-first-warn");
		PreprocessListener.disabledCommandsSecond = config.getStringList("disabled-commands-after-second-warn");
		PreprocessListener.disabledCommandsThird = config.getStringList("disabled-commands-after-third-warn");
		
		ConfigStrings.noPerm = config.getString("no-permission-message", ConfigStrings.noPerm).replace("&", "§");
	}
}
