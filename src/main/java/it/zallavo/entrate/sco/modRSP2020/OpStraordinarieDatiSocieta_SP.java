/*
 * Extends the RV company-data checks with one per-module rule, building each field key from the
 * current module number, reporting at the blocking level.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class OpStraordinarieDatiSocieta_SP extends OpStraordinarieDatiSocieta {	
	/**
	 * Only the sezPresente argument differs between the two constructors; both pass everything
	 * else straight to the superclass.
	 */
	public OpStraordinarieDatiSocieta_SP (Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga, int sezione) {super(d, doc, quadro, numMod, primaRiga, sezione);}
	public OpStraordinarieDatiSocieta_SP (Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga, int sezione, boolean sezPresente) {super(d, doc, quadro, numMod, primaRiga, sezione, sezPresente);}

	/**
	 * The base checks run first. RV028001 must then be absent unless RV010001 of the same module
	 * is 1.
	 */
	protected void liquidaComponente()
	{
		super.liquidaComponente();
		// Module 2 gives the suffix "00000002", so the keys read RV010001 and RV028001 of that
		// module only.
		String modulo = Util.formNum(8, moduloCorrente);
		String codice = "RV028001" + modulo;
		if(L("RV010001" + modulo) != 1)	 {
			controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);
		}
	}
}
