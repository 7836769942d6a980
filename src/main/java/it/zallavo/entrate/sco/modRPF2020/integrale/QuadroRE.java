/*
 * Checks quadro RE: preliquidaComponente writes 0.0 into five fields of the first module, and
 * liquidaComponente reports three conditions on RE000001, columns 001 and 002 of row 021, and
 * RE026001.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*************************************************************************/
/**                             QUADRO RE                              **/
/*************************************************************************/
public class QuadroRE extends Quadro{

	public QuadroRE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d,doc,"RE",quadroDaLiquidare);
	}

	
	@Override
	protected void liquidaComponente() {
		// A positive RE021001 is blocked when RE000001 is nonzero, and a positive RE021002 is
		// blocked when RE000001 is zero.
		if( (D("RE00000100000001")!=0 && D("RE02100100000001")>0)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4402", "RE00000100000001","");
		}
		if (D("RE00000100000001")==0 && D("RE02100200000001")>0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4403","RE02100200000001",S("RE02100200000001"));
		}
		// Warns when RE026001 is positive and above RE006001, e.g. 500 against 300.
		if (D("RE02600100000001") > D("RE00600100000001") && D("RE02600100000001") > 0) {
			DIA(d.getInf().WARNING_CONTROLLI, "4401","RE02600100000001","");
		}
	}

	
	@Override
	protected void preliquidaComponente() {
		inserisciCampo("RE00600100000001", 0.0);
		inserisciCampo("RE02000100000001", 0.0);
		inserisciCampo("RE02100300000001", 0.0);
		inserisciCampo("RE02300100000001", 0.0);
		inserisciCampo("RE02500100000001", 0.0);
	}
	

}
