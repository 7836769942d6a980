/*
 * Derives the computed fields of the RD section from the declared ones and checks each declared
 * value against the derived result. preliquidaComponente zeroes the derived fields first.
 * liquidaComponente then computes them in dependency order, since each later field reads ones
 * stored earlier. It ends by calling controllaRedditoPerdita. Every mismatch is reported at the
 * BLOCCANTE_NO_BP level.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/** 
 * Classe RedditoAttivitaAgricole.
 */
public class RedditoAttivitaAgricole extends Sezione {
	
	public RedditoAttivitaAgricole(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RD");
	}

	/**
	 * Zeroes every field that liquidaComponente or controllaRedditoPerdita computes, so a field
	 * whose inputs are missing still has a defined value.
	 */
	protected void preliquidaComponente() {				
		inserisciCampo("RD00400100000001", 0.0);
		inserisciCampo("RD00500100000001", 0.0);
		inserisciCampo("RD00700100000001", 0.0);
		inserisciCampo("RD00900100000001", 0.0);
		inserisciCampo("RD01000400000001", 0.0);
		inserisciCampo("RD01100100000001", 0.0);
		inserisciCampo("RD01400100000001", 0.0);
	}
	
	protected void liquidaComponente() {
		double comodo = 0;
		double coeff = 0;
		String codice = "";
		
		codice = "RD00400100000001";
		// Clamped at zero. For example, 1000 - 300 stores 700, while 300 - 1000 stores 0.
		comodo = L("RD00200100000001") - L("RD00300100000001");
		if (comodo<0) comodo = 0;
		inserisciCampo(codice, comodo);
		controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);
	
		codice = "RD00500100000001";
		// The multiplier depends on whether the RD000 flag equals 1; the other branch uses exactly
		// twice that coefficient.
		if (L("RD00000100000001") == 1)
			coeff = 0.029266;
		else
			coeff = 0.058532;
		// This reads RD004 after it was stored above. For example, 700 * 0.058532 = 40.97, which
		// rounds to 41.
		comodo = Math.round(L("RD00400100000001") * coeff);
		inserisciCampo(codice, comodo); 
		controllaMoltiplicazione(codice, comodo, d.getInf().BLOCCANTE_NO_BP, 2);
		codice = "RD00600100000001";
		// Both RD006 inputs are rewritten rounded to two decimals, so the steps below work on the
		// rounded values.
		comodo = Util.arrotondaDecimali(D(codice),2) ;
		inserisciCampo(codice, Util.format(comodo));
		codice = "RD00600200000001";
		comodo = Util.arrotondaDecimali(D(codice),2) ;
		inserisciCampo(codice, Util.format(comodo));
		codice = "RD00700100000001";
		// Column 2 counts double and the result is never negative. For example, 100 - 30 * 2 = 40,
		// while 100 - 60 * 2 gives 0.
		comodo = Util.arrotondaDecimali(Math.max(0, D("RD00600100000001") - D("RD00600200000001") * 2),2);
		inserisciCampo(codice, Util.format(comodo));
		// DIAGNOSTICO
		if (Math.abs(D(codice) - comodo) > 2)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018",  codice,
					S(codice), comodo);
		codice = "RD00900100000001";
		// Avoids dividing by zero when RD006 column 2 is empty. In that case RD009 is forced to 0.
		if (D("RD00600200000001") != 0) {
			comodo = D("RD00700100000001") / D("RD00600200000001") * D("RD00800100000001");
		} else {
			comodo = 0;
		}
		inserisciCampo(codice, comodo);
		controllaMoltiplicazione(codice,comodo, d.getInf().BLOCCANTE_NO_BP, 2);
		codice = "RD01000400000001";
		// Weighted sum of the three columns. For example, 100 * 0.25 + 200 * 0.15 + 40 * 0.25 =
		// 65.
		comodo = D("RD01000100000001") * 0.25 + D("RD01000200000001") * 0.15 + D("RD01000300000001") * 0.25;
		inserisciCampo(codice, comodo);
		controllaMoltiplicazione(codice,comodo, d.getInf().BLOCCANTE_NO_BP, 3);
		codice = "RD01100100000001";
		comodo = L("RD00500100000001") + D("RD00900100000001") + D("RD01000400000001");
		inserisciCampo(codice, comodo);
		controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);
		// Runs before controllaRedditoPerdita, which reads RD012 column 2.
		Riga r = new MaggioreSommaColonne(d, doc, quadro, 12, 2, d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		controllaRedditoPerdita();
	}

	protected void controllaRedditoPerdita() {	
		String codice = "";
		double comodo = 0;
		codice = "RD01400100000001";
		// RD014 = RD011 + RD012 column 2 - RD013. For example, 500 + 100 - 200 = 300.
		comodo = L("RD01100100000001") + D("RD01200200000001") - D("RD01300100000001");
		inserisciCampo(codice, comodo);
		controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);
	}
}
