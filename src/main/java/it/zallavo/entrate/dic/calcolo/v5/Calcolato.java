package it.zallavo.entrate.dic.calcolo.v5;

/**
 * Same structure as the other Calcolato: a computed long amount plus an int tolerance type, set
 * only in the constructor.
 */
public class Calcolato {
	
	/**
	 * Valore calcolato
	 */
	protected long valore;
	/**
	 * Tipo di tolleranza
	 */
	protected int tolleranza;

	/**
	 * 
	 * @param valore
	 * @param tolleranza
	 */
	public Calcolato(long valore, int tolleranza) {
		this.valore = valore;
		this.tolleranza = tolleranza;
	}

	/**
	 * @return valore del calcolato
	 */
	public long getValore() {
		return valore;
	}

	/**
	 * @return tipo di tolleranza
	 */
	public int getTolleranza() {
		return tolleranza;
	}
}
