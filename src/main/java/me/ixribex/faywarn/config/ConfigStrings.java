/*
 * Shared message table for the warning commands: public static String fields, grouped by purpose,
 * hold chat texts and the ban command line, and any class may read or reassign them. The %player
 * and %message tokens, and the %s in wait, stay unfilled in these fields.
 */
package me.ixribex.faywarn.config;

/**
 * Compiled-in defaults. CreateConfig writes them to config.yml only when that file is absent.
 * LoadConfig then overwrites each field whose key the file has with its value, with '&' replaced
 * by '§'. Until LoadConfig runs, these fields hold raw '&' codes.
 */
public class ConfigStrings {
	/* DEFAULT WARNS */
	public static String nowarns = "&aУ Вас нет предупреждений!";
	/**
	 * Stored under the keys have-one-warn-join, have-two-warns-join and have-three-warns-join;
	 * note the singular 'warn' in the first key only.
	 */
	public static String one = "&eУ вас имеется одно предупреждение! Не нарушайте правила сервера!";
	public static String two = "&cУ Вас имеется два предупреждения! Не нарушайте правила сервера!";
	public static String three = "&4У Вас имеется три предупреждения! Не нарушайте правила сервера!";
	
	/* OTHER STRINGS */
	public static String notEnoughArgs =  "&cМало аргументов! &4Правильное использование - &e/warn [Игрок] [Сообщение]";
	/**
	 * Keep the %s: unlike the named %player and %message tokens in the other texts, it is a
	 * positional Formatter-style placeholder.
	 */
	public static String wait = "&cПодождите %s секунд(ы) перед следующим использованием!";
	public static String lastWarn = "&6Ваше последнее предупреждение - &f&o%message";
	public static String purgedAll = "&6Все предупреждения с игроков &cсняты";
	public static String purgedMe = "&aПоздравляем! С Вас сняты все предупреждения игроком &6%player";
	public static String purgedPlayer = "&6Все предупреждения с игрока &4%player &cсняты!";
	public static String noMessage = "&cВы должны написать сообщение! &4Правильное использование - &e/warn [Игрок] [Сообщение]";
	/**
	 * Carries %message but no %player, unlike the getFirst to getThird texts, which carry both.
	 */
	public static String aLotOfWarns = "&4Вы получили слишком много предупреждений! БАН! &e:&f&o%message";
	public static String wasBanned = "&cИгрок имел много предупреждений, и был забанен!";
	public static String notAllowed = "&cНельзя писать одинаковые предупреждения!";
	
	/* WARN MSGS */
	public static String third = "&cИгроку выдано 3-е предупреждение!";
	public static String second = "&cИгроку выдано 2-е предупреждение!";
	public static String first = "&cИгроку выдано 1-е предупреждение!";
	public static String notRight = "&4&o%player &6&oСейчас &c&oоффлайн&6&o, или Вы неправильно написали &4&oник&6&o!";
	
	/* PLAYER GET WARNS */
	public static String getFirst = "&4Вы получили первое предупреждение от &6%player&e: &f&o%message";
	/**
	 * getFirst, getSecond and getThird differ only in the ordinal word; each uses both %player and
	 * %message.
	 */
	public static String getSecond = "&4Вы получили второе предупреждение от &6%player&e: &f&o%message";
	public static String getThird = "&4Вы получили третье предупреждение от &6%player&e: &f&o%message";

	/* INFO WARNS */
	public static String playerHaveNotWarns = "&aУ этого игрока нет предупреждений!";
	/**
	 * The three see texts carry only %player; the last warning's text goes through seeLastWarn's
	 * %message instead.
	 */
	public static String seeThree = "&eУ игрока %player имеется три предупреждения";
	public static String seeTwo = "&eУ игрока %player имеется два предупреждения";
	public static String seeOne = "&eУ игрока %player имеется одно предупреждение";
	public static String seeLastWarn = "&6Его последнее предупреждение - &f&o%message";
	
	/* COMMAND WARNS */
	public static String commandsDisabled = "&cВы не можете использовать эту команду, так как у Вас имеются предупреждения!";
	
	/* COMMANDS */
	public static String commandInBan = "tempban %player 1 week";
	
	/* PERMISSONS */
	public static String noPerm = "&cУ вас нет разрешения для выполнения этой команды!";
}
