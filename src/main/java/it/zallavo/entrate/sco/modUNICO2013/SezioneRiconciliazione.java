/*
 * Reconciles the RV section for every module up to getNumMaxMod and every row from primaRiga to
 * ultimaRiga. For each row in the declaration it requires columns 001 and 002, ties column 002 to
 * the flag in column 003, and compares column 007 with the sum of 005 and 006. It then computes
 * and checks column 008 as that sum less 007, floored at zero, and column 013 as 010 plus 011 less
 * 012.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneRiconciliazione extends Sezione {

	protected void liquidaComponente() {

		long calcolato = 0;

		for (int mm = 1; mm <= getNumMaxMod(); mm++) {

			String modulo = Util.formNum(8, mm);
			for (int r = primaRiga; r <= ultimaRiga; r++) {

				String riga = Util.formNum(3, r);
				// The computed columns are zeroed before the existence check, so rows missing from
				// the declaration still end with 008 and 013 at zero.
				inserisciCampo(quadro + riga + "008" + modulo, 0.0);
				inserisciCampo(quadro + riga + "013" + modulo, 0.0);

				if (!doc.dich.esisteQuadroRigaModello(quadro, riga, modulo))
					continue;

				String codice = quadro + riga + "001" + modulo;
				if (!doc.dich.esisteCampo(codice))
					DIA(d.getInf().CONFERMA, "1016", codice, ""); // mod. obb non trovato

				codice = quadro + riga + "002" + modulo;
				// Column 002 is required unless column 003 equals 1. The next check reuses the
				// same code and raises 4202 when 002 is present while 003 equals 1.
				if (!doc.dich.esisteCampo(codice) && L(quadro + riga + "003" + modulo) != 1)
					DIA(d.getInf().CONFERMA, "1016", codice, ""); // mod. obb non trovato

				if (doc.dich.esisteCampo(codice) && L(quadro + riga + "003" + modulo) == 1)
					DIA(d.getInf().CONFERMA, "4202", codice, S(codice)); // NON dichiarate detrazioni per investimenti alle start up

				// Eccedenza non dedotta
				codice = quadro + riga + "007" + modulo;
				calcolato = L(quadro + riga + "005" + modulo) + L(quadro + riga + "006" + modulo);
				if (L(codice) > calcolato)
					DIA(d.getInf().CONFERMA, "5553", codice, S(codice), calcolato); // ecc. non dedotta superiore rispetto al calcolato

				// Reddito complessivo rettificato
				codice = quadro + riga + "008" + modulo;
				calcolato = L(quadro + riga + "005" + modulo)
						+ L(quadro + riga + "006" + modulo) - L(quadro + riga + "007" + modulo);
				// Example: 005 = 1000, 006 = 200 and 007 = 1500 give -300, which is stored as 0.
				if (calcolato < 0)
					calcolato = 0;
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 3);

				// Credito per la partecipazione al capitale di rischio.
				codice = quadro + riga + "013" + modulo;
				// Unlike column 008, this value is not floored, so it can be negative.
				calcolato = L(quadro + riga + "010" + modulo) + L(quadro + riga + "011" + modulo) - L(quadro + riga + "012" + modulo);
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 3);
			}
		}
	}


	public SezioneRiconciliazione(Trace d,ContenutoDocumento doc,long numMaxMod,int primaRiga,int ultimaRiga) {
		super(d, doc, "RV", numMaxMod,primaRiga,ultimaRiga);
	}

}
