/*
 * Extends the company-data checks of an RV extraordinary-operation module with one rule on field
 * RV026001, evaluated after the inherited checks.
 */
package it.zallavo.entrate.sco.modUNICOSP2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class OpStraordinarieDatiSocieta_SP extends OpStraordinarieDatiSocieta
{
	public OpStraordinarieDatiSocieta_SP(Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga, int sezione, boolean sezPresente) 
	{
		super(d, doc, quadro, numMod, primaRiga, sezione, sezPresente);
	}
	
	public OpStraordinarieDatiSocieta_SP(Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga, int sezione) 
	{
		super(d, doc, quadro, numMod, primaRiga, sezione);
	}
	
	@Override
	protected void liquidaComponente()
	{
		super.liquidaComponente();
		
		// Codes end with the current module padded to eight digits. Unless RV010001 of that module
		// is 1, RV026001 must be absent, checked at blocking severity.
		String modulo = Util.formNum(8, moduloCorrente);
		String codice = "RV026001" + modulo;
		if(L("RV010001" + modulo) != 1)
		  controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);
	}
}
