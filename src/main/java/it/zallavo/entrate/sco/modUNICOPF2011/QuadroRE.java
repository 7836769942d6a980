/*
 * preliquidaComponente calls inserisciCampo with 0.0 on six RE fields, and liquidaComponente
 * raises warning 4509 when RE026 column 001 is positive and above RE006 column 001.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

/**
 * Implementa la logica di liquidazione del quadro RE di modUNICOPF 
 *
 */
public class QuadroRE extends Quadro {
	public QuadroRE(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "RE", quadroDaLiquidare);
	}

	/**
	 * Segnala quando il rigo RE026 supera il rigo RE006.
	 */
	protected void liquidaComponente() {
	    // The positive test keeps a zero RE026 quiet even when RE006 is negative: RE006 = -10 and
	    // RE026 = 0 raise nothing.
	    if (D("RE02600100000001") > D("RE00600100000001") && D("RE02600100000001") > 0) {
	    	DIA(Costanti.WARNING_CONTROLLI, "4509", "RE02600100000001", "");
	    }
       }

	protected void preliquidaComponente() {
		inserisciCampo("RE00600100000001",    0.0);
		inserisciCampo("RE02000100000001",    0.0);
		inserisciCampo("RE02100200000001",    0.0);
		inserisciCampo("RE02200200000001",    0.0);
		inserisciCampo("RE02300100000001",    0.0);
		inserisciCampo("RE02500100000001",    0.0);
	}

	
}
