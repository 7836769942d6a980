/*
 * Sets the amounts carried into RX rows 001 to 016 and runs the supplementary-return liquidation
 * through CaselleQuadriCompilati. impostaRiporti builds each row from fields of the RT, RM and RQ
 * quadri. It also subtracts totals that earlier steps left in getCalcolati() under keys 1100, 1130
 * and 4005, then removes those keys. Rows 001 and 012 can come out negative, so they go through
 * impostaDebitoCredito; every other row uses impostaDebito.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRSP2019.costanti.Costanti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modRedditi2019.QuadroRXPrepara implements Costanti {

	@Override
	protected void impostaRiporti() {
		// Row 001 is RT010001 plus RT029001 minus RT103003 minus the stored 1100 and 1130 totals,
		// for example 1000 + 200 - 300 - (50 + 0) = 850.
		long calcolato = L("RT01000100000001") +
				L("RT02900100000001") -
				L("RT10300300000001") -
				(getCalcolati().leggiLong("1100") + getCalcolati().leggiLong("1130")) ;
		getCalcolati().remove("1100");
		getCalcolati().remove("1130");
		impostaDebitoCredito("001", calcolato);
		// doc.getMaxModulo gives the highest RT module number, so that RT105004 and RT106004 are
		// summed over every module rather than the first only.
		int nMaxMod=doc.getMaxModulo("RT");
		calcolato=sommaCampiSuTuttiIModuli(nMaxMod, "RT105004","RT106004");
		impostaDebito("002", calcolato);
		calcolato=L("RM01700300000001")+L("RM01800200000001");
		impostaDebito("003", calcolato);
		nMaxMod=doc.getMaxModulo("RM");
		calcolato=sommaCampiSuTuttiIModuli(nMaxMod, "RM019004","RM020004");
		impostaDebito("004", calcolato);
		calcolato = L("RQ00800100000001");
		impostaDebito("005", calcolato);
		calcolato = L("RQ01300200000001");
		impostaDebito("006", calcolato);
		calcolato = L("RQ01800300000001");
		impostaDebito("007", calcolato);
		calcolato = L("RQ02300500000001");
		impostaDebito("008", calcolato);
		calcolato = L("RQ02500400000001");
		impostaDebito("009", calcolato);

		calcolato = L("RQ02500600000001");
		impostaDebito("010", calcolato);
		calcolato = L("RQ02800700000001");
		impostaDebito("011", calcolato);
		// Row 012 is RQ049006 minus RQ049007 minus the stored 4005 total, for example 500 - 100 -
		// 450 = -50, which is a credit.
		calcolato = L("RQ04900600000001")-L("RQ04900700000001")-getCalcolati().leggiLong("4005");
		getCalcolati().remove("4005");
		impostaDebitoCredito("012", calcolato);
		calcolato = L("RQ06900100000001");
		impostaDebito("013", calcolato);
		calcolato = L("RQ07000200000001");
		impostaDebito("014", calcolato);
		calcolato = L("RQ08400300000001")+L("RQ09200200000001");
		impostaDebito("015", calcolato);
		calcolato = L("RQ08500200000001")+L("RQ09300200000001");
		impostaDebito("016", calcolato);
	}
	
	protected void liquidaIntegrativa(){
		Sezione sez = new CaselleQuadriCompilati(d,doc);
		sez.liquida();
	}
	
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc,quadroDaLiquidare,16,new int[1],21,24);
	}

}
