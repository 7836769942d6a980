/*
 * Handles the RE quadro: preliquidaComponente stores 0.0 in six RE fields, and liquidaComponente
 * only reads fields and reports diagnostics 4512 and 4509 at WARNING_CONTROLLI severity.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRE extends Quadro {

	public QuadroRE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// QuadroRE adds no state of its own and passes the quadro code "RE" to the base
		// constructor.
		super(d, doc, "RE", quadroDaLiquidare);
	}
	
		
	protected void liquidaComponente() {
		// Warning 4512 when RE001 is filled and RE021 is positive.
		if (D("RE00000100000001") != 0 &&  D("RE02100100000001") > 0){
			// The warning is attached to the RE001 key, not to RE021.
			DIA(d.getInf().WARNING_CONTROLLI,"4512","RE00000100000001","");
		}
		// Warning 4509 when RE026 is positive and exceeds RE006.
		if (D("RE02600100000001") > D("RE00600100000001") &&  D("RE02600100000001") > 0)
			DIA(d.getInf().WARNING_CONTROLLI,"4509","RE02600100000001","");
	}

	protected void preliquidaComponente() {

		// RE006 is also the threshold that the 4509 check reads.
		inserisciCampo( "RE00600100000001", 0.0);

		inserisciCampo( "RE02000100000001", 0.0);
		inserisciCampo( "RE02100200000001", 0.0);
		inserisciCampo( "RE02200200000001", 0.0);
		inserisciCampo( "RE02300100000001", 0.0);
		inserisciCampo( "RE02500100000001", 0.0);
	}
	
};
