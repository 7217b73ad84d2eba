/*
 * Checks that a player banned by a fourth warning is refused at login, that the configured ban
 * command runs at the console with %player replaced by the name, and that a full purge empties the
 * plugin's ban collection.
 */
package me.ixribex.faywarn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoginTest {
	@TempDir
	File folder;

	@Test
	void aPlayerBannedByTheFourthWarningIsRefused() throws Exception {
		StandIn server = StandIn.configured(folder, "command-when-player-is-banned", "kick %player");
		String out = server.type("join Admin faywarns.warn", "join Steve", "Admin /warn Steve a", "Admin /warn Steve b",
				"Admin /warn Steve c", "Admin /warn Steve d");
		// kick is not a command of this server, so the "Unknown command" line shows the ban
		// command was dispatched.
		assertTrue(out.contains("[CONSOLE] Unknown command: kick Steve\n"), out);
		assertEquals("[Steve] login refused: §4Вы получили слишком много предупреждений! БАН! §e:§f§o%message\n",
				server.type("join Steve faywarns.user"));

		server.type("Admin /warn purge");
		assertTrue(Main.getInstance().ban.isEmpty());
	}
}
