/*
 * Runs two RE consistency warnings in liquidaComponente and, in preliquidaComponente, writes 0.0
 * to six RE keys.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroRE extends Quadro {

	public QuadroRE(Trace d,ContenutoDocumento doc, String quadroDaLiquidare) {super(d,doc,"RE",quadroDaLiquidare);};
	protected void liquidaComponente(){
		// Each warning needs a positive second field: RE021001 alongside a nonzero RE000001, or
		// RE026001 above RE006001.
		if (((D("RE00000100000001")!=0) && (D("RE02100100000001")>0))){
			DIA(this.d.getInf().WARNING_CONTROLLI, "4512","RE00000100000001", "");
		}
		if (((D("RE02600100000001")>D("RE00600100000001")) && (D("RE02600100000001")>0))){
			DIA(this.d.getInf().WARNING_CONTROLLI, "4509","RE02600100000001", "");
		}
		return;
	}
	protected void preliquidaComponente(){
		// Every seeded key sits in module 00000001, including RE006001, the field the RE026001
		// check compares against.
		inserisciCampo("RE00600100000001",0.0);
		inserisciCampo("RE02000100000001",0.0);
		inserisciCampo("RE02100200000001",0.0);
		inserisciCampo("RE02200200000001",0.0);
		inserisciCampo("RE02300100000001",0.0);
		inserisciCampo("RE02500100000001",0.0);
		return;
	}
}
