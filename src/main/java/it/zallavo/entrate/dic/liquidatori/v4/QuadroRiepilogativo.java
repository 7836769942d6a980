package it.zallavo.entrate.dic.liquidatori.v4;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Questa <code>class</code> definisce la classe per l'effettuazione di tutti i
 * controlli relativi a un quadro riepilogativo.
 *
 */
public class QuadroRiepilogativo extends Quadro {

	/**
	 * Costruttore.
	 *
	 * @param trace informativa sul modello dichiarativo
	 * @param doc informativa sul contenuto documento
	 * @param quadro Codice Quadro
	 * @param quadroDaLiquidare quadro da liquidare, stringa vuota se viene liquidato l'intero documento
	 */
	public QuadroRiepilogativo(Trace trace, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {

		super(trace, doc, quadro, quadroDaLiquidare);
	}
	
	/**
	 * setta il paramentro isAggiungibile a true
	 *
	 */
	@Override
	protected void setIsAggiungibile(){
		// A summary section is always added when the whole document is checked, even if it is not
		// present in the document.
		isAggiungibile = true;
	}


}
