/*
 * Checks and fills a section made of three groups of three rows, repeated in every module from 1
 * to getNumMaxMod(). Each field key is quadro, a three-digit row, a three-digit column and an
 * eight-digit module joined together. In each group the second row's column 2 bounds the third
 * row's column 1, and the third row's column 2 is derived from them. Values from every group of
 * every module add up into two totals, written once in module 00000001 on row primaRiga + 9.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

// inizio classe

/**
 * Classe per il controllo e la liquidazione della sezione "Perdite di pat.
 * minimo SNC - SAS"
 *
 */
public class SezionePerditeSncSas extends Sezione {

	public SezionePerditeSncSas(Trace d, ContenutoDocumento doc,
			String quadro, long numMod, int primaRiga) {
		super(d, doc, quadro, numMod, primaRiga);
	}

	@Override
	protected void liquidaComponente() {
		long totaleRedditoMinimo = 0;
		long totaleReddito = 0;
		long calcolato = 0;

		for (int mm = 1; mm <= getNumMaxMod(); mm++) {
			String modulo = Util.formNum(8, mm);

			// loop sui gruppi di tre righe
			for (int r = primaRiga - 1; r <= primaRiga + 6; r+=3) { // tre gruppi
				// For example, with primaRiga 70 the loop variable r takes 69, 72 and 75, so the
				// groups are rows 070–072, 073–075 and 076–078.
				String riga1 = Util.formNum(3, r + 1);
				String riga2 = Util.formNum(3, r + 2);
				String riga3 = Util.formNum(3, r + 3);

				// calcolo automatico del campo 2 di colonna 2
				inserisciCampo(quadro + riga3 + "002" + modulo, 0.0);

				// Error 1016 is raised only when all three rows of the group exist in this module
				// and the first row's column 1 is missing.
				String codice = quadro + riga1 + "001" + modulo;
				if (doc.dich.esisteQuadroRigaModello(quadro, riga1, modulo)
						&& doc.dich.esisteQuadroRigaModello(quadro, riga2,
								modulo)
						&& doc.dich.esisteQuadroRigaModello(quadro, riga3,
								modulo)
						&& !doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, S(codice),
							"");

				// se c'e' solo quadro riga 002
				codice = quadro + riga1 + "007" + modulo;
				if (!doc.dich.esisteCampo(quadro, riga2, "001", modulo)
						&& doc.dich.esisteCampo(quadro, riga2, "002", modulo)
						&& doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "5617",
							codice,
							S(codice), "");

				// controllo quadro riga 002 colonna 2
				codice = quadro + riga2 + "002" + modulo;
				if (doc.dich.esisteCampo(quadro, riga2, "002", modulo)) {
					Riga r1 = new MaggioreSommaColonne(d, doc, quadro, r + 2,
							2, d.getInf().CONFERMA);
					r1.liquida();
				}

				// controllo quadro riga 003 colonna 1
				codice = quadro + riga3 + "001" + modulo;
				// The limit is floored at zero. For example, column 2 at 1000 and column 1 at 300
				// allow up to 700, so a declared 800 raises 4483.
				calcolato = L(quadro + riga2 + "002" + modulo)
						- L(quadro + riga2 + "001" + modulo);
				if (calcolato < 0)
					calcolato = 0;
				if (L(codice) > calcolato)
					DIA(d.getInf().BLOCCANTE_NO_BP, "4483", codice,
							S(codice), "");

				// calcolo automatico colonna 2
				codice = quadro + riga3 + "002" + modulo;
				// Unlike the limit above, this difference is not floored, so it can be negative if
				// column 1 was declared over its limit.
				calcolato = L(quadro + riga2 + "002" + modulo)
						- L(quadro + riga3 + "001" + modulo);
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice, calcolato,
						d.getInf().CONFERMA, 1);

				totaleRedditoMinimo += L(quadro + riga2 + "001" + modulo);
				totaleReddito += L(quadro + riga3 + "002" + modulo);
			}
		}

		// With primaRiga 70 this row is 079, and the guard below then writes no totals.
		String rigaTot = Util.formNum(3, primaRiga + 9);

		// calcolo totale
		if (!rigaTot.equals("079")) {
			String codice = quadro + rigaTot + "001" + "00000001";
			inserisciCampo(codice, totaleRedditoMinimo);
			controllaMoltiplicazione(codice, totaleRedditoMinimo,
					d.getInf().BLOCCANTE_NO_BP, 1);

			codice = quadro + rigaTot + "002" + "00000001";
			inserisciCampo(codice, totaleReddito);
			controllaMoltiplicazione(codice,
					totaleReddito, d.getInf().BLOCCANTE_NO_BP, 1);
		}
	}
}
// fine classe
