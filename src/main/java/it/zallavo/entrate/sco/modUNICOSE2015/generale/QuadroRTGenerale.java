/*
 * Liquidator for form RT with no logic of its own. All behaviour is inherited from
 * LiquidazioneGenerale, to which it passes the form code "RT".
 */
package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;

/****************************************************************
 *	FUNZIONI SPECIFICHE DEL QUADRO RT <br>			*
 *<br>								*
 * Classe RT di liquidazione dei fogli RT
 ****************************************************************/
public class QuadroRTGenerale extends LiquidazioneGenerale {
		
	
	/*********************************************************************
	 * Costruttore pubblico                                       
	 *********************************************************************/
	public QuadroRTGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)  {
		// The form code "RT" is fixed here; usaWarning is accepted but not passed to the base
		// class.
		super(d, doc, "RT", quadroDaLiquidare);
		
	}
	
	
	
	
}
