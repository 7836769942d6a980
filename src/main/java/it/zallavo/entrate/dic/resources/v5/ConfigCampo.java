package it.zallavo.entrate.dic.resources.v5;

/**
 * classe contenente la descrizione di un campo della dichiarazione
 *
 */
public class ConfigCampo {

	/** formato campo */
	public int formato;

	/** lunghezza campo in caratteri */
	public int lunghezza;

	/** valore del campo */
	public String valore;

	/**
	 * costruttore
	 *
	 * @param lunghezza
	 *            lunghezza del campo
	 * @param formato
	 *            formato del campo
	 * @param valore
	 *            valore del campo
	 *
	 */
	public ConfigCampo(final int lunghezza, final int formato, final String valore) {
		super();
		this.formato = formato;
		this.lunghezza = lunghezza;
		this.valore = valore;
	}

}
