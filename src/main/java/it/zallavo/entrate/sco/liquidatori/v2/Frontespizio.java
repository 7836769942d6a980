package it.zallavo.entrate.sco.liquidatori.v2;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidazione del quadro Frontespizio
 */
public class Frontespizio extends Quadro {
	
	/**
	 * Costruttore
	 *
	 * @param trace oggetto Trace per i warning e gli errori
	 * @param doc documento da trattare
	 * @param quadroDaLiquidare se vuoto non ha effetto altrimenti elabora il quadro solo se coincide con "AN"
	 */
	public Frontespizio(Trace trace,ContenutoDocumento doc,String quadroDaLiquidare) {
		// The quadro code is fixed to "AN", so the row code becomes "AN" followed by "999999" and
		// "00000001".
		super(trace,doc,"AN",quadroDaLiquidare);
	}

	/**
	 * Override di Quadro.setIsAggiungibile()
	 * 
	 * Nel frontespizio si aggiunge la riga sempre
	 *
	 */
	protected void setIsAggiungibile() {
		// The front page is always addable when no single quadro is selected, even if "AN" is
		// absent from the document.
		isAggiungibile = true;
	}

	/**
	 * Override di Quadro.liquida()
	 * 
	 * Inserisce il codice quadro con valore "0" e liquida
	 *
	 */
	public void liquida() {
		// Frontespizio inserts the same field again, so Quadro.liquida also runs inserisciCampo
		// with codiceQuadroOK before Liquidatore.liquida.
		inserisciCampo(codiceQuadroOK,"0");
		super.liquida();
	}
}
