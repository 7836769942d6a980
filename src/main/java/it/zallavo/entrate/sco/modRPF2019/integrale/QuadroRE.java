/*
 * Checks the RE section. preliquidaComponente passes five fields to inserisciCampo with 0.0, and
 * liquidaComponente applies three cross-field rules to the values D returns: two blocking rules
 * and one warning.
 */
package it.zallavo.entrate.sco.modRPF2019.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRE extends Quadro 
{
	@Override
	protected void liquidaComponente()
	{
		// Rules 4402 and 4403 split on RE00000100000001. A nonzero value forbids a positive row
		// 021 column 1, and zero forbids a positive row 021 column 2.
		if ((D("RE00000100000001")!=0) && (D("RE02100100000001")>0))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "4402", "RE00000100000001","");
		}
		
		if ((D("RE00000100000001")==0) && (D("RE02100200000001")>0))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "4403", "RE02100200000001",S("RE02100200000001"));
		}
		// Warns when row 026 is positive and exceeds row 006. For example, 500 against 300 warns,
		// and 0 against -10 does not.
		if ((D("RE02600100000001")>D("RE00600100000001")) && (D("RE02600100000001")>0))
		{
			DIA(d.getInf().WARNING_CONTROLLI, "4401", "RE02600100000001","");
		}
	}
	
	public QuadroRE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc, "RE", quadroDaLiquidare);
	}
	
	@Override
	protected void preliquidaComponente()
	{
		// RE00600100000001 is among the seeded fields and is the right side of the 4401
		// comparison.
		inserisciCampo("RE00600100000001",0.0);
		inserisciCampo("RE02000100000001",0.0);
		inserisciCampo("RE02100300000001",0.0);
		inserisciCampo("RE02300100000001",0.0);
		inserisciCampo("RE02500100000001",0.0);
	}
}
