/*
 * Cross-checks CS row 001 against CN row 002 plus an MF or NF total, with MONDIALE choosing which,
 * and requires column 002 to reach 001 and column 004 to reach 003. When ASSISTENZA is set it also
 * recomputes the expected CN row 006 value from an MX or NX amount and the CS row 017 total.
 */
package it.zallavo.entrate.sco.modCNM2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;

public class QuadroCX extends QuadroRiepilogativo {

	@Override
	protected void liquidaComponente() {
		long calcolato = 0;
		long somma = 0;
		double calcolatoCN = 0.0;
		String codice = "CS00100300000001";

		// Columns 001 and 003 together must equal somma, and column 001 on its own may not exceed
		// it.
		calcolato = L("CS00100100000001") + L("CS00100300000001");
		if (((InfCNM)d.getInf()).MONDIALE)
			somma = L("CN00200100000001") + L("MF00900100000001");
		else
			somma = L("CN00200100000001") + L("NF01200100000001");
		if (L("CS00100100000001") > somma)
			DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP, "5737", "CS00100100000001", S("CS00100100000001"), somma - L("CS00100800000001"));
		if (calcolato != somma)
			DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP, "5737", codice, S(codice), somma - L("CS00100100000001"));
	
		codice = "CS00100200000001";
		if(L(codice) < L("CS00100100000001")) {
			DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP, "1401", codice, S(codice), L("CS00100100000001"));		
		}
		codice = "CS00100400000001";
		if(L(codice) < L("CS00100300000001")) {
			DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP, "1401", codice, S(codice), L("CS00100300000001"));		
		}
		
		if (((InfCNM)d.getInf()).ASSISTENZA)  {
			// The expected value is 0.19 times the MX or NX amount plus the CS total, rounded and
			// then capped by CN row 005. For example, 1000 and 50 give 240, which stays 240 when
			// CN row 005 is 300.
			if (((InfCNM)d.getInf()).MONDIALE)
				calcolatoCN = Math.min(Math.round(D("MX00100400000001") * 0.19 + D("CS01700800000001")) , D("CN00500100000001"));
			else
				calcolatoCN = Math.min(Math.round(D("NX00700100000001") * 0.19 + D("CS01700800000001")) , D("CN00500100000001"));
			if (L("CN00600100000001") != calcolatoCN)
				DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP, "4632", "", "","");
		}
	}

	public QuadroCX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "CX", quadroDaLiquidare);
	}
	
}
