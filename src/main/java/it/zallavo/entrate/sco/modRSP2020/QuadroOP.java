/*
 * Validates section OP. It raises blocking codes when both OP001 fields are present together, or
 * when the section has data without either of them. It then hands the same quadro to a
 * SezionePatentBox.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.SezionePatentBox;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroOP extends Quadro {

	public QuadroOP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "OP", quadroDaLiquidare);
	}
	
	@Override
	protected void liquidaComponente() {
	    // presenza contemporanea di 1 e 2 
	    
	    if (doc.esisteCampo("OP00100100000001") && doc.esisteCampo("OP00100200000001") ) {
		    
		    DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5231", "OP00100100000001", S("OP00100100000001"), "");
		 }
	    
	    //OP quadro presente ma senza 1 e senza 2 
	    
	    if (doc.esisteSezione(quadro, 2, 5, 1) && !doc.esisteCampo("OP00100100000001") && !doc.esisteCampo("OP00100200000001") ) {
		
		DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", "OP00100100000001", S("OP00100100000001"), "");
	    }
	    
	    // The patent-box section is built and run on every call, whatever the outcome of the two
	    // checks above.
	    Sezione sez= new SezionePatentBox(d, doc, quadro, 6,10, 21);
            sez.liquida();
	}
	
}
