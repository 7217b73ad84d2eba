/*
 * Checks that a command listed under one of the per-level config keys is refused only once the
 * player has that many warnings, whatever its case or arguments.
 */
package me.ixribex.faywarn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlockTest {
	@TempDir
	File folder;

	@Test
	void listedCommandsAreBarredAtTheirLevel() throws Exception {
		StandIn server = StandIn.configured(folder, "disabled-commands-after-first-warn", List.of("/spawn"),
				"disabled-commands-after-second-warn", List.of("/home"), "disabled-commands-after-third-warn", List.of("/tpa"));
		String barred = "[Steve] &cВы не можете использовать эту команду, так как у Вас имеются предупреждения!\n";
		server.type("join Admin faywarns.warn", "join Steve");
		// Before any warning, /spawn reaches the server's dispatcher, which has no such command.
		assertEquals("[Steve] Unknown command: spawn\n", server.type("Steve /spawn"));
		server.type("Admin /warn Steve a");
		// Neither a capital letter nor a trailing argument gets past the check.
		assertEquals(barred + barred + barred, server.type("Steve /spawn", "Steve /Spawn", "Steve /spawn here"));
		assertEquals("[Steve] Unknown command: home\n", server.type("Steve /home"));
		server.type("Admin /warn Steve b");
		assertEquals(barred, server.type("Steve /home"));
		server.type("Admin /warn Steve c");
		assertEquals(barred, server.type("Steve /tpa"));
	}
}
