package it.zallavo.entrate.sco.modUNICO2012;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.resources.RecordParser;

/** The 5% tax on real estate fund shares of Unico 2012 checked (system 1) against the declared amounts. */
class SezioneImpostaPartecipazioneFondoInvestimentoImmobiliareTest {

	/** RQ row 51 filled in module 2 only: its 5% of 1000 and the row 53 total of 50 match. */
	@Test
	void secondoModuloLiquidato() {
		Dichiarazione dich = new Dichiarazione();
		dich.scriviValoreCampo("RQ05100100000002", "1");
		dich.scriviValoreCampo("RQ05100200000002", "1");
		dich.scriviValoreCampo("RQ05100300000002", "1000");
		dich.scriviValoreCampo("RQ05100400000002", "50");
		dich.scriviValoreCampo("RQ05300400000001", "50");
		List<String> dgn = new ArrayList<>();
		Trace d = new Trace() {
			public void scriviDiagnostici(String record) {
				dgn.add(record);
			}
		};
		d.newIstance(new Inf());
		int system = BaseTelem.currentSystem;
		BaseTelem.currentSystem = 1;
		try {
			new SezioneImpostaPartecipazioneFondoInvestimentoImmobiliare(d,
					new ContenutoDocumento(new RecordParser(new Vector<>(Collections.nCopies(200, ""))), dich), "RQ", 2, 51).liquida();
		} finally {
			BaseTelem.currentSystem = system;
		}
		assertEquals(List.of(), dgn);
	}
}
