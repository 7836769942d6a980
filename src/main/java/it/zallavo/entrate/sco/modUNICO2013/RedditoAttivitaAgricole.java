/*
 * Computes the RD section as a chain of derived fields, each step reading fields written by
 * earlier ones, so the order of steps in liquidaComponente must be kept. preliquidaComponente
 * zeroes every computed field first. liquidaComponente then fills those fields and checks them,
 * delegates row 12 to MaggioreSommaColonne and ends with controllaRedditoPerdita, which needs row
 * 12 already settled.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class RedditoAttivitaAgricole extends Sezione{
	
	
	public RedditoAttivitaAgricole(Trace d, ContenutoDocumento doc){		
		super(d, doc, "RD");
	}

	@Override
	protected void preliquidaComponente() {
		
		// Only computed fields are zeroed; the RD006 columns are inputs and are rounded in place
		// later.
		inserisciCampo("RD00400100000001", 0d);
		inserisciCampo("RD00500100000001", 0d);
		inserisciCampo("RD00700100000001", 0d);
		inserisciCampo("RD00900100000001", 0d);
		inserisciCampo("RD01000400000001", 0d);
		inserisciCampo("RD01100100000001", 0d);
		inserisciCampo("RD01400100000001", 0d);
	}

	@Override
	protected void liquidaComponente() {
		double comodo = 0;
		double coeff = 0;
		String codice = "RD00400100000001";
			
		// Floored at zero: RD002 1000 and RD003 1200 give 0, not -200.
		comodo = L("RD00200100000001") - L("RD00300100000001");
		if (comodo < 0)
			comodo = 0;
		inserisciCampo(codice, comodo);
		controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);
		
		codice = "RD00500100000001";
		
		// Any value other than 1, zero included, takes the higher coefficient.
		if (L("RD00000100000001") == 1)
			coeff = 2.9266/100;
		else
			coeff = 5.8532/100;
		
		// Rounded to a whole unit: RD004 600 with RD000 equal to 1 gives 600 × 0.029266 = 17.56,
		// stored as 18.
		comodo = Math.round(L("RD00400100000001") * coeff);
		inserisciCampo(codice, comodo);
		controllaMoltiplicazione(codice, comodo, d.getInf().BLOCCANTE_NO_BP, 2);
		
		codice = "RD00600100000001";
		comodo = Util.arrotondaDecimali(D(codice), 2);
		inserisciCampo(codice, Util.format(comodo));
		
		codice = "RD00600200000001";
		comodo = Util.arrotondaDecimali(D(codice), 2);
		inserisciCampo(codice, Util.format(comodo));
		
		codice = "RD00700100000001";
		// Column 2 counts twice against column 1, floored at zero: 100.50 and 30 give 40.50, while
		// 100.50 and 60 give 0.
		comodo = Util.arrotondaDecimali(Math.max(0, D("RD00600100000001")  - D("RD00600200000001")*2), 2);
		inserisciCampo(codice, Util.format(comodo));
		
		// The value read back may differ from the computed one by up to 2 before 1018 is raised.
		if (Math.abs(D(codice) - comodo) > 2)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
		
		
		codice = "RD00900100000001";
		// The zero guard avoids dividing by an empty RD006 column 2; RD007 40.5, column 2 30 and
		// RD008 10 give 13.5.
		if (D("RD00600200000001") != 0)
			comodo = D("RD00700100000001") / D("RD00600200000001") * D("RD00800100000001");
		else{
			comodo = 0;
		}
		inserisciCampo(codice, comodo);
		controllaMoltiplicazione(codice, comodo, d.getInf().BLOCCANTE_NO_BP, 2);
		
		codice = "RD01000400000001";
			
		comodo = D("RD01000100000001")*0.25 + D("RD01000200000001")*0.15 + D("RD01000300000001")*0.25;
		inserisciCampo(codice, comodo);
		controllaMoltiplicazione(codice, comodo, d.getInf().BLOCCANTE_NO_BP, 3);
		
		codice = "RD01100100000001";
		
		comodo = L("RD00500100000001") + D("RD00900100000001") + D("RD01000400000001");
		inserisciCampo(codice, comodo);
		controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);
		
		// rigo 12: il maggiore tra le somme delle colonne
		Riga r = null;
		r = new MaggioreSommaColonne (d, doc, quadro, 12, 2, d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		
		controllaRedditoPerdita();	
	}
	
	/**
	 * Adds RD012 column 2, so it must run after row 12 has been liquidated.
	 */
	protected void controllaRedditoPerdita() {
		String codice = "RD01400100000001";
		double comodo = L("RD01100100000001") + D("RD01200200000001") - D("RD01300100000001");
		
		inserisciCampo(codice, comodo);
		controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);
		
	}

}
