/*
 * Fills rows 001 to 016 of quadro RX from totals read in quadri RT, RM and RQ, one row at a time.
 * Rows 001 and 012 are nets of several terms and go through impostaDebitoCredito, while the other
 * rows use impostaDebito. Values stored in getCalcolati under keys 1100, 1130 and 4005 are
 * subtracted and then removed. liquidaIntegrativa runs CaselleQuadriCompilati.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRSP2020.costanti.Costanti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modRedditi2020.QuadroRXPrepara implements Costanti {
	@Override
	protected void impostaRiporti() {

		// 001 riportata da T
		long calcolato = L("RT01000100000001") + L("RT02900100000001")
				- L("RT10300300000001") - (getCalcolati().leggiLong("1100")+ getCalcolati().leggiLong("1130"));
		// Keys 1100 and 1130 are removed right after being read, so later reads of getCalcolati no
		// longer find them; key 4005 gets the same treatment for row 012.
		getCalcolati().remove("1100");//removo elementi
		getCalcolati().remove("1130");//removo elementi
		
		// Example: RT010 of 1000 plus RT029 of 200, minus RT103 column 3 of 300 and calculated
		// values totalling 100, gives 800.
		impostaDebitoCredito("001", calcolato);
		// 002 riportata da T
		int nMaxMod = doc.getMaxModulo("RT");
		// RT rows 105 and 106 and RM rows 19 and 20 span modules, so the module count is read from
		// getMaxModulo first.
		calcolato = sommaCampiSuTuttiIModuli(nMaxMod, "RT105005", "RT106005");
		impostaDebito("002", calcolato);
		// 003 riportata da M
		calcolato = L("RM01700300000001") + L("RM01800200000001");
		impostaDebito("003", calcolato);
		// 004 riportata da M
		nMaxMod = doc.getMaxModulo("RM");
		calcolato = sommaCampiSuTuttiIModuli(nMaxMod, "RM019004", "RM020004");
		impostaDebito("004", calcolato);
		// 005 riportata da SEZ_II RIGA2
		calcolato = L("RQ00800100000001");
		impostaDebito("005", calcolato);

		// 006 riportata da SEZ_V
		calcolato = L("RQ01300200000001");
		impostaDebito("006", calcolato);

		// 007 riportata da SEZ_VI
		calcolato = L("RQ01800300000001");
		impostaDebito("007", calcolato);
		// 008 riportata da SEZ_VII
		calcolato = L("RQ02300500000001");
		impostaDebito("008", calcolato);

		// 009 riportata da SEZ_VIII
		calcolato = L("RQ02500400000001");
		impostaDebito("009", calcolato);
		// 010 riportata da SEZ_VIII
		calcolato = L("RQ02500600000001");
		impostaDebito("010", calcolato);
		// 011 riportata da SEZ_IX
		calcolato = L("RQ02800700000001");
		impostaDebito("011", calcolato);
		// 012
		calcolato = L("RQ04900600000001") - L("RQ04900700000001")-getCalcolati().leggiLong("4005");
		getCalcolati().remove("4005");
		impostaDebitoCredito("012", calcolato);
		// 013 riportata da SEZ_X
		calcolato = L("RQ06900100000001");
		impostaDebito("013", calcolato);

		// 014 riportata da SEZ_XI
		calcolato = L("RQ07000200000001");
		impostaDebito("014", calcolato);
		// 015 riportata da SEZ_XIII
		calcolato = L("RQ09200100000001");
		impostaDebito("015", calcolato);
		// 016 riportata da SEZ_XIII
		calcolato = L("RQ09300200000001");
		
		impostaDebito("016", calcolato);
	}

	protected void liquidaIntegrativa() {
		Sezione sez = new CaselleQuadriCompilati(d, doc);
		sez.liquida();
	}

	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, 16, new int[] {0}, 21, 24);
	}

}
