/*
 * Recomputes the two net amounts of every RV row in each module: column 008 is 005 + 006 − 007 and
 * column 013 is 010 + 011 − 012. Each is floored at zero, inserted and checked against the
 * declared value. Rows also get a presence check on 001 and a check on 002 that depends on column
 * 003. Every diagnostic here is at CONFERMA level.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneRiconciliazione extends Sezione {
	public SezioneRiconciliazione(ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(doc, "RV", numMaxMod, primaRiga, ultimaRiga);
	}
	protected void liquidaComponente () {
	long calcolato = 0;
		for (int mm = 1; mm <= getNumMaxMod(); mm++) {
			String modulo = Util.formNum(8, mm);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				// Both computed columns are zeroed for every row, so rows absent from the
				// declaration keep zero.
				inserisciCampo(quadro + riga + "008" + modulo, 0.0);
				inserisciCampo(quadro + riga + "013" + modulo, 0.0);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					String codice = quadro + riga + "001" + modulo;
					if (!doc.dich.esisteCampo(codice)) {
						DIA(Costanti.CONFERMA, "1016", codice, "");
					}
					codice = quadro + riga + "002" + modulo;
					// Column 002 is required unless 003 equals 1, and it is flagged (4202) when
					// present alongside 1.
					if (!doc.dich.esisteCampo(codice) && L(quadro + riga + "003" + modulo) != 1) {
						DIA(Costanti.CONFERMA, "1016", codice, "");
					}
					if (doc.dich.esisteCampo(codice) && L(quadro + riga + "003" + modulo) == 1) {
						DIA(Costanti.CONFERMA, "4202", codice, S(codice));
					}
					codice = quadro + riga + "007" + modulo;
					// Column 007 may not exceed 005 + 006 (5553); for example, 100 + 50 − 30
					// leaves 120 in 008.
					calcolato = L(quadro + riga + "005" + modulo) + L(quadro + riga + "006" + modulo);
					if (L(codice) > calcolato) {
						DIA(Costanti.CONFERMA, "5553", codice, S(codice), calcolato);
					}
					codice = quadro + riga + "008" + modulo;
					calcolato = L(quadro + riga + "005" + modulo) + L(quadro + riga + "006" + modulo) - L(quadro + riga + "007" + modulo);
					if (calcolato < 0) {
						calcolato = 0;
					}
					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA, 3);
					codice = quadro + riga + "012" + modulo;
					calcolato = L(quadro + riga + "010" + modulo) + L(quadro + riga + "011" + modulo);
					if (L(codice) > calcolato) {
						DIA(Costanti.CONFERMA, "5553", codice, S(codice), calcolato);
					}
					codice = quadro + riga + "013" + modulo;
					// The second block follows the same rule, with 012 capped by 010 + 011 and the
					// result floored at zero in 013.
					calcolato = L(quadro + riga + "010" + modulo) + L(quadro + riga + "011" + modulo) - L(quadro + riga + "012" + modulo);
					if (calcolato < 0) {
						calcolato = 0;
					}
					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA, 3);
				}
			}
		}
	}
}
