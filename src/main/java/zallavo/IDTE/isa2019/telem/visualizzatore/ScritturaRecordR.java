/*
 * Writes an R record: the numbered head fields, then the free-text area from offset 108 to 1876,
 * split into lines of at most 80 characters.
 */
package zallavo.IDTE.isa2019.telem.visualizzatore;

/**
 * Definisce la modalita di scrittura della sola parte specifica al record
 * Implementa il metodo astratto scriviParteSpecifica
 *
 */
public class ScritturaRecordR extends ScritturaRecord {
	
	private static final int LARGHEZZA_TESTO = 80;

	@Override
	protected void scriviParteSpecifica(StringBuffer output, String record) {
		output.append(ACCAPO);
		aggiungiCampiTesta(output, record, 0);
		caricaNoteAggiuntive(output, record, LARGHEZZA_TESTO);
	}

	private void caricaNoteAggiuntive(StringBuffer output, String record, int larghezzaTesto) {
		String valore = "";
		int inizio = 108;
		int fine = 1876;
		int fineRiga = 0;
		// An all-blank area produces one empty line instead of no text.
		if (record.substring(inizio, fine).trim().length() == 0) {
			output.append(valore);
			output.append(ACCAPO);
			return;
		}
		do {
			// Stops as soon as the remaining text is blank, so trailing padding adds no lines.
			if (record.substring(inizio, fine).trim().length() == 0) {
				break;
			}
			// Example: a full 1768-character area gives 22 lines of 80 and a last line of 8, and
			// the loop ends when fineRiga reaches fine.
			fineRiga = Math.min(inizio + larghezzaTesto, fine);
			valore = record.substring(inizio, fineRiga);
			output.append(valore);
			output.append(ACCAPO);
			inizio = fineRiga;
		} while (fineRiga != fine);
	}
}
