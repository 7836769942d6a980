/*
 * Checks the RQ form. RQ002001 must be 19% of RQ001001, rounded, within one unit. RQ003001 is
 * limited by RQ002001 and must equal the RU totals summed over every RU module. RQ004001 is
 * limited both by what remains of RQ002001 and by RN046001. RQ005001 is recomputed as the
 * remainder, floored at zero.
 */
package it.zallavo.entrate.sco.modRPF2019.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRQ extends Quadro {
	protected void liquidaComponente() {
		// Checks tied to other forms use severity 4 in assistance mode and CONFERMA otherwise.
		int rcAppoggio = d.getInf().CONFERMA;
		if(d.getInf().ASSISTENZA) rcAppoggio = 4;
		// riga 2
		double calcolato = 0;
		inserisciCampo("RQ00200100000001",0.0);
		inserisciCampo("RQ00500100000001",0.0);
		String codice  = "RQ00200100000001";
		// For example, RQ001001 = 10000 gives 1900; a declared 1901 passes, 1902 raises 1018.
		calcolato = Math.round(D("RQ00100100000001")*0.19);
		inserisciCampo(codice,calcolato);
		if(Math.abs(D(codice)-calcolato)>1.0) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
			}
			
		// riga 3
		codice  = "RQ00300100000001";
		calcolato = L("RQ00200100000001");
		if(L(codice)>calcolato) {
			DIA(d.getInf().CONFERMA,"1027",codice,S(codice),calcolato);
			}

		// riga 3 confrontata con i totali dei moduli del quadro RU
		calcolato=0;
		// Module numbers 1 to the highest RU module count are turned into eight-digit suffixes;
		// columns 006 of rows 007 and 404 are summed, and a negative total becomes zero.
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
        for(int indmod=1; indmod<=numMaxMod; indmod++) {
        	String modello = Util.formNum(8,indmod);
        	calcolato = calcolato + D("RU007006"+modello) + D("RU404006"+modello);
        	}
        if(calcolato<0){calcolato=0;}
		if(L(codice)!=calcolato) {
			DIA(rcAppoggio,"4641",codice,S(codice),calcolato);
			}
		// riga 4
		codice  = "RQ00400100000001";
		calcolato = L("RQ00200100000001")-L("RQ00300100000001");
		if(calcolato<0){calcolato=0;}
		if(L(codice)>calcolato) { 
			DIA(d.getInf().CONFERMA,"1027",codice,S(codice),calcolato);
			}
		// A second, separate cap: RQ004001 may not exceed RN046001 floored at zero, and a breach
		// raises 4642.
		calcolato = L("RN04600100000001");
		if(calcolato<0){calcolato=0;}
		if(L(codice)>calcolato) {
			DIA(rcAppoggio,"4642",codice,S(codice),calcolato);
			}
		// riga 5
		codice    = "RQ00500100000001";
		// RQ005001 is what remains after the amounts on rows 3 and 4, never negative.
		calcolato = L("RQ00200100000001")-L("RQ00300100000001")-L("RQ00400100000001");
		if(calcolato<0){calcolato=0;}
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
			}
	}

	public QuadroRQ(Trace d,ContenutoDocumento doc,String quadroDaLiquidare) {
		super(d,doc,"RQ",quadroDaLiquidare);
	}
}
