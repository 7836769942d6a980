package it.zallavo.entrate.sco.modUNICOPF2012;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.resources.RecordParser;

/** The RN summary of Unico PF 2012 computed in assistance (system 0). */
class QuadroRNTest {

	/**
	 * Employment income 12000 with 3000 of LSU, RB income 4000 and a main-home deduction of 4000:
	 * 16000 - 3000 - 4000 = 9000 is within 9296, so LSU income and its 500 withheld stay out of the
	 * total and of the withholdings.
	 */
	@Test
	void sogliaLSUConDeduzioneAbitazionePrincipale() {
		Dichiarazione dich = new Dichiarazione();
		dich.scriviValoreCampo("RC00500100000001", "3000");
		dich.scriviValoreCampo("RC00500200000001", "12000");
		dich.scriviValoreCampo("RC01100100000001", "500");
		dich.scriviValoreCampo("RB00100100000001", "4000");
		dich.scriviValoreCampo("RB01001100000001", "4000");
		dich.scriviValoreCampo("XN00200100000001", "4000");
		Trace d = new Trace() {
			public void scriviDiagnostici(String record) {
			}
		};
		Inf inf = new Inf();
		inf.ASSISTENZA = true;
		d.newIstance(inf);
		int system = BaseTelem.currentSystem;
		BaseTelem.currentSystem = 0;
		try {
			new QuadroRN(d, new ContenutoDocumento(new RecordParser(new Vector<>(Collections.nCopies(300, ""))), dich), "RN").liquida();
		} finally {
			BaseTelem.currentSystem = system;
		}
		assertEquals(0, Long.parseLong(dich.prendiValoreCampo("RN03200400000001").trim()));
	}
}
