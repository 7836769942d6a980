package it.zallavo.entrate.dic.compilazione.v5;

import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;
import it.zallavo.entrate.dic.resources.v5.RecordParser;
import it.zallavo.entrate.dic.utility.v5.Formatters;

public class DocCompilazione extends ContenutoDocumento {

	/**
	 * Costruttore
	 * @param recB record recb del tracciato telematico
	 * @param dich dichiarazione
	 */
	public DocCompilazione(final RecordParser recB, final Dichiarazione dich) {
		super(recB, dich);
	}

	/**
	 * Permette di mantenere distinta la modalita` di inserimento del campo con il valore associato, in modo da generalizzarla.
	 */
	@Override
	public void inserisciCampo(String codice, double valore) {
		// Whole-number fields are rounded to the nearest unit before storing, for example 12.5
		// becomes 13.
		valore = Math.round(valore);
		if (codice.length() == 16) {
			dich.scriviValoreCampo(codice, valore);
		} else {
			inserisciCampo(codice, Formatters.formatDatoVP(valore));
		}
	}

	/**
	 * Permette di mantenere distinta la modalita` di inserimento del campo con il valore associato, in modo da generalizzarla.
	 */
	@Override
	public void inserisciCampoConVirgola(String codice, double valore, boolean arrotonda) {
		if (arrotonda) {
			valore = Math.round(valore);
		}
		// With arrotonda false the decimals are kept and only formatted.
		inserisciCampo(codice, Formatters.formatDatoVP(valore));
	}

	/**
	 * Se il codice del campo e' a 16 caratteri, il formato e` quello spezzato, naturale, quindi bisogna memorizzarlo in
	 * dichiarazione, altrimenti e` un codice B, Z oppure A e bisogna direttamente associare nel record B
	 */
	@Override
	public void inserisciCampo(String codice, String valore) {

		// se e' di lunghezza 16 e' un campo di dichiarazione, quindi
		// lo si inserisce nell'oggetto dichiarazione.
		if (codice.length() == 16) {
			// A 16-character code is a declaration field and never reaches record B.
			dich.scriviValoreCampo(codice, valore);
			return;
		}
		// se il codice e' di lunghezza diversa da 16 significa che segue la
		// codifica B, Z oppure A
		if (codice.charAt(0) == 'B') {
			// codice del record B
			recB.impostaValore(valore, restituisciIndiceDaCodiceCampo(codice));
		}
		// i codici Z oppure A non vengono gestiti.
	}

}
