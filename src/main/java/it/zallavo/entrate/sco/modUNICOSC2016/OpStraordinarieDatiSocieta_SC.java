/*
 * Runs the inherited liquidaComponente checks and then adds one rule for the current module:
 * outside section 1, controllaAssenza is applied to field RV036001 unless RV010001 is 1 and
 * RV013001 is 2.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class OpStraordinarieDatiSocieta_SC extends OpStraordinarieDatiSocieta
{

	public OpStraordinarieDatiSocieta_SC(Trace d, ContenutoDocumento doc, String quadro,
			long numMod, int primaRiga, int sezione,
			boolean sezPresente) 
	{
		super(d, doc, quadro, numMod, primaRiga, sezione, sezPresente);
		
	}
	
	public OpStraordinarieDatiSocieta_SC(Trace d, ContenutoDocumento doc, String quadro,
			long numMod, int primaRiga, int sezione) 
	{
		super(d, doc, quadro, numMod, primaRiga, sezione);
		
	}
	
	@Override
	protected void liquidaComponente()
	{
		super.liquidaComponente();
		
		String modulo = Util.formNum(8, moduloCorrente);
		
		String codiceCampo = "RV036001" + modulo;
		
		// Section 1 is exempt; elsewhere only the exact pair RV010001 = 1 with RV013001 = 2 skips
		// the check, so RV010001 = 1 with RV013001 = 3 still triggers it.
		if(sezione != 1 && (L("RV010001" + modulo) != 1 || L("RV013001" + modulo) != 2))
			controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);
		
	
	}
	
}
