/*
 * Checks the warning ladder. The first three warnings are stored in warned.yml as one, two and
 * three, and a reason repeated for the same player is refused. The fourth warning kicks the
 * player, runs the default ban command and removes his key. Other tests show that repeated reasons
 * count per player and that the warn interval holds back a second warning.
 */
package me.ixribex.faywarn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WarnTest {
	@TempDir
	File folder;

	@Test
	void threeWarningsAreKeptAndTheFourthBans() throws Exception {
		StandIn server = StandIn.configured(folder);
		String out = server.type("join Admin faywarns.warn", "join Steve faywarns.user", "Admin /warn Steve spam");
		assertTrue(out.contains("[Steve] §4Вы получили первое предупреждение от §6Admin§e: §f§ospam\n"), out);
		assertTrue(out.contains("[Admin] §cИгроку выдано 1-е предупреждение!\n"), out);
		assertEquals("one", server.load("warned.yml").getString("Steve"));

		out = server.type("Admin /warn Steve spam");
		// Repeating spam for Steve is refused, and his level stays at one.
		assertTrue(out.startsWith("[Admin] §cНельзя писать одинаковые предупреждения!\n"), out);
		assertEquals("one", server.load("warned.yml").getString("Steve"));

		// A reason of several words is kept whole.
		out = server.type("Admin /warn Steve flood in chat");
		assertTrue(out.contains("[Steve] §4Вы получили второе предупреждение от §6Admin§e: §f§oflood in chat\n"), out);
		assertTrue(out.contains("[Admin] §cИгроку выдано 2-е предупреждение!\n"), out);
		assertEquals("two", server.load("warned.yml").getString("Steve"));

		out = server.type("Admin /warn Steve grief");
		assertTrue(out.contains("[Steve] §4Вы получили третье предупреждение от §6Admin§e: §f§ogrief\n"), out);
		assertTrue(out.contains("[Admin] §cИгроку выдано 3-е предупреждение!\n"), out);
		assertEquals("three", server.load("warned.yml").getString("Steve"));

		out = server.type("Admin /warn Steve cheats");
		assertTrue(out.contains("[Steve] kicked: §4Вы получили слишком много предупреждений! БАН! §e:§f§ocheats\n"), out);
		// With the default config the ban command is tempban Steve 1 week, which this server
		// reports as unknown.
		assertTrue(out.contains("[CONSOLE] Unknown command: tempban Steve 1 week\n"), out);
		assertTrue(out.contains("[Admin] §cИгрок имел много предупреждений, и был забанен!\n"), out);
		// The ban removes Steve's key instead of storing a fourth level.
		assertNull(server.load("warned.yml").getString("Steve"));

		out = server.type("Admin /warn Steve again");
		// The kick took Steve offline, so he can no longer be warned.
		assertTrue(out.startsWith("[Admin] §4§oSteve §6§oСейчас §c§oоффлайн"), out);
		// Steve can join again here, unlike in LoginTest, where the ban command is set to kick.
		assertTrue(server.type("join Steve").startsWith("Steve joined the game"));
		out = server.type("join Alex faywarns.user", "Alex /warn Admin spam");
		// faywarns.user alone cannot warn others.
		assertTrue(out.endsWith("[Alex] §cУ вас нет разрешения для выполнения этой команды!\n"), out);
	}

	@Test
	void aReasonAnotherPlayerWasWarnedForIsAllowed() throws Exception {
		StandIn server = StandIn.configured(folder);
		// Alex is given b, a, c and d, four reasons different from each other, so his fourth
		// warning bans him although Steve got a, c and d too.
		String out = server.type("join Admin faywarns.warn", "join Steve", "join Alex", "Admin /warn Steve a", "Admin /warn Alex b",
				"Admin /warn Alex a", "Admin /warn Steve c", "Admin /warn Alex c", "Admin /warn Steve d", "Admin /warn Alex d");
		assertTrue(out.contains("[Alex] kicked: "), out);
		assertNull(server.load("warned.yml").getString("Alex"));
	}

	@Test
	void aSecondWarningWaitsTheInterval() throws Exception {
		StandIn server = StandIn.configured(folder, "interval-to-use-warn", 100);
		String out = server.type("join Mod faywarns.admin", "join Alex", "Mod /warn Alex spam", "Mod /warn Alex flood");
		// Mod holds faywarns.admin, yet flood is still held back by the 100-second interval.
		assertTrue(out.matches("(?s).*\\[Mod\\] §cПодождите (99|100) секунд\\(ы\\) перед следующим использованием!\n"), out);
		assertEquals("one", server.load("warned.yml").getString("Alex"));
	}
}
