package it.zallavo.entrate.dic.liquidatori.v5;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Liquidatore che opera sulle colonne di una riga.
 * <p>
 *  Un Liquidatore riga:
 *  utilizza i codici specifici della colonna.
 */


public abstract class LiquidatoreRiga extends Liquidatore{
	public static final int UGUALE=1;
	public static final int MINORE_UGUALE = 12;
	public static final int MAGGIORE_UGUALE = 13;
	public static final int MINORE=2;
	public static final int MAGGIORE=3;

	int[] args = null;
	int colonnaDaControllare;
	int tipoControllo = -1;

	/**
	 * LiquidatoreRiga costruttore.
	 * @param trace Trace
	 * @param doc ContenutoDocumento
	 * @param tipoControllo int
	 * @param colonnaDaControllare int
	 * @param args int...
	 */
	public LiquidatoreRiga(Trace trace, ContenutoDocumento doc, int tipoControllo, int colonnaDaControllare, int... args) {
		super(trace, doc);
		this.colonnaDaControllare = colonnaDaControllare;
		this.args = args;
		this.tipoControllo = tipoControllo;
	}

	// implementata dalle classi di liquidazione. svolge la liquidazione di ogni singola colonna
	public abstract void liquidaComponente(String quadro, int riga, String modulo);

	/**
	 * The module string is appended as given, unlike the row and column numbers, which are padded
	 * to 3 digits.
	 */
	protected String getCodice(String quadro, int riga, int colonna, String modulo){
		return quadro + Util.formNum (3, riga) + Util.formNum (3, colonna) + modulo;
	}
}
