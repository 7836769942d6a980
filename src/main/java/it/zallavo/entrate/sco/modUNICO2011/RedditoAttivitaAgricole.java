/*
 * Computes and checks the derived fields of the RD section. preliquidaComponente zeroes the
 * computed fields. liquidaComponente then fills them in a fixed order, because later fields read
 * earlier ones: RD004 feeds RD005, RD007 feeds RD009, and RD005, RD009 and RD010 column 4 feed the
 * RD011 total. Row RD013 is then settled by a MaggioreSommaColonne before controllaRedditoPerdita
 * combines RD011, RD012 and RD013's last column into RD014.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class RedditoAttivitaAgricole extends Sezione {
	/**
	 * Last column of row RD013, used both as the range of the MaggioreSommaColonne and as the
	 * column subtracted for RD014; it is 4 unless controlloReti is false, then 3.
	 */
	int ultima_colonna_RD13 = 4;
	
	public RedditoAttivitaAgricole(ContenutoDocumento doc, boolean controlloReti) {
		super(doc, "RD");
		if(!controlloReti)
			ultima_colonna_RD13 = 3;
	}
	
	public RedditoAttivitaAgricole(ContenutoDocumento doc) {
		this(doc, true);
	}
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
		double comodo=0;
		double coeff = 0;
		String codice = "RD00400100000001";
		// base imponibile: RD002 - RD003, non negativa
		comodo = L("RD00200100000001") - L("RD00300100000001");
		// Clamped at zero, e.g. RD002 1000 and RD003 1500 give 0, not -500.
		if (comodo < 0)
			comodo = 0;
		inserisciCampo(codice, comodo);
		controllaUguaglianza(codice, comodo, Costanti.BLOCCANTE_NO_BP);
			
		// ************* Imposta sostitutiva
		codice = "RD00500100000001";
		// The coefficient depends on whether RD000 equals 1. For example, RD004 10000 gives
		// Math.round(292.66) = 293 in the first case and 585 in the second.
		if (L("RD00000100000001") == 1) {
			coeff = 0.029266;
		} else {
			coeff = 0.058532;
		}
		comodo = Math.round(L("RD00400100000001") * coeff);
		inserisciCampo(codice, comodo);
		controllaMoltiplicazione(codice, comodo, Costanti.BLOCCANTE_NO_BP, 2);
		
		// ************* RD006 arrotondato a due decimali
		codice = "RD00600100000001";
		comodo = Util.arrotondaDecimali(D(codice),2);
		inserisciCampo(codice, Util.format(comodo));
		codice = "RD00600200000001";
		comodo = Util.arrotondaDecimali(D(codice),2);
		inserisciCampo(codice, Util.format(comodo));
		codice = "RD00700100000001";
		// Column 1 minus twice column 2, floored at 0 and rounded to two decimals, e.g. 10.5 and
		// 3.2 give 4.1.
		comodo = Util.arrotondaDecimali(Math.max(0,(D("RD00600100000001")-D("RD00600200000001")*2)),2);
		inserisciCampo(codice, Util.format(comodo));
		if (Math.abs(D(codice) - comodo) > 2) {//tolleranza di arrotondamento
			DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
		}
		codice = "RD00900100000001";
		// Avoids division by zero: when RD006 column 2 is 0, RD009 is 0.
		if (D("RD00600200000001") != 0) {
			comodo = (D("RD00700100000001") / D("RD00600200000001")) * D("RD00800100000001");
		} else {
			comodo = 0;
		}
		inserisciCampo(codice, comodo);
		controllaMoltiplicazione(codice, comodo, Costanti.BLOCCANTE_NO_BP, 2);
		
		//********* RD010 colonna 4: somma pesata delle colonne 1-3
		codice = "RD01000400000001";
		// Example: 100 in each of columns 1-3 gives 25 + 15 + 25 = 65.
		comodo = (D("RD01000100000001")*0.25)
			+ (D("RD01000200000001")*0.15)
			+ (D("RD01000300000001")*0.25);
		inserisciCampo(codice, comodo);
		controllaMoltiplicazione(codice, comodo, Costanti.BLOCCANTE_NO_BP, 3);
		
		// **************
		// TOTALE
		codice = "RD01100100000001";
		comodo = L("RD00500100000001") + D("RD00900100000001") + D("RD01000400000001");
		inserisciCampo(codice, comodo);
		controllaUguaglianza(codice, comodo, Costanti.BLOCCANTE_NO_BP);
		
		//rigo RD013
		Riga r = new MaggioreSommaColonne(doc,quadro,13,ultima_colonna_RD13,Costanti.BLOCCANTE_NO_BP);
		r.liquida();
		controllaRedditoPerdita();
	}
	protected void controllaRedditoPerdita() {
		String codice = "RD01400100000001";
		double comodo = L("RD01100100000001") + D("RD01200100000001") - D("RD013" + Util.formNum(3, ultima_colonna_RD13) + "00000001");
		inserisciCampo(codice, comodo);
		controllaUguaglianza(codice, comodo, Costanti.BLOCCANTE_NO_BP);
	}
}
