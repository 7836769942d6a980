package it.zallavo.entrate.dic.resources.v5;

/**
 * classe contenente la descrizione di un campo della dichiarazione
 *
 */
public class ControlliCampo {

	/** formato campo */
	public int formato;

	/** vincoli */
	public String vincoli;

	/** risorsa contenente i vincoli */
	public int rcVincoli;

	/** flag monomodulo */
	public boolean monomodulo;

	/**
	 * costruttore
	 *
	 * @param formato
	 *            formato del campo
	 * @param vincoli
	 *            vincoli
	 * @param rcVincoli
	 *            risorsa vincoli
	 * @param monomodulo
	 *            flag monomodulo
	 *
	 */

	public ControlliCampo(final int formato, final String vincoli, final int rcVincoli, final boolean monomodulo) {
		super();
		this.formato = formato;
		this.vincoli = vincoli;
		this.rcVincoli = rcVincoli;
		this.monomodulo = monomodulo;
	}

}
