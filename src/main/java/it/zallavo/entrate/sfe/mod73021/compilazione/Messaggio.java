package it.zallavo.entrate.sfe.mod73021.compilazione;

import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

/**
 * A diagnostic message with its code, optional parameter and the numeric type of the subject.
 */
public class Messaggio {
	
	private String codice;
	private String parametro;
	private int tipoSoggetto;

	
	
	public Messaggio(String codice, String parametro, Soggetto soggetto) {
		super();
		this.codice = codice;
		this.parametro = parametro;
		// Only the numeric type is kept: 0 for DIC and 1 for CON.
		this.tipoSoggetto = soggetto.getTipo();
	}

	/**
	 * Without a parameter, getParametro returns null.
	 */
	public Messaggio(String codice, Soggetto soggetto) {
		super();
		this.codice = codice;
		this.tipoSoggetto = soggetto.getTipo();
	}

	/**
	 * @return the codice
	 */
	public String getCodice() {
		return codice;
	}
	
	/**
	 * Recupera il parametro del messaggio, se esiste, null altrimenti
	 * 
	 * @return parametro
	 */
	public String getParametro() {
		return parametro;
	}

	/**
	 * Recupera il tipo di soggetto a cui sono riferiti i dati della diagnostica
	 * @return tipo soggetto
	 */
	public int getTipoSoggetto() {
		return tipoSoggetto;
	}
	

	
}
