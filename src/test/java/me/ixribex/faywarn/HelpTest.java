/*
 * Checks what /warn prints with no arguments, and that /warn help is shown to a player with
 * faywarns.user but refused to one with no permissions.
 */
package me.ixribex.faywarn;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HelpTest {
	@TempDir
	File folder;

	@Test
	void warnAloneSaysTooFewArgumentsThenTheUsage() throws Exception {
		// endsWith is used because the join line is printed first.
		String out = StandIn.configured(folder).type("join Steve", "Steve /warn");
		assertTrue(out.endsWith("[Steve] §cМало аргументов! §4Правильное использование - §e/warn [Игрок] [Сообщение]\n"
				+ "[Steve] /warn help\n"), out);
	}

	@Test
	void helpNeedsAPermission() throws Exception {
		StandIn server = StandIn.configured(folder);
		String out = server.type("join Steve faywarns.user", "Steve /warn help");
		assertTrue(out.contains("[Steve] §e/warn help §5- §aПросмотр страницы помощи\n"), out);
		// Alex joins with no permissions, so the refusal is the last line printed.
		assertTrue(server.type("join Alex", "Alex /warn help").endsWith("joined the game\n[Alex] §cУ вас нет разрешения для выполнения этой команды!\n"));
	}
}
