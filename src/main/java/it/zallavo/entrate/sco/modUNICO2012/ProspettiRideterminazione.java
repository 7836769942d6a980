/*
 * Checks and fills a rideterminazione schedule spanning primaRiga to ultimaRiga, in every module
 * of the section. A span of exactly six marks the trasparenza layout, which moves the relevant row
 * down by one and adds a total in row primaRiga + 6. For each module it requires column 001 of the
 * first row when any row is present, recomputes column 004 of the relevant row, caps column 005 of
 * the next three rows, and in trasparenza recomputes the total.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class ProspettiRideterminazione extends Sezione {

	int rigaRilevante;
	boolean trasparenza;

	public ProspettiRideterminazione(final Trace d, final ContenutoDocumento doc, final String quadro,
			final long numMaxMod, final int primaRiga, final int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		trasparenza = false;
		// primaRiga 10 with ultimaRiga 16 gives trasparenza and relevant row 12; any other span
		// gives row 11.
		if ((ultimaRiga - primaRiga) == 6) {
			trasparenza = true;
		}
		if (this.trasparenza) {
			rigaRilevante = primaRiga + 2;
		} else {
			rigaRilevante = primaRiga + 1;
		}
	}

	@Override
	protected void liquidaComponente() {
		double calcolato = 0;
		for (int indmod = 1; indmod <= this.getNumMaxMod(); indmod++) {
			final String modello = Util.formNum(8, indmod);

			// se la sezione e' compilata in almeno un rigo, la colonna 001
			// del primo rigo deve essere valorizzata
			String codice = quadro + Util.formNum(3, primaRiga) + "001" + modello;
			boolean esisteSezione = false;
			// Stops at the first row present in this module.
			for (int r = primaRiga; r <= ultimaRiga && !esisteSezione; r++) {
				if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, r), modello)) {
					esisteSezione = true;
				}
			}
			if (esisteSezione && L(codice) == 0) {
				DIA(d.getInf().CONFERMA, "1016", codice, "", "");
			}

			// colonna 004 del rigo rilevante = minimo fra colonne 002 e 003
			codice = quadro + Util.formNum(3, rigaRilevante) + "004" + modello;
			calcolato = Math.min(
					D(quadro + Util.formNum(3, rigaRilevante) + "002" + modello),
					D(quadro + Util.formNum(3, rigaRilevante) + "003" + modello));
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
			// nei tre righi successivi la colonna 005 non puo' superare il
			// minimo fra colonne 003 e 004
			long totale = 0;
			// Rows rigaRilevante + 1 to + 3; for relevant row 12 that is rows 13 to 15, whose
			// column 005 values are summed.
			for (int r = rigaRilevante + 1; r <= rigaRilevante + 3; r++) {
				final String riga = Util.formNum(3, r);
				codice = quadro + riga + "005" + modello;
				calcolato = Math.min(
						D(quadro + riga + "003" + modello),
						D(quadro + riga + "004" + modello));
				if (L(codice) > calcolato) {
					DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);
				}

				totale = totale + L(quadro + riga + "005" + modello);
			}

			if (trasparenza) {
				codice = quadro + Util.formNum(3, (primaRiga + 6)) + "001" + modello;
				// colonna 001 del secondo rigo piu' le colonne 005 dei tre righi
				totale = L(quadro + Util.formNum(3, primaRiga + 1) + "001" + modello) + totale;
				inserisciCampo(codice, totale);
				controllaUguaglianza(codice, totale, d.getInf().CONFERMA);
			}
		}
	}
}
