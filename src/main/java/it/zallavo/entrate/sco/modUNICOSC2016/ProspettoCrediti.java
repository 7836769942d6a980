/*
 * Checks and derives column 2 of a credits schedule in module 00000001: rows 4 and 16 (counting
 * primaRiga as row 1) are written as non-negative differences of the two rows above, and rows 17
 * and 18 are capped at 0.5% and 5% of row 19, with one unit of slack, under DIA 1027.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ProspettoCrediti extends Sezione
{
	/**
	 * Row codes named by position in the schedule: rigaN is primaRiga + N - 1, so with primaRiga
	 * 40 riga19 is "058"; they are filled in the constructor before liquidaComponente reads them.
	 */
	private String riga2 = "";
	private String riga3 = "";
	private String riga4 = "";
	private String riga5 = "";
	private String riga6 = "";
	private String riga7 = "";
	

	private String riga14 = "";
	private String riga15 = "";
	private String riga16 = "";
	private String riga17 = "";
	private String riga18 = "";
	private String riga19 = "";
	
	
	public ProspettoCrediti(Trace d, ContenutoDocumento doc, String quadro,
			int primaRiga) 
	{
		super(d, doc, quadro, primaRiga);
					
		riga2 = Util.formNum(3, primaRiga + 1);
		riga3 = Util.formNum(3, primaRiga + 2);
		riga4 = Util.formNum(3, primaRiga + 3);
		riga5 = Util.formNum(3, primaRiga + 4);
		riga6 = Util.formNum(3, primaRiga + 5);
		riga7 = Util.formNum(3, primaRiga + 6);
		
		riga14 = Util.formNum(3, primaRiga + 13);
		riga15 = Util.formNum(3, primaRiga + 14);
		riga16 = Util.formNum(3, primaRiga + 15);
		riga17 = Util.formNum(3, primaRiga + 16);
		riga18 = Util.formNum(3, primaRiga + 17);
		riga19 = Util.formNum(3, primaRiga + 18);
	}
	
	protected void liquidaComponente()
	{
		long calcolato = 0;
		String codice = "";
		
		// riga 4/colonna 2 = riga 2 - riga 3, non negativo
		codice = quadro + riga4 + "002" + "00000001";
		// Example: 500 in row 2 and 700 in row 3 give -200, stored as 0.
		calcolato = L(quadro + riga2 + "002" + "00000001") - L(quadro + riga3 + "002" + "00000001");
		if(calcolato < 0)
			calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
		
		// riga 16/colonna 2 = riga 14 - riga 15, non negativo
		codice = quadro + riga16 + "002" + "00000001";
		calcolato = L(quadro + riga14 + "002" + "00000001") - L(quadro + riga15 + "002" + "00000001");
		if(calcolato < 0)
			calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
		
		// righe 17 e 18/colonna 2: massimo 0,5% e 5% della riga 19
		codice = quadro + riga17 + "002" + "00000001";
		// Math.round on the product: a row 19 of 12345 gives 61.725, rounded to 62, so row 17 may
		// reach 63 before DIA 1027.
		calcolato = Math.round(L(quadro + riga19 + "002" + "00000001") * 0.005);
		if(L(codice) > calcolato + 1)
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
		
		codice = quadro + riga18 + "002" + "00000001";
		// Same rule at 5%: 12345 gives 617.25, rounded to 617, so up to 618 passes.
		calcolato = Math.round(L(quadro + riga19 + "002" + "00000001") * 0.05);
		if(L(codice) > calcolato + 1)
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
	}
}
