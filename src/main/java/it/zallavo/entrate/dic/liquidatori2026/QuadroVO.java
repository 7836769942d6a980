/*
 * Runs consistency warnings on one module of quadro VO, where each field key is "VO", a
 * three-digit row, a three-digit column and the module number. For a fixed set of rows it warns
 * 3239 when columns 001 and 002 are both filled. Row 003 warns when any of the pairs 1-2, 3-4 or
 * 5-6 is filled, and row 009 when 1-4 or 3-5 is. Columns 1 to 27 warn 3244 when filled in both row
 * 010 and row 011.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;

//  **********************************************************************************
//
//    Classe che definisce il Quadro VO
//
//  **********************************************************************************
public class QuadroVO extends Quadro {

	String nMod;

	public QuadroVO(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare) {

		// Without an explicit module, the checks run on module "00000001".
		this(trace, doc, quadroDaLiquidare, "00000001");

	}

	public QuadroVO(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare, String nModulo) {

		super(trace, doc, "VO", quadroDaLiquidare);

		nMod = nModulo;
	}

	@Override
	protected void liquidaComponente() {

		// Rows where columns 001 and 002 may not both be present.
		int nRighe[] = {2,4,5,6,7,8,12,14,20,21,22,23,25,30,31,32,40,50};

		String riga;

		for (int i=0;i<nRighe.length;i++) {

			// The row is padded to three characters, so row 2 yields keys such as "VO002001"
			// followed by the module.
			riga = Util.formNum(3,nRighe[i]);

			if (doc.dich.esisteCampo("VO"+riga+"001"+nMod)) {
				if (doc.dich.esisteCampo("VO"+riga+"002"+nMod))
					DIA(d.getInf().WARNING_CONTROLLI, "3239", "VO"+riga+"001"+nMod,"","");
			}
		}

		// Each pair is tested separately, but at most one 3239 warning is raised for row 003, and
		// it has a blank column in its key.
		if ((doc.dich.esisteCampo("VO003001"+nMod) && doc.dich.esisteCampo("VO003002"+nMod))
				|| (doc.dich.esisteCampo("VO003003"+nMod) && doc.dich.esisteCampo("VO003004"+nMod))
				|| (doc.dich.esisteCampo("VO003005"+nMod) && doc.dich.esisteCampo("VO003006"+nMod))) {
			DIA(d.getInf().WARNING_CONTROLLI, "3239", "VO003"+"   "+nMod,"","");
		}

		if ((doc.dich.esisteCampo("VO009001"+nMod) && doc.dich.esisteCampo("VO009004"+nMod))
				|| (doc.dich.esisteCampo("VO009003"+nMod) && doc.dich.esisteCampo("VO009005"+nMod))) {
			DIA(d.getInf().WARNING_CONTROLLI, "3239", "VO009"+"   "+nMod,"","");
		}

		// cc runs from 1 to 27; the same column number is compared across rows 010 and 011.
		for (int cc=1;cc<28;cc++) {

			if (doc.dich.esisteCampo("VO010"+Util.formNum(3,cc)+nMod)) {
				if (doc.dich.esisteCampo("VO011"+Util.formNum(3,cc)+nMod)) {
					DIA(d.getInf().WARNING_CONTROLLI, "3244", "VO010"+Util.formNum(3,cc)+nMod,"","");
				}
			}
		}
	}
}
