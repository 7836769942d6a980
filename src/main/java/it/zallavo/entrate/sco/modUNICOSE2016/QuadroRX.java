package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidatore del quadro RX
 */
public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2016.QuadroRX
{

	/**
	* Controlli congruenze con quadri del Modello Collegati.
	**/
	protected void controllaCongruenzeQuadri()
	{
		// The RU quadro is run only when the declaration contains it; it is built with the fixed
		// arguments "U61" and 16.
		if (doc.dich.esisteQuadro("RU"))
		{
			Quadro RU = new QuadroRU(d, doc, "RU", "U61", 16);
			RU.liquida();
		}
	}

	/**
	* Esegue la preparazione del quadro RX.
	**/
	protected void controllaRiporti()
	{
		// Preparation is delegated to QuadroRXPrepara.
		Quadro RX = new QuadroRXPrepara(d, doc, "RX");
		RX.liquida();
	}

    public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
    {
        // Fixed parameters for this model; the module type code "U61" matches the one used for RU.
        super(d, doc, quadroDaLiquidare, 16, 21, 23, new int[] {1}, 41, "U61");
    }
}
