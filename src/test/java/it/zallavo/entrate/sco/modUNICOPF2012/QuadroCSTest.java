package it.zallavo.entrate.sco.modUNICOPF2012;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.sco.generale2012.Controllo;
import it.zallavo.entrate.sco.liquidatori2012.Inf;

/** The CS contribution of Unico PF 2012 checked (system 1) against the declared amounts. */
class QuadroCSTest {

	/**
	 * Total income 310000 plus the withheld 600, below the 320000 already subject on RC line 14:
	 * the base is 0, so no tax and the withheld 600 is the credit.
	 */
	@Test
	void baseImponibileNonNegativa() {
		assertEquals(List.of(), Controllo.diagnostici(new Inf(), (d, doc) -> new QuadroCS(d, doc, "CS").liquida(),
				"RN00100500000001", "310000", "RC01400100000001", "320000", "RC01400200000001", "600", "CS00100100000001", "310000",
				"CS00100200000001", "600", "CS00100300000001", "310600", "CS00100400000001", "320000", "CS00200200000001", "600",
				"CS00200600000001", "600"));
	}
}
