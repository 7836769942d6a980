/*
 * Computes quadro RN of Unico PF 2011 in assistance from RC, RB and XN fields and checks the total
 * written to RN row 1 column 4. The run depends on process-wide state: BaseTelem.currentSystem,
 * Costanti.ASSISTENZA and the Trace set on Diagnostici.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.resources.RecordParser;

/** The RN summary of Unico PF 2011 computed in assistance (system 0). */
class QuadroRNTest {

	/**
	 * Employment income 12000 with 3000 of LSU, RB income 4000 and a main-home deduction of 4000:
	 * 16000 - 3000 - 4000 = 9000 is within 9296, so LSU income stays out of the total, 13000.
	 */
	@Test
	void sogliaLSUConDeduzioneAbitazionePrincipale() {
		Dichiarazione dich = new Dichiarazione();
		dich.scriviValoreCampo("RC00500100000001", "3000");
		dich.scriviValoreCampo("RC00500200000001", "12000");
		dich.scriviValoreCampo("RB00100100000001", "4000");
		dich.scriviValoreCampo("RB01100800000001", "4000");
		dich.scriviValoreCampo("XN00200100000001", "4000");
		// This Trace discards every diagnostic record, so only the computed field is checked.
		Diagnostici.setTraccia(new Trace() {
			public void scriviDiagnostici(String record) {
			}
		});
		int system = BaseTelem.currentSystem;
		// Both statics are saved first and restored in finally, so a failing liquidation still
		// leaves them as other tests found them.
		boolean assistenza = Costanti.ASSISTENZA;
		BaseTelem.currentSystem = 0;
		Costanti.ASSISTENZA = true;
		try {
			new QuadroRN(new ContenutoDocumento(new RecordParser(new Vector<>(Collections.nCopies(300, ""))), dich), "RN").liquida();
		} finally {
			BaseTelem.currentSystem = system;
			Costanti.ASSISTENZA = assistenza;
		}
		// The expected total is 12000 + 4000 - 3000. The value is trimmed first because
		// Long.parseLong rejects surrounding spaces.
		assertEquals(13000, Long.parseLong(dich.prendiValoreCampo("RN00100400000001").trim()));
	}
}
