/*
 * Checks and calculates a loss section laid out as three groups of three rows in each module, then
 * writes two totals into a single summary row. Within each group the second row supplies an amount
 * and a minimum, and the third row holds a used amount and a computed remainder. Only groups whose
 * first row has a zero column 002 add to the totals. The totals are written only after every
 * module has been processed.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezionePerditeSncSas extends LiquidazioneGenerale {

	public SezionePerditeSncSas(Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga) {
		super(d, doc, quadro, numMod, primaRiga);
	}

	@Override
	protected void liquidaComponente() {
		long totaleRedditoMinimo = 0;
		long totaleReddito = 0;
		long calcolato = 0;
		String modulo = "";
		String codice;

		// per ogni modulo esamina tre gruppi di tre righe
		for (int mm = 1; mm <= getNumMaxMod(); mm++) {
			modulo = Util.formNum(8, mm);
			// r takes the values primaRiga-1, primaRiga+2 and primaRiga+5, so the groups cover
			// rows primaRiga to primaRiga+8. The totals row is primaRiga+9.
			for (int r = primaRiga - 1; r <= primaRiga + 6; r = r + 3) {
				String riga1 = Util.formNum(3, r + 1);
				String riga2 = Util.formNum(3, r + 2);
				String riga3 = Util.formNum(3, r + 3);

				// azzera il campo 002 della terza riga
				inserisciCampo(quadro + riga3 + "002" + modulo, 0.0);
				// righe del gruppo presenti senza il campo 001 della prima riga
				codice = quadro + riga1 + "001" + modulo;
				// If any row of the group exists in this module, column 001 of the first row is
				// required.
				if ((doc.dich.esisteQuadroRigaModello(quadro, riga1, modulo)
						|| doc.dich.esisteQuadroRigaModello(quadro, riga2, modulo)
						|| doc.dich.esisteQuadroRigaModello(quadro, riga3, modulo)) && !doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
				// campo 008 della prima riga con la seconda riga priva del campo 001
				codice = quadro + riga1 + "008" + modulo;
				if (!doc.dich.esisteCampo(quadro, riga2, "001", modulo)
						&& doc.dich.esisteCampo(quadro, riga2, "002", modulo) && doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "5617", codice, S(codice), "");
				codice = quadro + riga1 + "002" + modulo;
				// The absence check on column 002 of the first row is skipped when
				// isEnteNonResPost() is true.
				if (!isEnteNonResPost())
					controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);
				codice = quadro + riga2 + "002" + modulo;
				// Column 002 of the second row is checked with controllaAssenza only when that row
				// lacks 001 and the first row has 008. When 002 is present, it must be at least
				// 001 of the same row.
				if (!doc.dich.esisteCampo(quadro, riga2, "001", modulo)
						&& doc.dich.esisteCampo(quadro, riga1, "008", modulo))
					controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);
				if (doc.dich.esisteCampo(codice))
					controllaMaggioreUguale(codice, D(quadro + riga2 + "001" + modulo), d.getInf().BLOCCANTE_NO_BP);
				codice = quadro + riga3 + "001" + modulo;
				// Upper bound for the third row's column 001, floored at 0. For example, 5000
				// minus 3000 gives 2000, so a declared 2500 raises 4483 with 2000.
				calcolato = L(quadro + riga2 + "002" + modulo) - L(quadro + riga2 + "001" + modulo);
				if (calcolato < 0)
					calcolato = 0;
				if (L(codice) > calcolato)
					DIA(d.getInf().BLOCCANTE_NO_BP, "4483", codice, S(codice), String.valueOf(calcolato));
				codice = quadro + riga3 + "002" + modulo;
				// This value is not floored. With 5000 and 2500 it gives 2500, and a declared 001
				// larger than 002 makes it negative.
				calcolato = L(quadro + riga2 + "002" + modulo) - L(quadro + riga3 + "001" + modulo);
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 1);
				// The totals read column 002 of the third row after it was written at 113.
				if (L(quadro + riga1 + "002" + modulo) == 0) {
					totaleRedditoMinimo += L(quadro + riga2 + "001" + modulo);
					totaleReddito += L(quadro + riga3 + "002" + modulo);
				}
			}
		}
		// Both totals go into module 1 only. Each is accumulated over every module and group that
		// passed the test at 115.
		String rigaTot = Util.formNum(3, primaRiga + 9);
		codice = quadro + rigaTot + "001" + "00000001";
		inserisciCampo(codice, totaleRedditoMinimo);
		controllaMoltiplicazione(codice, totaleRedditoMinimo, d.getInf().BLOCCANTE_NO_BP, 1);
		codice = quadro + rigaTot + "002" + "00000001";
		inserisciCampo(codice, totaleReddito);
		controllaMoltiplicazione(codice, totaleReddito, d.getInf().BLOCCANTE_NO_BP, 1);
	}

}
