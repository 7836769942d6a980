package it.zallavo.entrate.dic.liquidatori.v4;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Questa <code>class</code> definisce la classe per l'effettuazione di tutti i
 * controlli relativi a una riga di un quadro.
 *
 */
public class Riga extends Liquidatore {

	/**
	 ** Codice Quadro.
	 */
	protected String quadro;

	/**
	 * Codice Riga.
	 */
	protected int nRiga;

	/**
	 * Numero del modulo.
	 */
	protected long nMod;

	/**
	 * Codice Riga con 3 cifre.
	 */
	protected String riga;

	/**
	 * Costruttore.
	 *
	 * @param trace informativa sul modello dichiarativo
	 * @param doc informativa sul contenuto documento
	 * @param quadro Codice Quadro
	 * @param nRiga Codice Riga
	 */
	public Riga(Trace trace, ContenutoDocumento doc, String quadro, int nRiga) {
		// When no module is given, module 1 is used.
		this(trace, doc, quadro, nRiga, 1);
	}

	/**
	 * Costruttore.
	 *
	 * @param trace informativa sul modello dichiarativo
	 * @param doc informativa sul contenuto documento
	 * @param quadro Codice Quadro
	 * @param nRiga Codice Riga
	 * @param nMod Numero del modulo
	 */
	public Riga(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, long nMod) {

		super(trace, doc);
		this.quadro = quadro;
		this.nRiga = nRiga;
		this.nMod = nMod;
		// The row number is formatted to three digits, so 7 becomes "007".
		riga = Util.formNum(3, nRiga);
	}

}
