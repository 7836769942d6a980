/*
 * Handles quadro RE. preliquidaComponente seeds six RE fields with 0.0, and liquidaComponente
 * raises two WARNING_CONTROLLI diagnostics from comparisons between stored RE fields.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroRE extends Quadro {
	public QuadroRE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RE", quadroDaLiquidare);
	}
	
	protected void liquidaComponente() {
		// 4512 fires when row 000 column 001 is nonzero and RE021 column 001 is positive. 4509
		// fires when RE026 column 001 is positive and above RE006 column 001.
		if (D("RE00000100000001") != 0 && D("RE02100100000001") > 0) DIA(d.getInf().WARNING_CONTROLLI,"4512","RE00000100000001","");
		if (D("RE02600100000001") > D("RE00600100000001") && D("RE02600100000001") > 0) DIA(d.getInf().WARNING_CONTROLLI,"4509","RE02600100000001","");
	}

	protected void preliquidaComponente() {
		inserisciCampo("RE00600100000001", 0.0);
		inserisciCampo("RE02000100000001", 0.0);
		inserisciCampo("RE02100200000001", 0.0);
		inserisciCampo("RE02200200000001", 0.0);
		inserisciCampo("RE02300100000001", 0.0);
		inserisciCampo("RE02500100000001", 0.0);
	}
}
