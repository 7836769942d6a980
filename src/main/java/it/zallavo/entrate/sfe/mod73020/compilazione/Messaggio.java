package it.zallavo.entrate.sfe.mod73020.compilazione;

import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

/**
* <p>
* Classe che rappresenta i messaggi d'errore e di avviso da visualizzare all'utente
* </p>
*/
public class Messaggio {

	private String codice;

	private String parametro;

	// tipologia del soggetto a cui si riferisce il messaggio
	private int tipoSoggetto;

	/**
	 * @param codice
	 * @param parametro
	 * @param soggetto
	 */
	public Messaggio(final String codice, final String parametro, final Soggetto soggetto) {
		// soggetto must not be null, because its type is read here at construction.
		super();
		this.codice = codice;
		this.parametro = parametro;
		this.tipoSoggetto = soggetto.getTipo();
	}

	/**
	 * @param codice
	 * @param soggetto
	 */
	public Messaggio(final String codice, final Soggetto soggetto) {
		// parametro stays null with this constructor.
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
	 * @return the parametro
	 */
	public String getParametro() {
		return parametro;
	}

	/**
	 * @return the tipoSoggetto
	 */
	public int getTipoSoggetto() {
		return tipoSoggetto;
	}
	
	
	
}
