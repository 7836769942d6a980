/*
 * Checks the use of losses and ACE against row 14 of RD, first module only. Row 15 column 001 is
 * limited by row 14 and by the losses available in RH. PerditePregresseU50 then checks columns 002
 * and 003, and the totals in row 15 column 004 and row 16 column 002 are recomputed.
 */
package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class RedditoAttivitaAgricoleSP extends Sezione {

	public RedditoAttivitaAgricoleSP(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RD");
	}
	
	protected void preliquidaComponente() {
		inserisciCampo("RD01500400000001", 0.0);
		inserisciCampo("RD01600200000001", 0.0);
	}

	protected void liquidaComponente() {
		long perdite_RH = 0;
		long perdite_anno = 0;
		long calcolato = 0;
		long reddito = 0;
		
		if (L("RD01400100000001") <= 0) {
			if (L("RD01500100000001") > 0) {
				DIA(((InfUnico)(d.getInf())).BLOCCANTE_NO_BP, 
						"5189", "RD01500100000001", S("RD01500100000001"), "");
			}
		}
		else {
			if (L("RD01500100000001") > L("RD01400100000001")) {
				DIA(((InfUnico)(d.getInf())).BLOCCANTE_NO_BP, 
						"5145", "RD01500100000001", "", "");
			}
			perdite_RH = L("RH00900100000001");
			perdite_anno = L("RD01500100000001");
			// When RH row 7 column 001 is zero, the available losses are RH row 8 column 001 minus
			// row 7 column 002, never below zero, in place of RH row 9.
			if (L("RH00700100000001") == 0) {
				perdite_RH = L("RH00800100000001") - L("RH00700200000001");
				if (perdite_RH < 0) {
					perdite_RH = 0;
				}
			}
			if (perdite_anno > perdite_RH) {
				DIA(((InfUnico)(d.getInf())).BLOCCANTE_NO_BP, 
					"1027", "RD01500100000001", "", "");
			}
		}

		/* Ultilizzo delle perdite pregresse
		 */
		calcolato = L(quadro+"014001"+"00000001") - L(quadro+"015001"+"00000001");
		PerditePregresseU50 sez = new PerditePregresseU50(d, doc, quadro, calcolato);
		sez.controllaPerditePregresse("RD01500200000001", "RD01500300000001", calcolato, 0);
		String codice = quadro+"015"+"004"+"00000001";
		calcolato = L("RD01500100000001") + L("RD01500200000001") + L("RD01500300000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		/* Ultilizzo dell'ACE
		 */
		calcolato = L(quadro+"014001"+"00000001") - L(quadro+"015004"+"00000001");
		sez.controllaACE(calcolato, quadro+"016001"+"00000001");
		codice = quadro+"016002"+"00000001";
		if (L("RD01400100000001") <= 0) calcolato = 0;
		else {
			calcolato -= L(quadro+"016001"+"00000001");
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

}
