/*
 * Recomputes the RQ section module by module, for each module up to getNumMaxMod. On the first row
 * it derives three percentage amounts, and it checks the three following rows, adding to two
 * running totals. After the loop, both totals and a product derived from the second are written to
 * module 00000001 and checked against the declared values.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class SezioneRiallineamentoIASIFRS extends Sezione {

	protected void liquidaComponente() {
		long totale1 = 0L, totale2 = 0L, calcolato = 0L;
		// totale1 and totale2 span all modules, so they live outside the loop.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			String riga = Util.formNum(3, primaRiga);
			String codice;
			codice = quadro + riga + "001" + modello;
			codice = quadro + riga + "004" + modello;
			// Zero is inserted first and replaced only when column 002 is positive; for example,
			// 10000 in 002 and 12.5 in 003 give round(10000 × 12.5 / 100) = 1250.
			inserisciCampo(codice, 0.0D);
			if (L(quadro + riga + "002" + modello) > 0L) {
				calcolato = Math.round(
						L(quadro + riga + "002" + modello) * D(quadro + riga + "003" + modello) / 100.0D);
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
				totale1 += calcolato;
			}
			codice = quadro + riga + "007" + modello;
			inserisciCampo(codice, 0.0D);
			// Columns 007 and 009 share column 005 as their base, with rates taken from 006 and
			// 008 respectively.
			if (L(quadro + riga + "005" + modello) > 0L) {
				calcolato = Math.round(
						L(quadro + riga + "005" + modello) * D(quadro + riga + "006" + modello) / 100.0D);
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
				totale1 += calcolato;
			}
			codice = quadro + riga + "009" + modello;
			inserisciCampo(codice, 0.0D);
			if (L(quadro + riga + "005" + modello) > 0L) {
				calcolato = Math.round(
						L(quadro + riga + "005" + modello) * D(quadro + riga + "008" + modello) / 100.0D);
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
				totale1 += calcolato;
			}
			// Rows primaRiga+1 to +3 are checked only when present in the module. Column 002 must
			// then exist, else 1016, and column 003 is added to totale2 whether or not 002 was
			// found.
			for (int r = primaRiga + 1; r <= primaRiga + 3; r++) {
				riga = Util.formNum(3, r);
				codice = quadro + riga + "002" + modello;
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					if (!doc.esisteCampo(codice)) {
						DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
					}
					codice = quadro + riga + "003" + modello;

					totale2 += L(codice);
				}
			}
		}
		String codice = quadro + Util.formNum(3, primaRiga) + "010" + "00000001";
		inserisciCampo(codice, totale1);
		controllaUguaglianza(codice, totale1, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		codice = quadro + Util.formNum(3, primaRiga + 4) + "001" + "00000001";
		inserisciCampo(codice, totale2);
		controllaUguaglianza(codice, totale2, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		codice = quadro + Util.formNum(3, primaRiga + 4) + "002" + "00000001";
		// This reads the column 001 field back instead of using totale2, then applies 0.16; for
		// example, 50000 gives 8000.
		calcolato = Math.round(L(quadro + Util.formNum(3, primaRiga + 4) + "001" + "00000001") * 0.16D);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
	}

	public SezioneRiallineamentoIASIFRS(Trace d, ContenutoDocumento doc, long numMod, int primaRiga) {
		super(d, doc, "RQ", numMod, primaRiga);
	}
}
