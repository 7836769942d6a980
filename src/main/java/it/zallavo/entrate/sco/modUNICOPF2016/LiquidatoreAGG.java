/*
 * Runs a LiquidatoreUNI whose model liquidation adds only a LiquidatoreAggiuntivo for the
 * requested section.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LiquidatoreAGG extends LiquidatoreUNI {
	
	public LiquidatoreAGG(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// Supplier type, send progressive and send count are fixed at 1, and the supplier code is
		// value 2 of record B.
		super(d,doc,quadroDaLiquidare,1,doc.recB.prendiValore(2),1,1);
	}

	@Override
	protected void liquidaModelloUnico() {
		Liquidatore aggiuntivo=new LiquidatoreAggiuntivo(d, doc, quadroDaLiquidare);
		aggiungi(aggiuntivo);
	}

}
