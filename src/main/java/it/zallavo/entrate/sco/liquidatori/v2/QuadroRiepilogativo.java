package it.zallavo.entrate.sco.liquidatori.v2;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidazione di quadro riepilogativo
 * 
 */
public class QuadroRiepilogativo extends Quadro {
		
	/**
	 * Costruttore
	 *
	 * @param trace oggetto Trace per i warning e gli errori
	 * @param doc documento da trattare
	 * @param quadro nome del quadro
	 * @param quadroDaLiquidare se vuoto non ha effetto altrimenti elabora il quadro solo se coincide con quadro
	 */
	public QuadroRiepilogativo(Trace trace,ContenutoDocumento doc,String quadro,String quadroDaLiquidare) {
		super(trace,doc,quadro,quadroDaLiquidare);
		// Replaces the first character of the code with "M"; for "RN" this gives
		// "MN99999900000001". Throws if quadro is empty.
		codiceQuadroOK = "M"+quadro.substring(1)+"999999"+"00000001";
	}

	protected void setIsAggiungibile() {
		// A summary quadro is addable even when it does not appear in the document.
		isAggiungibile = true;
	}

	/**
	 * Override di Quadro.liquida()
	 * 
	 * Inserisce il codice quadro con prefisso "M" e valore "0" e liquida
	 *
	 */
	public void liquida() {
		// codiceQuadroOK already starts with "M", so this inserts the same code again.
		inserisciCampo("M"+codiceQuadroOK.substring(1),"0");
		super.liquida();
	}
}
