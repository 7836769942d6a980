/*
 * Looks through one VO module for pairs of fields that are both present and reports each clash as
 * a warning. The module is picked by a suffix appended to every key, and each key is VO, a
 * three-character row from Util.formNum, a three-character column and that suffix.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

public class QuadroVO extends Quadro {
	String nMod;
	
	/**
	 * Without a module argument the checks apply to module 00000001.
	 */
	public QuadroVO(Trace trace,ContenutoDocumento doc, String quadroDaLiquidare){
		this(trace,doc, quadroDaLiquidare, "00000001");
	}
	
	public QuadroVO(Trace trace,ContenutoDocumento doc, String quadroDaLiquidare, String nModulo){
		super(trace,doc, "VO", quadroDaLiquidare);
		nMod = nModulo;
	}

	@Override
	protected void liquidaComponente(){
		// Rows whose columns 001 and 002 are not expected together; for example row 4 tests
		// VO004001 and VO004002, each followed by nMod, and reports on the 001 key.
		int[] nRighe = new int[] {2, 4, 5, 6, 7, 8, 12, 14, 20, 21, 22, 23, 25, 30, 31, 32, 40, 50};
		
		String riga;
		for (int i = 0; i < nRighe.length; i++){
			riga = Util.formNum(3, (nRighe[i]));
			if (doc.dich.esisteCampo("VO" + riga + "001"+nMod) && doc.dich.esisteCampo("VO" + riga + "002"+nMod)) {
				DIA(d.getInf().WARNING_CONTROLLI, "3239", "VO" + riga + "001"+nMod, "", "");
			}
		}
				
		// Row 3 is tested as three column pairs, and any clashing pair gives a single 3239 warning
		// on the row key, with spaces in place of the column.
		if (doc.dich.esisteCampo("VO003001"+nMod) && doc.dich.esisteCampo("VO003002"+nMod) || 
			doc.dich.esisteCampo("VO003003"+nMod) && doc.dich.esisteCampo("VO003004"+nMod) || 
			doc.dich.esisteCampo("VO003005"+nMod) && doc.dich.esisteCampo("VO003006"+nMod)
			){
			DIA(d.getInf().WARNING_CONTROLLI, "3239", "VO003   "+nMod, "", "");
		}
		
		// Row 9 pairs column 1 with 4 and column 3 with 5.
		if (doc.dich.esisteCampo("VO009001"+nMod) && doc.dich.esisteCampo("VO009004"+nMod) ||
			doc.dich.esisteCampo("VO009003"+nMod) && doc.dich.esisteCampo("VO009005"+nMod)){
			DIA(d.getInf().WARNING_CONTROLLI, "3239", "VO009   "+nMod, "", "");
		}
				
		
		// Columns 1 to 27 of row 10 are matched against the same columns of row 11, and each clash
		// is reported separately with 3244.
		for (int cc = 1; cc < 28; cc++){
			if (doc.dich.esisteCampo("VO010"+Util.formNum(3,cc)+nMod) && doc.dich.esisteCampo("VO011"+Util.formNum(3,cc)+nMod)) {
				DIA(d.getInf().WARNING_CONTROLLI, "3244", "VO010"+Util.formNum(3,cc)+nMod, "", "");
			}
		}
	}

}
