/*
 * Builds quadro "BG" from two sections, subjects starting at row 1 and goods starting at row 2.
 * Both are sized by getNumMaxMod().
 */
package it.zallavo.entrate.sco.modBIG2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class QuadroBG extends Quadro {

	public QuadroBG( Trace d, ContenutoDocumento doc, String quadroDaLiquidare ) {
	 /* Chiama il costruttore della superclasse */
	 super( d, doc, "BG", quadroDaLiquidare );
	 

	 Sezione sezSoggetti = new SezioneSoggetti( d, doc, getNumMaxMod(), 1 );
     aggiungi( sezSoggetti );
     
     Sezione sezBeni = new SezioneBeniGodimento( d, doc, getQuadro(), getNumMaxMod(), 2 );
     aggiungi( sezBeni );
	 
	 }

	 /**
	  * Both hooks are empty, so this quadro's checks all run in its sections.
	  */
	 protected void preliquidaComponente() { }
	
	 protected void liquidaComponente() {
		
	 }

}
