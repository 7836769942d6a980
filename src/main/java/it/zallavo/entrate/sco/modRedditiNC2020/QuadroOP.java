/*
 * Adds one check on top of the generic quadro OP: after the computed fields and the parent
 * liquidation, when OP021001 is present it calls controllaAssenzaEIns on OP021002 with "CB" at
 * CONFERMA level, then runs postliquida.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroOPGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroOP extends QuadroOPGenerale
{
	public QuadroOP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
	{
		super(d, doc, quadroDaLiquidare, usaWarning);
	 	this.usaWarning = usaWarning;
	 
	}

	protected void preliquidaComponente() 
	{
		super.preliquidaComponente();
	}
	
	protected void liquidaCalcolati()
	{
		super.liquidaCalcolati();
		inizializzaVariabili();
	}

	protected void liquidaComponente()
	{
		liquidaCalcolati();
		super.liquidaComponente();
		
		inizializzaVariabili();

		// Controllo sul campo 002 del rigo OP021 quando e' presente il campo 001
		codiceCampo =  "OP02100200000001";
		
		// checkPresente receives the numeric value of OP021001, so presence is judged on that
		// value alone.
		if ( checkPresente( L("OP02100100000001") ))
		{
			controllaAssenzaEIns(false, codiceCampo,"CB", d.getInf().CONFERMA );
		}
    
    super.postliquida();

	}
}
