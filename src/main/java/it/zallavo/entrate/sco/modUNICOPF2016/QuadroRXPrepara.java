/*
 * Fills the inherited riporti array with amounts from other sections for the shared RX
 * preparation, mostly read from module 00000001 fields. liquida applies the same RX removal rule
 * as QuadroRX before delegating, and liquidaIntegrativa runs CaselleQuadriCompilati.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICOPF2016.costanti.Costanti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2016.QuadroRXPrepara implements Costanti {

	protected void impostaRiporti() {

		// RN046 minus RQ004, floored at 0: 500 − 700 gives 0.
		riporti[1]  = L("RN04600100000001") - L("RQ00400100000001");
		if (riporti[1]<0) riporti[1] =0L;

		riporti[2] = L("RV00800100000001");

		riporti[3] = L("RV01600100000001");

		riporti[4]	= L("RB01101200000001");
		riporti[6]	= L("CS00200600000001");

		riporti[15]	= L("RM01800600000001");

		long comodo = 0;
		// Sums column 008 of row RM024 over every RM module whose column 003 is not 3.
		for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RM");indmod++) {
			if (L("RM024003"+Util.formNum(8,indmod))!=3)
				comodo += L("RM024008"+Util.formNum(8,indmod));
		}
		riporti[16]	= comodo;

		riporti[18]	= L("RT10300300000001");

		riporti[19]	= L("RW00700600000001");
		riporti[20]	= L("RW00600600000001");

		riporti[31]	= L("LM04700100000001");

		riporti[36]	= L("RQ04900800000001");
	} // impostaRiporti

	protected void liquidaIntegrativa() {
		Sezione sez;

		sez = new CaselleQuadriCompilati(d,doc);
		sez.liquida();

	} // liquidaIntegrativa

	@Override
	public void liquida() {
		// RX is removed instead of prepared in assistance mode when B66 is 1.
		if (d.getInf().ASSISTENZA && I("B66")==1)
			doc.dich.eliminaQuadro("RX");
		else
			super.liquida();
	}

	public QuadroRXPrepara(Trace d,ContenutoDocumento doc , String quadroDaLiquidare) {
		super(d,doc,quadroDaLiquidare,38,new int[] {1,2,3,19,20},61);
	} // QuadroRXPrepara

} // QuadroRXPrepara
