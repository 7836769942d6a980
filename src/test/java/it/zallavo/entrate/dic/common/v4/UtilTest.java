/*
 * Checks that Util.accorciaFrase keeps fitting text unchanged, including text of exactly the
 * limit, 15 characters.
 */
package it.zallavo.entrate.dic.common.v4;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UtilTest {

	@Test
	void accorciaFraseKeepsTextThatFits() {
		assertEquals("Credito", Util.accorciaFrase("Credito", 40, 6));
		assertEquals("Credito ricerca", Util.accorciaFrase("Credito ricerca", 15, 6));
	}
}
