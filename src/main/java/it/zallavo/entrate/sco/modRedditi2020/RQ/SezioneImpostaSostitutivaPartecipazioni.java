/*
 * Checks and recomputes a substitute-tax section whose two rows repeat across modules. For every
 * module it checks required fields, derives columns 7 and 9 of each row, and adds up column 9. The
 * total goes to one field after the last row, in module 1. The constructor fixes the row range
 * that liquidaComponente walks.
 */
package it.zallavo.entrate.sco.modRedditi2020.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaPartecipazioni extends Sezione {

	protected void liquidaComponente() {		
		long calcolato = 0;
		long totale = 0;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			 String modulo = Util.formNum(8, indmod);
			 for (int r = primaRiga; r <= ultimaRiga; r++) {
					String riga = Util.formNum(3, r);
					// Presence checks run only when the row exists in that module, but the
					// calculations below run for every row and module. Code 3488 is reported only
					// when columns 4, 5 and 6 are all absent.
					if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
						if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016",  quadro + riga + "001" + modulo, "", "");
						if (!doc.dich.esisteCampo(quadro + riga + "003" + modulo))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016",  quadro + riga + "003" + modulo, "", "");
						if (!doc.dich.esisteCampo(quadro + riga + "004" + modulo) && !doc.dich.esisteCampo(quadro + riga + "005" + modulo) && !doc.dich.esisteCampo(quadro + riga + "006" + modulo))
							DIA(d.getInf().BLOCCANTE_NO_BP, "3488",   quadro + riga + "004" + modulo, "", "");
					}
					
					String codice = quadro + riga + "007" + modulo;
				    // Column 7 is the lesser of column 3 and the sum of columns 4 to 6: column 3
				    // of 1000 with columns 4 to 6 summing to 800 gives 800.
				    calcolato = Math.min(L(quadro + riga + "003" + modulo), L(quadro + riga + "004" + modulo) + L(quadro + riga + "005" + modulo) + L(quadro + riga + "006" + modulo));
			        inserisciCampo(codice, calcolato);
					controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
					codice = quadro + riga + "008" + modulo;
				    calcolato = L(quadro + riga + "007" + modulo);
				    // Column 8 above column 7 raises code 3485 at confirmation level rather than a
				    // blocking one, passing the declared value and the limit.
				    if ( L(codice) > calcolato)
						DIA(d.getInf().CONFERMA, "3485", codice, S(codice), calcolato );
					codice = quadro + riga + "009" + modulo;
					// Sixteen percent of column 8, rounded to the nearest unit: 800 gives 128.
					calcolato = Math.round(L(quadro + riga + "008" + modulo) * 0.16);
				    inserisciCampo(codice, calcolato);
				    controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
					// Adds the column 9 value read back from the document after insertion, not
					// calcolato itself.
					totale += L(codice);
			 }
		}
		// The total goes in column 1 of the row after ultimaRiga, always under module 1.
		String riga = Util.formNum(3,ultimaRiga+1);
        String codice = quadro + riga + "001" + "00000001";
        calcolato = totale;
        inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	public SezioneImpostaSostitutivaPartecipazioni(Trace d,  ContenutoDocumento doc, String quadro, long numMod, int primaRiga) {
		super(d, doc, quadro, numMod, primaRiga);
		// Limits the section to primaRiga and the row after it.
		ultimaRiga = primaRiga +1;	
	}
	
}
