/*
 * Checks that this Util.accorciaFrase also leaves text whole when it fits, even at exactly 15 of
 * 15 characters.
 */
package it.zallavo.entrate.sco.common.v2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UtilTest {

	@Test
	void accorciaFraseKeepsTextThatFits() {
		assertEquals("Credito", Util.accorciaFrase("Credito", 40, 6));
		assertEquals("Credito ricerca", Util.accorciaFrase("Credito ricerca", 15, 6));
	}
}
