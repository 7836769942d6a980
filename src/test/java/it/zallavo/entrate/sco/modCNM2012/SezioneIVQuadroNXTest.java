package it.zallavo.entrate.sco.modCNM2012;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.sco.generale2012.Controllo;

/** Section IV of the NX form of CNM 2012 checked (system 1) against the declared total. */
class SezioneIVQuadroNXTest {

	/** Two modules of 100 each and a declared total of 200 on row 28: no diagnostic. */
	@Test
	void totaleDiDueModuliControllatoUnaVolta() {
		assertEquals(List.of(), Controllo.diagnostici(new InfCNM(), (d, doc) -> new SezioneIVQuadroNX(d, doc, 2).liquida(),
				"NX02200100000001", "1", "NX02200300000001", "100", "NX02200100000002", "1", "NX02200300000002", "100",
				"NX02800100000001", "200"));
	}
}
