/*
 * Checks that ModelloInfo gives an empty CCC model code, without failing, when the Trace name has
 * three characters and the second argument is empty.
 */
package it.zallavo.entrate.sco.generale2013;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.sco.generale2012.Trace;

class ModelloInfoTest {

	@Test
	void aShortNameWithoutAFiveCharacterFallbackGivesNoCode() {
		Trace d = new Trace() {
		};
		d.setNomeDgn("DGN");
		assertEquals("", new ModelloInfo(d, "").getCodiceModelloCCC());
	}
}
