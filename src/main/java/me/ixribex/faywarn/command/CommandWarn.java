/*
 * Handles the warn command for players only, picking a branch by argument count and first word:
 * reload, help, my and purge with one argument, purge and see with two, and issuing a warning with
 * two or more. Warning levels live in warned.yml in the plugin data folder and are read into a new
 * YamlConfiguration on each call. The last warning text is read from the plugin's main config
 * under the player's name. A warning passes the target, message, config and file to one of four
 * level handlers picked by the stored level, and reload, purge and warn are rate-limited per
 * sender name.
 */
package me.ixribex.faywarn.command;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.ixribex.faywarn.Main;
import me.ixribex.faywarn.config.ConfigStrings;
import me.ixribex.faywarn.config.CreateConfig;
import me.ixribex.faywarn.config.LoadConfig;
import me.ixribex.faywarn.warns.FirstWarn;
import me.ixribex.faywarn.warns.NullWarn;
import me.ixribex.faywarn.warns.SecondWarn;
import me.ixribex.faywarn.warns.ThirdWarn;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class CommandWarn implements CommandExecutor {
	/**
	 * Per-name cooldown stamps in epoch milliseconds. lastPurgeUse is shared by both purge forms.
	 */
	public static final Map<String, Long> lastWarnUse = new HashMap<String, Long>();
	public static final Map<String, Long> lastReloadUse = new HashMap<String, Long>();
	public static final Map<String, Long> lastPurgeUse = new HashMap<String, Long>();
	/**
	 * Cooldown lengths in seconds, paired with the maps above by name.
	 */
	public static int warnInterval = 5;
	public static int reloadInterval = 15;
	public static int purgeInterval = 30;
	/**
	 * Returns false for non-player senders, for an empty argument list, for purge with three or
	 * more arguments and after a warning is passed to a level handler, which makes Bukkit show the
	 * command usage; every other path returns true.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command comd, String commandLabel, String[] args) {
		if (sender instanceof Player) {
			final Player player = (Player)sender;
			if(comd.getName().equalsIgnoreCase("warn")) {
				if (args.length == 0) {
					player.sendMessage(ConfigStrings.notEnoughArgs);
					return false;
				}
				// Each one-argument word is tested with its own if rather than else-if, so an
				// unmatched word sends nothing and ends at the final return true.
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("reload")) {
						if (player.hasPermission("faywarns.admin")) {
							if (lastReloadUse.containsKey(player.getName())) {
								// Whole seconds remaining: a stored stamp of 1,000,000 ms gives
								// 1000 s, plus 15 is 1015; at a current time of 1,010,000 ms (1010
								// s), 5 seconds remain and the wait message is formatted with 5.
								// Zero or less lets the reload go ahead.
								final long secondsLeft = ((lastReloadUse.get(player.getName()) / 1000) + reloadInterval) - (System.currentTimeMillis() / 1000);
								if (secondsLeft > 0) {
									player.sendMessage(String.format(ConfigStrings.wait, secondsLeft));
									return true;
								}
							}
							// The stamp is recorded before the config is recreated and read, so a
							// reload that throws still counts toward the cooldown.
							lastReloadUse.put(player.getName(), System.currentTimeMillis());
							CreateConfig.createConfig();
							LoadConfig.readConfig();
							player.sendMessage("§2Перезагрузка плагина успешно завершена. §6by §cVortex");
						} else {
							player.sendMessage(ConfigStrings.noPerm);
						}
					}
					// The help lines are fixed text here and are not taken from ConfigStrings.
					if (args[0].equalsIgnoreCase("help")) {
						if(player.hasPermission("faywarns.user") || player.hasPermission("faywarns.admin") || player.hasPermission("faywarns.warn")) {
							player.sendMessage("§8§l§m----------------");
							player.sendMessage("§e/warn help §5- §aПросмотр страницы помощи");
							player.sendMessage("§e/warn [Игрок] [Сообщение] §5- §aДать предупреждение игроку");
							player.sendMessage("§e/warn my §5- §aПроверить свои предупреждения");
							player.sendMessage("§e/warn see [Игрок] §5- §aПроверить предупреждения игрока");
							player.sendMessage("§e/warn purge §5- §aУбрать все предупреждения");
							player.sendMessage("§e/warn purge [Игрок] §5- §aУбрать предупреждения c игрока");
							player.sendMessage("§e/warn reload §5- §aПерезагрузка плагина");
							player.sendMessage("§8§l§m----------------");
						} else {
							player.sendMessage(ConfigStrings.noPerm);
						}
					}
					if (args[0].equalsIgnoreCase("my")) {
						if (player.hasPermission("faywarns.user") || player.hasPermission("faywarns.admin") || player.hasPermission("faywarns.warn")) {
							// The levels file is loaded into a fresh, empty config. If loading
							// fails, the trace is printed, the lookup below finds no entry, and
							// the player is told they have no warnings.
							File warned = new File(Main.getInstance().getDataFolder(), "warned.yml");
							YamlConfiguration config = new YamlConfiguration();
							try {
								config.load(warned);
							}catch(Exception e) {
								e.printStackTrace();
							}
							// Stored levels are the words one, two and three, matched without
							// regard to case; any other stored value, such as null, sends nothing.
							// The last warning text comes from the main config under the same name
							// and is sent only when present.
							if (config.getString(player.getName()) != null) {
								if(config.getString(player.getName()).equalsIgnoreCase("three")) {
									player.sendMessage(ConfigStrings.three);
									if(Main.getInstance().getConfig().getString(player.getName()) != null) {
										player.sendMessage(ConfigStrings.lastWarn.replace("%message", Main.getInstance().getConfig().getString(player.getName())));
									}
								}
								if(config.getString(player.getName()).equalsIgnoreCase("two")) {
									player.sendMessage(ConfigStrings.two);
									if(Main.getInstance().getConfig().getString(player.getName()) != null) {
										player.sendMessage(ConfigStrings.lastWarn.replace("%message", Main.getInstance().getConfig().getString(player.getName())));
									}
								}
								if(config.getString(player.getName()).equalsIgnoreCase("one")) {
									player.sendMessage(ConfigStrings.one);
									if(Main.getInstance().getConfig().getString(player.getName()) != null) {
										player.sendMessage(ConfigStrings.lastWarn.replace("%message", Main.getInstance().getConfig().getString(player.getName())));
									}
								}
							} else {
								player.sendMessage(ConfigStrings.nowarns);
							}
						} else {
							player.sendMessage(ConfigStrings.noPerm);
						}
					}
					if (args[0].equalsIgnoreCase("purge")) {
						if (player.hasPermission("faywarns.admin") || player.hasPermission("faywarns.warn")) {
							final File warned = new File(Main.getInstance().getDataFolder(), "warned.yml");
							final YamlConfiguration config = new YamlConfiguration();
							// This is the same stamp map as the two-argument purge, so purging all
							// and purging one player share a single 30-second wait.
							if (lastPurgeUse.containsKey(player.getName())) {
								final long secondsLeft = ((lastPurgeUse.get(player.getName()) / 1000) + purgeInterval) - (System.currentTimeMillis() / 1000);
								if (secondsLeft > 0) {
									player.sendMessage(String.format(ConfigStrings.wait, secondsLeft));
									return true;
								}
							}
							lastPurgeUse.put(player.getName(), System.currentTimeMillis());
							// Clearing the ban list, then deleting the file and saving an empty
							// config, leaves warned.yml with no entries, which removes every
							// player's level. Last warning texts in the main config are left as
							// they are.
							Main.getInstance().ban.clear();
							try {
								warned.delete();
								config.save(warned);
								config.load(warned);
							} catch(Exception ex) {
								ex.printStackTrace();
							}
							player.sendMessage(ConfigStrings.purgedAll);
						} else {
							player.sendMessage(ConfigStrings.noPerm);
						}
					}
				}
				if (args.length == 2) {
					if (args[0].equalsIgnoreCase("purge")) {
						final File warned = new File(Main.getInstance().getDataFolder(), "warned.yml");
						final YamlConfiguration config = new YamlConfiguration();
						if (player.hasPermission("faywarns.admin") || player.hasPermission("faywarns.warn")) {
							if (lastPurgeUse.containsKey(player.getName())) {
								final long secondsLeft = ((lastPurgeUse.get(player.getName()) / 1000) + purgeInterval) - (System.currentTimeMillis() / 1000);
								if (secondsLeft > 0) {
									player.sendMessage(String.format(ConfigStrings.wait, secondsLeft));
									return true;
								}
							}
							// The cooldown is stamped before the target lookup, so naming an
							// offline or unknown player still starts the wait.
							lastPurgeUse.put(player.getName(), System.currentTimeMillis());
							// Bukkit's getPlayer also accepts a partial name, unlike the exact
							// lookup used by see, and it finds only online players.
							final Player target = Bukkit.getServer().getPlayer(args[1]);
							if (target == null) {
								player.sendMessage(ConfigStrings.notRight.replace("%player", args[1]));
								return true;
							}
							try {
								config.load(warned);
							}catch(Exception e) {
								e.printStackTrace();
							}
							// A target with no stored level is reported and left unchanged, and
							// the purge still counts against the cooldown.
							if (config.getString(target.getName()) == null) {
								player.sendMessage(ConfigStrings.playerHaveNotWarns);
								return true;
							}
							Main.getInstance().ban.remove(target.getName());
							// Setting the key to null removes the target's level entry. The file
							// is then saved so the next read sees no level; the main config's last
							// warning text is not touched.
							config.set(target.getName(), null);
							try {
								config.save(warned);
								config.load(warned);
							} catch(Exception ex) {
								ex.printStackTrace();
							}
							target.sendMessage(ConfigStrings.purgedMe.replace("%player", player.getName()));
							player.sendMessage(ConfigStrings.purgedPlayer.replace("%player", target.getName()));
						} else {
							player.sendMessage(ConfigStrings.noPerm);
						}
						// Every two-argument purge ends here, so it never reaches the warning path
						// below.
						return true;
					}
					if (args[0].equalsIgnoreCase("see")) {
						if (player.hasPermission("faywarns.admin") || player.hasPermission("faywarns.warn")) {
							// Only an exact online name is accepted here.
							final Player target = Bukkit.getServer().getPlayerExact(args[1]);
							if (target != null) {
								File warned = new File(Main.getInstance().getDataFolder(), "warned.yml");
								YamlConfiguration config = new YamlConfiguration();
								try {
									config.load(warned);
								}catch(Exception e) {
									e.printStackTrace();
								}
								if (config.getString(target.getName()) == null) {
									player.sendMessage(ConfigStrings.playerHaveNotWarns);
									return true;
								}
								// Each recognised level returns right after its message. A stored
								// value other than one, two or three sends nothing and falls to
								// the return true after this branch.
								if (config.getString(target.getName()).equalsIgnoreCase("three")) {
									player.sendMessage(ConfigStrings.seeThree.replace("%player", target.getName()));
									if(Main.getInstance().getConfig().getString(target.getName()) != null) {
										player.sendMessage(ConfigStrings.seeLastWarn.replace("%message", Main.getInstance().getConfig().getString(target.getName())));
									}
									return true;
								}
								if (config.getString(target.getName()).equalsIgnoreCase("two")) {
									player.sendMessage(ConfigStrings.seeTwo.replace("%player", target.getName()));
									if(Main.getInstance().getConfig().getString(target.getName()) != null) {
										player.sendMessage(ConfigStrings.seeLastWarn.replace("%message", Main.getInstance().getConfig().getString(target.getName())));
									}
									return true;
								}
								if (config.getString(target.getName()).equalsIgnoreCase("one")) {
									player.sendMessage(ConfigStrings.seeOne.replace("%player", target.getName()));
									if(Main.getInstance().getConfig().getString(target.getName()) != null) {
										player.sendMessage(ConfigStrings.seeLastWarn.replace("%message", Main.getInstance().getConfig().getString(target.getName())));
									}
									return true;
								}
							} else {
								// The message names args[1] as typed, since no online player
								// matched it exactly.
								player.sendMessage(ConfigStrings.notRight.replace("%player", args[1]));
							}
						} else {
							player.sendMessage(ConfigStrings.noPerm);
						}
						return true;
					}
				}
				if (args.length >= 2) {
					// Also reached by purge and see calls with more than two arguments.
					if (player.hasPermission("faywarns.admin") || player.hasPermission("faywarns.warn")) {
						// Reached when the first word is neither purge nor see with exactly two
						// arguments, and by purge or see with more. For the warning path, args[0]
						// is taken as the target name.
						final File warned = new File(Main.getInstance().getDataFolder(), "warned.yml");
						final YamlConfiguration config = new YamlConfiguration();
						if (lastWarnUse.containsKey(player.getName())) {
							final long secondsLeft = ((lastWarnUse.get(player.getName()) / 1000) + warnInterval) - (System.currentTimeMillis() / 1000);
							if (secondsLeft > 0) {
								player.sendMessage(String.format(ConfigStrings.wait, secondsLeft));
								return true;
							}
						}
						// The warn cooldown is stamped before the target is checked, so an unknown
						// name still starts the 5-second wait.
						lastWarnUse.put(player.getName(), System.currentTimeMillis());
						// A purge call with three or more arguments stops here with false after
						// the warn stamp has been recorded.
						if (args[0].equalsIgnoreCase("purge")) {
							return false;
						}
						else if (player.getServer().getPlayer(args[0]) != null) {
							// The same partial-name lookup as the condition above is repeated to
							// get the target.
							final Player target = player.getServer().getPlayer(args[0]);
							final StringBuilder msg = new StringBuilder();
							// Joins every argument after the name with single spaces; for example,
							// warn Steve spam in chat gives the message "spam in chat".
							for(int i = 1; i < args.length; i++) {
								if(i > 1) {
									msg.append(" ");
								}
								msg.append(args[i]);
							}
						    String msgchecked = msg.toString();
							if (msgchecked == null) {
								player.sendMessage(ConfigStrings.noMessage);
								return true;
							}
							if (msgchecked != null) {
								if ("three".equalsIgnoreCase(config.getString(target.getName()))) {
									try {
										config.load(warned);
									}catch(Exception e5) {
										e5.printStackTrace();
									}
									if (config.getString(target.getName()) == null) {
										NullWarn.nullWarn(player, target, msgchecked, config, warned);
										return false;
									}
									if (config.getString(target.getName()).equalsIgnoreCase("null")) {
										NullWarn.nullWarn(player, target, msgchecked, config, warned);
										return false;
									}
									if (config.getString(target.getName()).equalsIgnoreCase("one")) {
										FirstWarn.firstWarn(player, target, msgchecked, config, warned);
										return false;
									}
									if (config.getString(target.getName()).equalsIgnoreCase("two")) {
										SecondWarn.secondWarn(player, target, msgchecked, config, warned);
										return false;
									}
									if (config.getString(target.getName()).equalsIgnoreCase("three")) {
										ThirdWarn.thirdWarn(player, target, msgchecked, config, warned);
										return false;
									}
								}
								if ("two".equalsIgnoreCase(config.getString(target.getName()))) {
									try {
										config.load(warned);
									}catch(Exception e5) {
										e5.printStackTrace();
									}
									if (config.getString(target.getName()) == null) {
										NullWarn.nullWarn(player, target, msgchecked, config, warned);
										return false;
									}
									if (config.getString(target.getName()).equalsIgnoreCase("null")) {
										NullWarn.nullWarn(player, target, msgchecked, config, warned);
										return false;
									}
									if (config.getString(target.getName()).equalsIgnoreCase("one")) {
										FirstWarn.firstWarn(player, target, msgchecked, config, warned);
										return false;
									}
									if (config.getString(target.getName()).equalsIgnoreCase("two")) {
										SecondWarn.secondWarn(player, target, msgchecked, config, warned);
										return false;
									}
									if (config.getString(target.getName()).equalsIgnoreCase("three")) {
										ThirdWarn.thirdWarn(player, target, msgchecked, config, warned);
										return false;
									}
								}
								if ("one".equalsIgnoreCase(config.getString(target.getName()))) {
									try {
										config.load(warned);
									}catch(Exception e5) {
										e5.printStackTrace();
									}
									if (config.getString(target.getName()) == null) {
										NullWarn.nullWarn(player, target, msgchecked, config, warned);
										return false;
									}
									if (config.getString(target.getName()).equalsIgnoreCase("null")) {
										NullWarn.nullWarn(player, target, msgchecked, config, warned);
										return false;
									}
									if (config.getString(target.getName()).equalsIgnoreCase("one")) {
										FirstWarn.firstWarn(player, target, msgchecked, config, warned);
										return false;
									}
									if (config.getString(target.getName()).equalsIgnoreCase("two")) {
										SecondWarn.secondWarn(player, target, msgchecked, config, warned);
										return false;
									}
									if (config.getString(target.getName()).equalsIgnoreCase("three")) {
										ThirdWarn.thirdWarn(player, target, msgchecked, config, warned);
										return false;
									}
								}
								// The levels file is read here, and the stored level picks the
								// handler. The text null or no entry goes to NullWarn, one to
								// FirstWarn, two to SecondWarn and three to ThirdWarn, each
								// receiving the loaded config and the file.
								try {
									config.load(warned);
								}catch(Exception e5) {
									e5.printStackTrace();
								}
								if (config.getString(target.getName()) != null) {
									if (config.getString(target.getName()).equalsIgnoreCase("null")) {
										NullWarn.nullWarn(player, target, msgchecked, config, warned);
										return false;
									}
									if (config.getString(target.getName()).equalsIgnoreCase("one")) {
										FirstWarn.firstWarn(player, target, msgchecked, config, warned);
										return false;
									}
									if (config.getString(target.getName()).equalsIgnoreCase("two")) {
										SecondWarn.secondWarn(player, target, msgchecked, config, warned);
										return false;
									}
									if (config.getString(target.getName()).equalsIgnoreCase("three")) {
										ThirdWarn.thirdWarn(player, target, msgchecked, config, warned);
										return false;
									}
									else {return true;}
								}
								else{
									// A target with no entry at all is treated like the stored
									// text null and passed to NullWarn.
									NullWarn.nullWarn(player, target, msgchecked, config, warned);
									return false;
								}
							}
							return true;
						}
						else {
							// The message names args[0] as typed, since getPlayer found no online
							// match for it.
							player.sendMessage(ConfigStrings.notRight.replace("%player", args[0]));
							return true;
						}
					}
					else {
						// Any caller without the admin or warn permission gets this message
						// whatever the arguments, including see or purge with extra words.
						player.sendMessage(ConfigStrings.noPerm);
						return true;
					}
				}
				return true;
			} return true;
		} return false;
	}
}
