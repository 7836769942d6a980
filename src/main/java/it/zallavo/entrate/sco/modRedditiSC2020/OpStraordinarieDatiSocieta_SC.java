/*
 * Extends the inherited extraordinary-operations company-data checks with one rule for the SC
 * form. After the parent's checks run, the net-equity share field of the current module must be
 * absent outside section 1, except when RV010001 is 1 and RV013001 is 2 in the same module.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class OpStraordinarieDatiSocieta_SC extends OpStraordinarieDatiSocieta {
	
	public OpStraordinarieDatiSocieta_SC(Trace d, ContenutoDocumento doc, String quadro, long numMod,
			int primaRiga, int sezione, boolean sezPresente) {
		super(d, doc, quadro, numMod, primaRiga, sezione, sezPresente);
	}
		
	public OpStraordinarieDatiSocieta_SC(Trace d, ContenutoDocumento doc, String quadro, long numMod,
			int primaRiga, int sezione) {
		super(d, doc, quadro, numMod, primaRiga, sezione);
	}
	
	@Override
	protected void liquidaComponente() {	
		// Parent checks run first; the rule below only adds to them and skips none.
		super.liquidaComponente();
		
		String modulo = Util.formNum(8, moduloCorrente);
		String codiceCampo = quotaPatrimonioNetto + modulo;

		/*
		 * Fuori dalla sezione 1 la quota di patrimonio netto deve essere assente
		 * salvo che RV010001 valga 1 e RV013001 valga 2
		 */
		
		if(sezione != 1) {
			if (L("RV010001" + modulo) != 1 || L("RV013001" + modulo) != 2) {
				controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);
			}
		}
	}
	

}
