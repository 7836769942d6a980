package it.zallavo.entrate.dic.compilazione.v4;

import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.utility.v4.Formatters;

public class DocCompilazione extends ContenutoDocumento {

	public DocCompilazione(final RecordParser recB, final Dichiarazione dich) {
		super(recB, dich);
	}
	
	/**
	 * Inserisce il valore arrotondato nel campo indicato della dichiarazione.
	 */	
	@Override
	public void inserisciCampo(final String codice, final double valore) {
		// The value is rounded to the nearest whole number before writing, so 2.5 becomes 3.0 and
		// -2.5 becomes -2.0.
		double v = valore;
		v = Math.round(v);
		if (codice.length() == 16)
			this.dich.scriviValoreCampo(codice,  v);
		else
			inserisciCampo(codice, Formatters.formatDatoVP(v));
	}
	
	/**
	 * Inserisce il valore come stringa con la virgola, arrotondandolo se richiesto.
	 */
	@Override
	public void inserisciCampoConVirgola(final String codice, final double valore, final boolean arrotonda) {
		// Converte il valore in stringa con la virgola e chiama inserisciCampo()
		double v = valore;
		// Rounding is optional here, unlike the numeric overload, which always rounds.
		if (arrotonda)
			v = Math.round(v);
		inserisciCampo(codice, Formatters.formatDatoVP(v));
	}
	
	
	/**
	 * inserisciCampo
	 * 
	 * se il codice è lungo 16 caratteri scrive il valore nella dichiarazione
	 * 
	 * se il codice è un tipo B allora scrive il valore nel record B
	 */
	@Override
	public void inserisciCampo(final String codice, final String valore) {
		
		// A 16-character code is a full field code of the declaration; any other length is treated
		// as a record B position.
		if (codice.length() == 16) {
		    this.dich.scriviValoreCampo(codice, valore);
			return;
		}
		
		// se il codice indica una posizione del record B
		if (codice.charAt(0) == 'B') {
			int idx = restituisciIndiceDaCodiceCampo(codice);
			this.recB.impostaValore(valore, idx);
		}
	}
	
}
