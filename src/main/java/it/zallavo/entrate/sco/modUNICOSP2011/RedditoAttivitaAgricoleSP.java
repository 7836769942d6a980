package it.zallavo.entrate.sco.modUNICOSP2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class RedditoAttivitaAgricoleSP extends Sezione {

	public RedditoAttivitaAgricoleSP(ContenutoDocumento doc) {
		super(doc, "RD");
	}
	
	protected void preliquidaComponente() {
		
		inserisciCampo("RD01600100000001", (double)0);

	}
	
	protected void liquidaComponente() {

		long perdite_RH = 0;
		long perdite_anno = 0;
		long calcolato = 0;
		
		// When income is zero or negative, no loss carried forward or used may be declared.
		if (L("RD01400100000001") <= 0) {
			// Indicare perdita
			if (L("RD01500200000001") > 0) {
				// 5189
				DIA(Costanti.BLOCCANTE_NO_BP, "5189", "RD01500200000001", S("RD01400100000001"), "");
			}
			if (L("RD01500100000001") > 0) {
				// 5189
				DIA(Costanti.BLOCCANTE_NO_BP, "5189", "RD01500100000001", S("RD01500100000001"), "");
			}
		} else {
			// Indicare il reddito
			if (L("RD01500200000001") > L("RD01400100000001")) {
				// 5145
				DIA(Costanti.BLOCCANTE_NO_BP, "5145", "RD01500200000001", "", "");
			}
			
			// 1027
			// RH009, col 1 (R) + RD01500200000001 - RD01500100000001
			// il riporto della perdita (RD01500200000001 MENO RD01500100000001) non può essere superiore alla perdita RH09 colonna 1
			
			// RH009, col 1 (R)
			perdite_RH = L("RH00900100000001");
			// perdita anno
			perdite_anno = L("RD01500200000001") - L("RD01500100000001");
			
			// When RH007 col. 1 is zero, the available loss is recomputed as max(0, RH008 - RH007
			// col. 2) instead of read from RH009.
			if ( L("RH00700100000001") == 0 ) {
				// RH009 (R) = Max( RH008(D) - RH007 col. 2 (D) ; 0 ) 
				perdite_RH = L("RH00800100000001") - L("RH00700200000001");
				if (perdite_RH < 0)  {
					perdite_RH = 0;
				}
			}
			
			if (perdite_anno > perdite_RH) { 
				DIA(Costanti.BLOCCANTE_NO_BP, "1027", "RD01500200000001", "", "");
			}
			
			// 5200
			// max utilizzo perdite
			if (L("RD01500100000001") > L("RD01500200000001")) {
				// La perdita non è utilizzabile
				DIA(Costanti.BLOCCANTE_NO_BP, "5200", "RD01500100000001",  S("RD01500100000001"), "");
			}

		}
		
		String codice = "RD01600100000001";
		
		// reddito o perdita
		calcolato = L("RD01400100000001") - L("RD01500200000001");
		if (calcolato < 0) {
			calcolato = 0;
		}
		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato){
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		}

	}
	
}
