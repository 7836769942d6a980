package it.zallavo.entrate.sco.modUNICO2012;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.sco.generale2012.Controllo;
import it.zallavo.entrate.sco.liquidatori2012.Inf;

/** The 5% tax on real estate fund shares of Unico 2012 checked (system 1) against the declared amounts. */
class SezioneImpostaPartecipazioneFondoInvestimentoImmobiliareTest {

	/** RQ row 51 filled in module 2 only: its 5% of 1000 and the row 53 total of 50 match. */
	@Test
	void secondoModuloLiquidato() {
		assertEquals(List.of(), Controllo.diagnostici(new Inf(),
				(d, doc) -> new SezioneImpostaPartecipazioneFondoInvestimentoImmobiliare(d, doc, "RQ", 2, 51).liquida(),
				"RQ05100100000002", "1", "RQ05100200000002", "1", "RQ05100300000002", "1000", "RQ05100400000002", "50",
				"RQ05300400000001", "50"));
	}
}
