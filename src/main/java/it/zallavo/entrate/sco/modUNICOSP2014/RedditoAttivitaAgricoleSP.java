package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/**
 * Classe di calcolo per il quadro RD - reddito delle attività agricole.
 */
public class RedditoAttivitaAgricoleSP extends  Sezione {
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
		
		// dia5145: RD015001 non può superare RD014001
		if (L("RD01500100000001") > L("RD01400100000001"))
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5145", "RD01500100000001", "", "");

		/* dia1027: le perdite indicate in RD015001 non possono superare
		 * quelle disponibili dal quadro RH (RH009001).
		 */
		perdite_RH = L("RH00900100000001");
		// Starting limit is RH009001; it is replaced below only when RH007001 is zero.
		perdite_anno = L("RD01500100000001");
		
		// se RH007001 è assente: RH008001 - RH007002, non negativo
		if (L("RH00700100000001") == 0) {
			// Negative results are clamped so the limit is never below zero.
			perdite_RH = L("RH00800100000001") - L("RH00700200000001");
			
			if (perdite_RH < 0)
				perdite_RH = 0;
		}
		
		if (perdite_anno > perdite_RH)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RD01500100000001", "", "");

		// controllo delle perdite pregresse sul reddito al netto di RD015001
		calcolato = L(quadro + "014" + "001" + "00000001") - L(quadro + "015" + "001" + "00000001");
		
		PerditePregresseU50 sez = new PerditePregresseU50(d, doc, quadro, calcolato);
		sez.controllaPerditePregresse("RD01500200000001", "RD01500300000001", calcolato, 0L);
		
		// RD015004
		String codice = quadro + "015" + "004" + "00000001";
		// RD015004 is the sum of columns 1 to 3, all of which have already been checked.
		calcolato = L("RD01500100000001") + L("RD01500200000001") + L("RD01500300000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// controllo ACE sul reddito al netto delle perdite (RD014001 - RD015004)
		calcolato = L(quadro + "014" + "001" + "00000001") - L(quadro + "015" + "004" + "00000001");
		
		sez.controllaACE(calcolato, quadro + "016" + "001" + "00000001");

		// RD016002
		codice = quadro + "016" + "002" + "00000001";
		calcolato = calcolato - L(quadro + "016" + "001" + "00000001");

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
}
