/*
 * Applies the inherited liquidation for this section with no checks of its own. The sequence is:
 * calculated values, the parent liquidation, a variable reset, then the post-liquidation step. The
 * constructor copies usaWarning onto the inherited field.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRDGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRD extends QuadroRDGenerale {

	public QuadroRD(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}
	
	@Override
	protected void preliquidaComponente() {
			super.preliquidaComponente();		
	}
	
	
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
	}
	
	@Override
	protected void liquidaComponente()
	{
		liquidaCalcolati();
		
		super.liquidaComponente();
		
		inizializzaVariabili();
		
		super.postliquida();
	}	
}
