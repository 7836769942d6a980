/*
 * Kinds of precalculation, each carrying an int code from 1 to 3, with a reverse lookup from the
 * code.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

public enum TipologiaPrecalcolo {
	SPECIFICO(1), 
	RESIDUALE(2), 
	NON_DISPONIBILI(3);
	private int valore;

	TipologiaPrecalcolo(int valore) {
		this.valore = valore;
	}
	public int getValore() {
		return valore;
	}
	
	/**
	 * Reverse of getValore by switch: 2 gives RESIDUALE, and any code outside 1 to 3 throws.
	 */
	public static TipologiaPrecalcolo getTipologiaPrecalcolo(int valore) {
		switch (valore) {
		case 1:
			return TipologiaPrecalcolo.SPECIFICO;
		case 2:
			return TipologiaPrecalcolo.RESIDUALE;
		case 3:
			return TipologiaPrecalcolo.NON_DISPONIBILI;
		default:
			throw new IllegalArgumentException("Tipologia precalcolo non gestita: "+valore);
		}
	}
}
