/*
 * Checks CS row 001 of module 1 against totals from the CN section plus either the MF or the NF
 * section, chosen by MONDIALE. Under ASSISTENZA it also checks CN row 006 against a recomputed
 * amount. Every finding is raised as BLOCCANTE_NO_BP through DIA.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;

public class QuadroCX extends QuadroRiepilogativo {
	/**
	 * Quadro CX: importi teoricamente versati dalla società consolidata (parzialmente o totalmente) al consolidante.  
	 */
	@Override
	protected void liquidaComponente() 
	{	
		long calcolato = 0;
		long somma = 0;	
		double calcolatoCN = 0;
		String codice = "CS00100300000001";
		
		// Columns 001 and 003 together must equal the CN plus MF or NF total, and column 001 on
		// its own may not exceed that total.
		calcolato = L("CS00100100000001") + L(codice);
		if (((InfCNM) d.getInf()).MONDIALE) {
			somma = L("CN00200100000001") + L("MF01100100000001");
		} else {
			somma = L("CN00200100000001") + L("NF01200100000001");
		}
		
		if (L("CS00100100000001") > somma) {
			DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "5737", "CS00100100000001", S("CS00100100000001"), somma - L("CS00100800000001"));
		}	
		
		if (calcolato != somma) {
			DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "5737", codice, S(codice), somma - L("CS00100100000001"));
		}
		
		codice = "CS00100200000001";
		if (L(codice) < L("CS00100100000001")) {
			DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "1401", codice, S(codice), L("CS00100100000001"));
		}
		codice = "CS00100400000001";
		if (L(codice) < L("CS00100300000001")) {
			DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "1401", codice, S(codice), L("CS00100300000001"));
		}
		
		// controllo imposto (società) in assistenza
		if (((InfCNM) d.getInf()).ASSISTENZA) {
			if (((InfCNM) d.getInf()).MONDIALE) {
				// Example: 1000 in the MX or NX field and 50 in CS017008 give round(190 + 50) =
				// 240; this is capped by CN005001, so a value of 200 there makes 200 the expected
				// amount.
				calcolatoCN = Math.min(Math.round(D("MX00100400000001")*0.19 + D("CS01700800000001")), D("CN00500100000001"));
			} else {
				calcolatoCN = Math.min(Math.round(D("NX00700100000001")*0.19 + D("CS01700800000001")), D("CN00500100000001"));
			}
			if (L("CN00600100000001") != calcolatoCN) {
				DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "4632", "", "", "");
			}
		}
	}
	
	public QuadroCX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc, "CX", quadroDaLiquidare);
	}
}
