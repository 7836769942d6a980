/*
 * Checks the receivables prospect on module 00000001, all in column 002. Rows primaRiga + 3 and
 * primaRiga + 15 are each derived as the difference of the two rows above them, floored at zero,
 * then set and compared. Rows primaRiga + 16 and primaRiga + 17 are capped at 0.5% and 5% of row
 * primaRiga + 18, raising 1027 when exceeded.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ProspettoCrediti extends Sezione {
	
	/*
	 * Prospetto Crediti - Societa' di capitali (RSC)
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
	
	public ProspettoCrediti(Trace d, ContenutoDocumento doc, String quadro, int primaRiga) {
		super(d, doc, quadro, primaRiga);
		
		// Each field named rigaN is row primaRiga + N - 1, formatted once here and reused for
		// every code in liquidaComponente.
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
	
	@Override
	protected void liquidaComponente() {
		long calcolato = 0;
		String codice;
	
		/*
		 * Riga 4 = riga 2 - riga 3, non negativa
		 */
						
		codice = quadro + riga4 + "002" + "00000001";
		// e.g. 300 and 500 give -200, which is stored and checked as 0.
		calcolato = L(quadro + riga2 + "002" + "00000001") - 
					L(quadro + riga3 + "002" + "00000001");
		if(calcolato < 0) {
			calcolato = 0;
		}
		
		// This call passes no level, unlike the one for row 16, which passes CONFERMA.
		inserisciCampo(codice, calcolato);
		
		controllaUguaglianza(codice, calcolato, ((InfRedditi) d.getInf()).CONFERMA);
		
		/*
		 * Riga 16 = riga 14 - riga 15, non negativa
		 */
		
		codice = quadro + riga16 + "002" + "00000001";
		calcolato = L(quadro + riga14 + "002" + "00000001") - 
					L(quadro + riga15 + "002" + "00000001");
		if(calcolato < 0) {
			calcolato = 0;
		}
		
		inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
		
 		controllaUguaglianza(codice, calcolato, ((InfRedditi) d.getInf()).CONFERMA);
 		
		/*
		 * 1027
		 * Riga 17 non oltre lo 0,5% della riga 19
		 */
 		
 		codice = quadro + riga17 + "002" + "00000001";
 		// Rounded to the nearest unit, with one unit of slack: riga19 = 10000 gives 50, so 1027 is
 		// raised only above 51.
 		calcolato = Math.round(L(quadro + riga19 + "002" + "00000001") * 0.005);
 		if(L(codice) > (calcolato + 1)) {
 			DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
 		}
 			 		
		/*
		 * 1027
		 * Riga 18 non oltre il 5% della riga 19
		 */
 		
 		codice = quadro + riga18 + "002" + "00000001";
 		// Same slack at 5%: riga19 = 10000 gives 500, so only values above 501 raise 1027.
 		calcolato = Math.round(L(quadro + riga19 + "002" + "00000001") * 0.05);
 		if(L(codice) > (calcolato + 1)) {
 			DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
 		}
	}
}
