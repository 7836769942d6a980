package it.zallavo.entrate.dic.calcolo;

/**
 * Pairs a computed long amount with an int tolerance type; both are set once in the constructor
 * and only read afterwards.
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
