/*
 * Summary quadri are always addable, and their status field starts with 'M' instead of the
 * quadro's first letter. For example, "RN" gives "MN99999900000001". In context 1 liquida sets
 * that field to "1" even when the declaration lacks the quadro.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.BaseTelem;

/**
* Classe base per i quadri riepilogativi
*/

public class QuadroRiepilogativo extends Quadro {

	public QuadroRiepilogativo(ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		super(doc,quadro,quadroDaLiquidare);
        codiceQuadroOK = 'M' + quadro.substring(1) + "999999" + "00000001";
    }
	
	protected void setIsAggiungibile() {
		isAggiungibile = true; // un quadro riepilogativo e' aggiungibile sempre
	}

	public void liquida(){
    	// codiceQuadroOK already begins with 'M', so this rebuilds the same code that
    	// Quadro.liquida also writes.
    	inserisciCampo('M' + codiceQuadroOK.substring(1),"0");
    	super.liquida();
    	
    	if( BaseTelem.currentContext==1)
    		inserisciCampo('M' + codiceQuadroOK.substring(1), "1");
	}
}
