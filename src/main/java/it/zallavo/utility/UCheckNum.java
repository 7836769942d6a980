package it.zallavo.utility;

import it.zallavo.talvalix.anagrafico.ctrlCFPiva.U1CkPartitaIva;

/**
 * Controllo di un codice fiscale numerico di 11 cifre; i tipi restituiti sono quelli di
 * U1CkPartitaIva.trattPartitaIva().
 */
public class UCheckNum extends U1CkPartitaIva {

	public UCheckNum(String codice) {
		super(codice);
	}

	/**
	 * A numeric codice fiscale has the same 11-digit structure. "5" marks a subject other than a
	 * natural person.
	 */
	public String trattCfNum() {
		return trattPartitaIva();
	}
}
