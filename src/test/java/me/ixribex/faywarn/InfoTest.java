/*
 * Checks the three ways a warning level and last reason are shown: /warn my for oneself, /warn see
 * for another player, and the banner sent on join. Each test starts the server through
 * StandIn.configured, so every interval is 0 and warnings given in a row are not delayed.
 */
package me.ixribex.faywarn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InfoTest {
	@TempDir
	File folder;

	@Test
	void myShowsOnesOwnLevelAndLastReason() throws Exception {
		StandIn server = StandIn.configured(folder);
		// faywarns.warn lets Admin give the warning that changes Steve's answer.
		server.type("join Admin faywarns.warn", "join Steve faywarns.user");
		assertEquals("[Steve] §aУ Вас нет предупреждений!\n", server.type("Steve /warn my"));
		server.type("Admin /warn Steve spam");
		assertEquals("[Steve] §eУ вас имеется одно предупреждение! Не нарушайте правила сервера!\n"
				+ "[Steve] §6Ваше последнее предупреждение - §f§ospam\n", server.type("Steve /warn my"));
	}

	@Test
	void seeShowsAPlayersLevelAndLastReason() throws Exception {
		StandIn server = StandIn.configured(folder);
		server.type("join Admin faywarns.admin", "join Steve faywarns.user");
		assertEquals("[Admin] §aУ этого игрока нет предупреждений!\n", server.type("Admin /warn see Steve"));
		server.type("Admin /warn Steve spam", "Admin /warn Steve flood");
		assertEquals("[Admin] §eУ игрока Steve имеется два предупреждения\n"
				+ "[Admin] §6Его последнее предупреждение - §f§oflood\n", server.type("Admin /warn see Steve"));
		// Seeker is online but never warned, and Bob never joined, so looking up Bob ends the
		// output with the offline message.
		String out = server.type("join Seeker", "Admin /warn see Bob");
		assertTrue(out.endsWith("[Admin] §4§oBob §6§oСейчас §c§oоффлайн§6§o, или Вы неправильно написали §4§oник§6§o!\n"), out);
		// An online player with no warnings has no key in warned.yml.
		assertNull(server.load("warned.yml").getString("Seeker"));
		// faywarns.user alone does not allow /warn see.
		assertTrue(server.type("Steve /warn see Admin").startsWith("[Steve] §cУ вас нет разрешения"));
	}

	@Test
	void joinShowsTheBannerWithLevelAndLastReason() throws Exception {
		StandIn server = StandIn.configured(folder);
		server.type("join Admin faywarns.warn", "join Steve", "Admin /warn Steve spam", "Admin /warn Steve flood",
				"Admin /warn Steve grief");
		// Steve joins with no permissions, so only the join line is printed and no banner follows.
		assertEquals("Steve joined the game\n", server.type("join Steve"));
		// Joining again with faywarns.user brings the banner with level three and the last reason,
		// grief.
		String out = server.type("join Steve faywarns.user");
		assertTrue(out.contains("[Steve]         §2Плагин предупреждений §4Fay§eWarns\n"
				+ "[Steve] §4У Вас имеется три предупреждения! Не нарушайте правила сервера!\n"
				+ "[Steve] §6Ваше последнее предупреждение - §f§ogrief\n"), out);
		out = server.type("join Alex faywarns.user");
		assertTrue(out.contains("[Alex]               §aУ Вас нет предупреждений!\n"), out);
	}
}
