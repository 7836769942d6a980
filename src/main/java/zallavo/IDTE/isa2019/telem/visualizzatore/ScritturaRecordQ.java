/*
 * Writes a Q record: the numbered head fields, then each code and value pair from the variable
 * area, as an unnumbered line labelled by its code.
 */
package zallavo.IDTE.isa2019.telem.visualizzatore;

public class ScritturaRecordQ extends ScritturaRecord{

	@Override
	protected void scriviParteSpecifica(StringBuffer output, String record) {
		output.append(ACCAPO);
		aggiungiCampiTesta(output, record, 0);
		carica(output, record);
	}

	// coppie codice campo (8 caratteri) e valore (18 caratteri) fino al primo codice vuoto
	private void carica(StringBuffer output, String record) {
		// The pair area spans offsets 108 to 1876 and each pair takes 26 characters, so at most
		// 1768 / 26 = 68 pairs fit.
		int index = 108;
		String codiceCampo = "";
		String valoreCampo = "";
		while (index < 1876) {
			codiceCampo = record.substring(index, index + 8);
			// A blank code ends the list early, and neither the code nor the value is trimmed.
			if (codiceCampo.trim().length() == 0) {
				break;
			}
			index = index + 8;
			valoreCampo = record.substring(index, index + 18);
			index = index + 18;
			aggiungiCampo(output, DICITURA_CAMPO, codiceCampo, valoreCampo);
		}
	}

}
