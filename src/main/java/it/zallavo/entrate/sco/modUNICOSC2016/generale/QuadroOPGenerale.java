/*
 * Sets up quadro OP on the shared liquidation base and runs only its pre-liquidation step.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * OP only initialises its output fields; it has no checks or calculations.
 */
public class QuadroOPGenerale  extends LiquidazioneGenerale
{

	/**
	 * The usaWarning argument is accepted but never stored.
	 */
	public QuadroOPGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, 
			boolean usaWarning) 
	{
		// The quadro code is fixed to "OP", and the requested quadro is passed through unchanged.
		super(d, doc, "OP", quadroDaLiquidare);	
	}
 
	protected void liquidaComponente() 
	{
	}

	protected void liquidaCalcolati() 
	{
	}
    
    
    /**
     * Output fields are reset for every module up to getNumMaxMod.
     */
    protected void preliquidaComponente()
    {	
    	// preliquida
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());
    	
    }

}
