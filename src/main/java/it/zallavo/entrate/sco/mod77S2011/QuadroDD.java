package it.zallavo.entrate.sco.mod77S2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

/**
 * Liquida il quadro DD (770 semplificato 2011): lega il codice "DD" al quadro generico.
 */
public class QuadroDD extends Quadro {

	public QuadroDD(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "DD", quadroDaLiquidare);
	}
}
