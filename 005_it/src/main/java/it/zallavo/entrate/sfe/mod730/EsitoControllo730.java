/*
 * Keeps, beside the inherited per-outcome counts in esito, a parallel array of seven counts for
 * joint declarations. Both are fed by aggiornaEsito and read by restituisciRiepilogo, which prints
 * the two side by side. Slot 0 is the total, and slots 1 to 6 match the outcome rows of the
 * summary.
 */
package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.talvalix.sfe.xml.esito.controllo.EsitoControllo;

public class EsitoControllo730 extends EsitoControllo {
	/**
	 * Joint-declaration counts in the same slot layout as esito: 0 total, 1 no reports, 2 blocking
	 * errors, 3 non-conformity, 4 confirmed errors, 5 anomaly reports, 6 excluded from assistance.
	 */
	private int esitoCongiunte[] = new int[7];

	public String restituisciRiepilogo() {
		String retValue;
		
		String stringaDich = "";
		String stringaScartate = "";
		String stringaScartateNoRisp = "";
		String stringaNoAssistenza = "";
		String stringaConfermate = "";
		String stringaSegnalate = "";
		String stringaCorrette = "";

		// A row gets the " (n dichiarazioni congiunte)" suffix only when its joint count is
		// non-zero, so a run with no joint declarations prints plain totals.
		if (esitoCongiunte[0] != 0) {
			stringaDich = new StringBuilder(" (").append(esitoCongiunte[0]).append(" dichiarazioni congiunte) ").toString();
		}
		if (esitoCongiunte[2] != 0) {
			stringaScartate = new StringBuilder(" (").append(esitoCongiunte[2]).append(" dichiarazioni congiunte)").toString();
		}
		if (esitoCongiunte[3] != 0) {
			stringaScartateNoRisp = new StringBuilder(" (").append(esitoCongiunte[3]).append(" dichiarazioni congiunte)").toString();
		}
		if (esitoCongiunte[6] != 0) {
			stringaNoAssistenza = new StringBuilder(" (").append(esitoCongiunte[6]).append(" dichiarazioni congiunte)").toString();
		}
		if (esitoCongiunte[4] != 0) {
			stringaConfermate = new StringBuilder(" (").append(esitoCongiunte[4]).append(" dichiarazioni congiunte)").toString();
		}
		if (esitoCongiunte[5] != 0) {
			stringaSegnalate = new StringBuilder(" (").append(esitoCongiunte[5]).append(" dichiarazioni congiunte)").toString();
		}
		if (esitoCongiunte[1] != 0) {
			stringaCorrette = new StringBuilder(" (").append(esitoCongiunte[1]).append(" dichiarazioni congiunte)").toString();
		}

		// The rows print in the order slots 2, 3, 6, 4, 5, 1, not in index order, so new slots
		// must be added to both the text and the suffix list above.
		retValue = new StringBuilder("Sono stati elaborati ").append(esito[0]).append(" documenti ").append(stringaDich).append("di cui:\n")
			.append("  scartati per errori bloccanti: ").append(esito[2]).append(stringaScartate).append("\n")
			.append("  scartati per non rispondenza : ").append(esito[3]).append(stringaScartateNoRisp).append("\n")
			.append("  esclusi dall'assistenza      : ").append(esito[6]).append(stringaNoAssistenza).append("\n")
			.append("  con errori confermati        : ").append(esito[4]).append(stringaConfermate).append("\n")
			.append("  con segnalazioni di anomalia : ").append(esito[5]).append(stringaSegnalate).append("\n")
			.append("  senza segnalazioni           : ").append(esito[1]).append(stringaCorrette).append("\n").toString();
		return retValue;
	}	
	
	/**
	 * The parent always updates its own counts. When updateCongiunte is true, slot 0 grows for
	 * every rc, but one outcome slot grows only for rc 0, 4, 8, 12, 14 or any value of 16 and up.
	 * For example, rc 2 or 15 raises only the joint total.
	 */
	public void aggiornaEsito(int rc, boolean updateCongiunte) {
		super.aggiornaEsito(rc);	
		
		if (updateCongiunte) {
			esitoCongiunte[0]++;
			if (rc == 0) {
				esitoCongiunte[1]++;
			} else if (rc == 4) {
				esitoCongiunte[5]++;
			} else if (rc == 8) {
				esitoCongiunte[4]++;
			} else if (rc == 12) {
				esitoCongiunte[6]++;
			} else if (rc == 14) {
				esitoCongiunte[3]++;
			} else if (rc >= 16) {
				esitoCongiunte[2]++;
			}
		}
	}

	/**
	 * Returns the field itself, so a caller that writes into it changes the counts later printed.
	 */
	public int[] getEsitoCongiunte() {
		return esitoCongiunte;
	}
}
