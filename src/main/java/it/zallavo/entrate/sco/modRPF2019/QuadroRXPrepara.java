/*
 * Builds the carry-over rows of RX from amounts in RN, RV, LC, RC, RM, RT, RW, LM and RQ. Several
 * rows subtract an amount previously stored under a tax code in getCalcolati() and then remove
 * that entry, so within this method each stored code is used once. Rows whose formula can go below
 * zero use impostaDebitoCredito; the others use impostaDebito. liquida runs the inherited steps
 * only when RX is not being deleted.
 */
package it.zallavo.entrate.sco.modRPF2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRPF2019.costanti.Costanti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modRedditi2019.QuadroRXPrepara implements Costanti {

	@Override
	protected void impostaRiporti() {
		long calcolato;
		
		// ogni riporto è ridotto dell'importo già calcolato per il relativo codice,
		// che viene poi rimosso dai calcolati

		calcolato = L("RN04500200000001")
				- L("RN04500100000001")
				- (
				+ L("RN04600100000001")
				- L("RQ00400100000001")
				)
				- getCalcolati().leggiLong("4001");
		getCalcolati().remove("4001");
		impostaDebitoCredito("001", calcolato);

		calcolato = L("RV00700100000001")
				- L("RV00800100000001")
				- getCalcolati().leggiLong("3801");
		getCalcolati().remove("3801");
		impostaDebitoCredito("002", calcolato);

		calcolato = L("RV01500100000001")
				- L("RV01600100000001")
				- getCalcolati().leggiLong("3844");
		getCalcolati().remove("3844");
		impostaDebitoCredito("003", calcolato);

		calcolato = L("LC00101300000001")
				- L("LC00101400000001")
				- getCalcolati().leggiLong("1842");
		getCalcolati().remove("1842");
		impostaDebitoCredito("004", calcolato);

		calcolato = L("RC00401200000001");
		impostaDebito("005", calcolato);
		
		calcolato = 0;
		int nMaxModRM = doc.getMaxModulo("RM");
		// Only modules whose column 6 is zero contribute their column 5; the loop does nothing
		// when RM has no modules.
		for (int indmod=1; indmod <= nMaxModRM; indmod++)
			//RM012006 è uguale a 0
			if (L("RM012006"+Util.formNum(8,indmod))==0) 
				calcolato += L("RM012005"+Util.formNum(8,indmod));
		impostaDebito ("007", calcolato) ;
		
		calcolato = this.sommaCampiSuTuttiIModuli (nMaxModRM, "RM013002");
		impostaDebito ("008", calcolato) ;
		
		calcolato = this.sommaCampiSuTuttiIModuli (nMaxModRM, "RM016002");
		impostaDebito ("009", calcolato) ;
		
		calcolato = sommaCampiSuTuttiIModuli (nMaxModRM, "RM025040");
		impostaDebito ("010", calcolato);
		
		// + RM014004 + RM025021 + RM025038 + RM026004 + RM027004
		// - RM023004 se RM023A01 vale RM e RM023B01 vale fino a 11 o da 25 a 27
		calcolato = sommaCampiSuTuttiIModuli (nMaxModRM,
				"RM014004", 
				"RM025021", "RM025038", 
				"RM026004", 
				"RM027004"
				);
		// The deduction applies per module when A01 is "RM" and B01 is at most 11 or between 25
		// and 27. Clamping runs after each module, so a sum of 100 less 150 in module 1 gives 0,
		// and a further 20 in module 2 still leaves 0.
		for (int indmod=1; indmod <=nMaxModRM;indmod++) {
			if (S("RM023A01"+Util.formNum(8,indmod)).equals("RM")) { 
				if (L("RM023B01"+Util.formNum(8,indmod))<= 11 
						|| (L("RM023B01"+Util.formNum(8,indmod)) >= 25  
						&& L("RM023B01"+Util.formNum(8,indmod)) <= 27)) {
					calcolato-=L("RM023004"+Util.formNum(8,indmod));
				}
			}
			
			if (calcolato<0) calcolato = 0;
		}
		impostaDebito ("012", calcolato) ;
		
		calcolato=sommaCampiSuTuttiIModuli (nMaxModRM, "RM028006");
		impostaDebito ("013", calcolato) ;
		
		calcolato=sommaCampiSuTuttiIModuli (nMaxModRM, "RM029005");
		impostaDebito ("014", calcolato) ;
		
		calcolato = L("RM01800500000001")
				- L("RM01800600000001")
				- getCalcolati().leggiLong("4722");
		getCalcolati().remove	("4722");
		impostaDebitoCredito("015", calcolato);
		
		// Starts from the negated stored 4040 amount. Each module then adds RM024 column 7 and
		// RM031 column 2, and subtracts RM024 column 8 unless RM024 column 3 is 3.
		calcolato = - getCalcolati().leggiLong("4040");
		getCalcolati().remove	("4040");
		for (int indmod=1; indmod <=nMaxModRM;indmod++) {
			calcolato += L("RM024007"+Util.formNum(8,indmod));
			calcolato += L("RM031002"+Util.formNum(8,indmod));

			// Se RM024003 diverso da 3
			if (L("RM024003"+Util.formNum(8,indmod))!=3) {
				calcolato -= L("RM024008"+Util.formNum(8,indmod));
			}
		}
		impostaDebitoCredito ("016", calcolato);
		
		calcolato = L("RM03000200000001");
		impostaDebito ("017", calcolato);
		
		calcolato = L("RT01000100000001")
				+ L("RT02900100000001")
				- L("RT10300300000001")
				- getCalcolati().leggiLong("1130");
		getCalcolati().remove	("1130");
		impostaDebitoCredito("018", calcolato);
		
		calcolato = L("RW00700500000001")
				- L("RW00700600000001")
				- getCalcolati().leggiLong("4041");
		getCalcolati().remove("4041");
		impostaDebitoCredito("025", calcolato);
		
		calcolato = L("RW00600500000001")
				- L("RW00600600000001")
				- getCalcolati().leggiLong("4043");
		getCalcolati().remove("4043");
		impostaDebitoCredito("026", calcolato);
		
		calcolato = L("LM04600100000001")
				- L("LM04700100000001");
		
		// Which stored code is subtracted depends on whether that LM section exists; only the
		// chosen code is removed, and the other stays in getCalcolati().
		if (doc.esisteSezione("LM", 20, 39)) {
			calcolato -= getCalcolati().leggiLong("1792");
			getCalcolati().remove("1792");
		} else {
			calcolato -= getCalcolati().leggiLong("1795");
			getCalcolati().remove("1795");
		}

		impostaDebitoCredito("031", calcolato);
		
		calcolato = L("RQ01800300000001");
		impostaDebito ("033", calcolato);
		
		calcolato = L("RQ00500100000001");
		impostaDebito ("034", calcolato);
				
		calcolato = L("RQ01300200000001");
		impostaDebito ("035", calcolato);
		
		calcolato = L("RQ04900700000001")
				- L("RQ04900800000001")
				- getCalcolati().leggiLong("4005");
		getCalcolati().remove("4005");

		impostaDebitoCredito("036", calcolato);
		
		calcolato = L("RQ09200200000001");
		impostaDebito ("037", calcolato);
		
		calcolato = L("RQ09300200000001");
		impostaDebito ("038", calcolato);
	}

	@Override
	public void liquida() {

		// Same condition as in QuadroRX.liquidaComponente: in that case RX is deleted and no
		// carry-over rows are computed.
		if (d.getInf().ASSISTENZA && I("B66") == 1) 
			doc.dich.eliminaQuadro("RX");
		else
			super.liquida();

	}
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, 38,
				new int[] {	1, 2, 3, 
							25,   
							26 
							},
				new int[]	{8,  
							9, 
							34
							}, 
				54, 58);
	}

}
