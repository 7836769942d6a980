package it.zallavo.entrate.sco.modUNICOPF2012;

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

/** The CS contribution of Unico PF 2012 checked (system 1) against the declared amounts. */
class QuadroCSTest {

	/**
	 * Total income 310000 plus the withheld 600, below the 320000 already subject on RC line 14:
	 * the base is 0, so no tax and the withheld 600 is the credit.
	 */
	@Test
	void baseImponibileNonNegativa() {
		Dichiarazione dich = new Dichiarazione();
		String[] codVal = { "RN001005", "310000", "RC014001", "320000", "RC014002", "600", "CS001001", "310000",
				"CS001002", "600", "CS001003", "310600", "CS001004", "320000", "CS002002", "600", "CS002006", "600" };
		for (int i = 0; i < codVal.length; i += 2)
			dich.scriviValoreCampo(codVal[i] + "00000001", codVal[i + 1]);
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
			new QuadroCS(d, new ContenutoDocumento(new RecordParser(new Vector<>(Collections.nCopies(200, ""))), dich), "CS").liquida();
		} finally {
			BaseTelem.currentSystem = system;
		}
		assertEquals(List.of(), dgn);
	}
}
