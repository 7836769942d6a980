/*
 * Totals redetermined deductible amounts by category across all modules and checks rows 501 to 508
 * of the quadro against them. Slots 1 to 4 of oneri_rideterminati take row 8–14 amounts with codes
 * 15, 24, 27 and 28, slots 5 and 6 take row 026 codes 2 and 3, slot 7 takes row 083 code 2, and
 * slot 8 takes row 031 column 3. Slot 0 stays unused, so row r maps to slot r − 500. The
 * constructor fixes rideterminazione from DatiComuni; when it is false, any row 501–508 field
 * present is blocking 4127, otherwise a declared value below its slot gets severity rc with
 * message 4197.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Controlli sui righi da 501 a 508 rispetto agli oneri rideterminati
 */

public class SezioneOneriRideterminati extends Sezione {

	int rc;
	boolean rideterminazione = false;
	/**
	 * Index 0 is never written; the oneri labels use the same indexes and pass with message 4198.
	 */
	long[] oneri_rideterminati = new long[9];

	public SezioneOneriRideterminati(Trace d, ContenutoDocumento doc,
			String quadro, long numMaxMod, int rc) {
		super(d, doc, quadro, numMaxMod);
		this.rc = rc;
		DatiComuni datiComuni = new DatiComuni(this.doc);
		// Computed once here, so every row in liquidaComponente takes the same branch.
		rideterminazione = datiComuni.accontiDaRideterminare();
	}

	@Override
	protected void liquidaComponente() {
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);

			for (int indriga = 8; indriga <= 14; indriga++) {
				String riga = Util.formNum(3, indriga);

				// controllo atterraggio su modelli altri oneri detraibili
				// diversi
				if (!doc.dich.esisteQuadroRigaModello(quadro, riga,
						modello))
					continue;

				long codice_altri_oneri = L(quadro + riga
						+ "001" + modello);
				long importo_altri_oneri = L(quadro + riga +
						"002" + modello);

				if (codice_altri_oneri == 15) {
					oneri_rideterminati[1] += importo_altri_oneri;
				}
				else if (codice_altri_oneri == 24) {
					oneri_rideterminati[2] += importo_altri_oneri;
				}
				else if (codice_altri_oneri == 27) {
					oneri_rideterminati[3] += importo_altri_oneri;
				}
				else if (codice_altri_oneri == 28) {
					oneri_rideterminati[4] += importo_altri_oneri;
				}
			}
			// accede al rigo 026 del modello
			String riga = "026";
			if (doc.dich.esisteQuadroRigaModello(quadro, riga,
					modello)) {
				long codice_altri_oneri = L(quadro + riga
						+ "001" + modello);
				long importo_altri_oneri = L(quadro + riga +
						"002" + modello);

				if (codice_altri_oneri == 2) {
					oneri_rideterminati[5] += importo_altri_oneri;
				}
				else if (codice_altri_oneri == 3) {
					oneri_rideterminati[6] += importo_altri_oneri;
				}
			}
			// accede al rigo 083 del modello
			riga = "083";
			if (doc.dich.esisteQuadroRigaModello(quadro, riga,
					modello)) {
				long codice_altri_oneri = L(quadro + riga
						+ "001" + modello);
				long importo_altri_oneri = L(quadro + riga +
						"002" + modello);

				if (codice_altri_oneri == 2) {
					oneri_rideterminati[7] += importo_altri_oneri;
				}
			}
			// Summed over all modules, like the other amounts.
			oneri_rideterminati[8] += L(quadro + Util.formNum(3, 31)
					+ "003" + modello);
		}

		String[] oneri = new String[] {
				"",
				"con codice 15 nei righi da RP8 a RP14",
				"con codice 24 nei righi da RP8 a RP14",
				"con codice 27 nei righi da RP8 a RP14",
				"con codice 28 nei righi da RP8 a RP14",
				"con codice 2 nel rigo RP26",
				"con codice 3 nel rigo RP26",
				"con codice 2 nel rigo RP83",
				"indicato nel rigo RP31, col. 3" };
		QuadroXN qXN = new QuadroXN(d, doc,
				"XN");
		qXN.impostaVariabiliGlobali();
		qXN.liquidaComplessivo();
		boolean condizione = true;
		long calcolato = 0;
		for (int r = 501; r <= 508; r++) {
			String codice = quadro + Util.formNum(3, r)
					+ "001" + "00000001";
			if (!rideterminazione) {
				if (doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP,
							"4127", codice, S(codice), "",d.getInf().getNomeModello(),new String[]{codice},"4196");
			} else {
				// Row 501 is skipped when XN reference income plus ACE exceeds 40000; condizione
				// is reset to true for later rows so the skip does not carry over.
				if (r == 501) {
					if (L(QuadroXN.getRedditoRiferimentoAgevolazioni())
							+ L(QuadroXN.ACE) > 40000)
						condizione = false;
				} else if (r > 501)
					condizione = true;
				// E.g. r = 503 reads slot 3, the code 27 total; a declared 100 against 150
				// triggers 4197.
				calcolato = oneri_rideterminati[r - 500];
				if (L(codice) < calcolato && condizione)
					DIA(rc,
							"4197",
							codice,
							S(codice),
							Util.format(calcolato),d.getInf().getNomeModello(),new String[]{codice,oneri[r - 500]},"4198");
			}
		}
	}
}
