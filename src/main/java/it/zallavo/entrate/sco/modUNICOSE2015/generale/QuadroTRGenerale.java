/*
 * Liquidator for form TR with no logic of its own. Every step is inherited from
 * LiquidazioneGenerale, configured with the form code "TR".
 */
package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;

/****************************************************************
 *	FUNZIONI SPECIFICHE DEL QUADRO TR <br>			*
 *<br>								*
 * Classe TR Liquidatore dei fogli TR
 ****************************************************************/
public class QuadroTRGenerale extends LiquidazioneGenerale {
	
	
	/****************************************************************************
	 * Costruttore                                                              *
     ****************************************************************************/
	public QuadroTRGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)  {
		// The form code "TR" is fixed here; usaWarning is accepted but not passed to the base
		// class.
		super(d, doc, "TR", quadroDaLiquidare);
		
	}
	
	
}
