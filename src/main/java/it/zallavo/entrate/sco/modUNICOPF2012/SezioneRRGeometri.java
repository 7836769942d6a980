package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Checks section RR for surveyors: rows 013 to 015, contribution calculation on row 014 and row
 * 015 amounts.
 */
public class SezioneRRGeometri extends Sezione {
	
	private int rc;
	
	public SezioneRRGeometri(Trace d, ContenutoDocumento doc, int rc) {
		super(d, doc, "RR");
		this.rc = rc;
	}
	
	protected void liquidaComponente() {
		String codice,riga;
		int indcolonna,indriga,indmod;
		long calcolato=0;
		double aliquota;

		if (!doc.dich.esisteQuadroRiga(quadro+"013")
				&&!doc.dich.esisteQuadroRiga(quadro+"014") 
				&&!doc.dich.esisteQuadroRiga(quadro+"015"))
			return;
		
		// Overwrites the severity given to the constructor, so 4295 and 4296 are always raised
		// with 4.
		rc = 4;
		
		
		codice = quadro+"013001"+"00000001";
		// inserisco il controllo solo se è presente una delle righe 014 e 015
		if (doc.dich.esisteQuadroRiga(quadro+"014") || doc.dich.esisteQuadroRiga(quadro+"015")) {
			if (!doc.dich.esisteCampo(codice)) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice.substring(0,8),"");
			} else {
				if (!S(codice).matches("[0-9]{6}[A-HJ-NP-Z]{1}")) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"4293", codice.substring(0,8), S(codice));
				}
			}
		}
		
		for (indriga=14; indriga <= 15; indriga++) {
			
			riga = Util.formNum(3, indriga);
			
			codice = quadro + riga + "001" + "00000001";
			if (doc.dich.esisteQuadroRiga(quadro + "013") 
					|| doc.dich.esisteQuadroRiga(quadro + "014") 
					|| doc.dich.esisteQuadroRiga(quadro + "015")) {
				
				if (!doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice.substring(0,8),"");				
			}
			
			codice = quadro + riga + "002" + "00000001";
			if (doc.dich.esisteCampo(quadro + riga + "001" + "00000001")
					&&!doc.dich.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice.substring(0,8),"");
			
			/*
			 * CONTROLLO BLOCCANTE coppia di campi
			 */
			for (indcolonna=3;indcolonna<=7;indcolonna++,indcolonna++) {
				codice = quadro + riga + Util.formNum(3, indcolonna) + "00000001";
				if ((doc.dich.esisteCampo(quadro + riga + Util.formNum(3, indcolonna+1) + "00000001")) && 
					 (!doc.dich.esisteCampo(codice)))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice.substring(0,8),"");
				codice = quadro + riga + Util.formNum(3, indcolonna+1) + "00000001";
				if ((doc.dich.esisteCampo(quadro + riga + Util.formNum(3,indcolonna) + "00000001")) && 
					(!doc.dich.esisteCampo(codice)))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice.substring(0,8),"");
			} // end for indcolonna
			
			codice = quadro + riga + "002" + "00000001";
			calcolato = I(quadro + riga + "002" + "00000001") + 
						I(quadro + riga + "004" + "00000001") +
						I(quadro + riga + "006" + "00000001") +
						I(quadro + riga + "008" + "00000001");
			// Months in columns 2, 4, 6, 8 must add up to 0 or exactly 12.
			if (calcolato > 0 && calcolato != 12)
				DIA(d.getInf().BLOCCANTE_NO_BP,"4294", codice.substring(0,8),Util.format(calcolato)); // la somma dei mesi deve essere nulla o pari a 12

			codice = quadro + riga + "009" + "00000001";
			
			if (indriga == 14) {
				calcolato = L("RE02300100000001")
						   + L("RH01500100000001")
						   + L("CM00600100000001")
						   + L("RL01500100000001")
						   - L("RL01500200000001");
				
				// maxModuliDaQuadro is re-evaluated on every iteration; modules are numbered from
				// 1 with an 8-digit suffix.
				for (indmod = 1; indmod<=doc.dich.maxModuliDaQuadro("RL"); indmod++) {
					String modello = Util.formNum(8, indmod);
					calcolato += L("RL001002" + modello);
				}
				
				if (L("RE02200100000001") > 0)
					calcolato += L("RE02100200000001");
				
				if (calcolato  < 0) calcolato = 0;
				
				/*
				 *  Il campo RR*009 non deve essere minore di RE023 col 1 + RH015 col 1 +
				 *  CM006 col. 1 + RL015 col 1 - RL015 col. 2 + RE021 col. 2 (solo se
				 *  RE022 col. 1 è maggiore di zero) + RL*002 col. 1 di tutti i moduli RL
				 */
				if (L(codice) < calcolato)
					DIA(rc,"4295", codice.substring(0,8), Util.format(calcolato));
			}
			else {
				/*
				 * Il campo RR015009 non deve essere minore della somma dei campi VE040 col. 1 di ogni modulo
				 */
				calcolato = 0;
				for (indmod=1; indmod<=doc.dich.maxModuliDaQuadro("VE"); indmod++) {
					String modello = Util.formNum(8, indmod);
					calcolato += L("VE040001" + modello);
				}
				// The minimum is enforced only when B11 equals 1.
				if (I("B11") == 1 && L(codice) < calcolato)
					DIA(rc,"4296", codice.substring(0,8), S(codice), calcolato);
			}
		} // end for righe
		
		// Row 014 contributions: income up to 140300 is taxed at the first rate, any excess at the
		// second. Example: 150000 gives 140300 and 9700.
		long imponibile1, imponibile2;
		
		riga = "014";
		
		/* contributi dovuti:
		 *    imponibile1 = parte del reddito fino a 140300, imponibile2 = eccedenza
		 *    contributi = (imponibile1*percC1+imponibile2*percC2)*mesiC1/12 + ...
		 */				
		if (L(quadro + riga + "009" + "00000001") < 140300) {
			imponibile1 = L(quadro + riga + "009" + "00000001");
			imponibile2 = 0;
		} else {
			imponibile1 = 140300;
			imponibile2 = L(quadro + riga + "009" + "00000001") - 140300;
		}
		
		calcolato = 0;
		// Odd columns 1, 3, 5, 7 hold a category code, and the next even column holds its months.
		// Example: P for 12 months on 100000 gives 11000.
		for (indcolonna=1; indcolonna<=7; indcolonna++,indcolonna++) {
			codice = quadro + riga + Util.formNum(3, indcolonna) + "00000001";
			if (S(codice).equals("IO") || S(codice).equals("P"))
				calcolato += (((imponibile1 * 0.11) + (imponibile2 * 0.035)) * D(quadro + riga + Util.formNum(3,indcolonna+1)+ "00000001"))/12;
			else if (S(codice).equals("N1"))
				calcolato += (((imponibile1 * 0.0275) + (imponibile2 * 0.00875)) * D(quadro + riga + Util.formNum(3,indcolonna+1)+ "00000001"))/12;
			else if (S(codice).equals("N2"))
				calcolato += (((imponibile1 * 0.055) + (imponibile2 * 0.0175)) * D(quadro + riga + Util.formNum(3,indcolonna+1)+ "00000001"))/12;
		}
		codice = quadro + riga + "010" + "00000001";
			
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		
		/*  Contributi Versati: limite massimo 2250, oppure, se mancano le colonne 3 5 7,
		 *  1125 per "P" o "N2" e 563 per "N1"
		 */
		codice = quadro + riga + "012" + "00000001";
		
		calcolato = 2250;
		int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		// When columns 3, 5 and 7 are all missing, a single period is assumed: the cap depends on
		// the column 1 code and the error becomes a confirmation.
		if (!doc.esisteCampo(quadro + riga + "003" + "00000001") &&
		    !doc.esisteCampo(quadro + riga + "005" + "00000001") &&
		    !doc.esisteCampo(quadro + riga + "007" + "00000001")) {
			rcAppo = d.getInf().CONFERMA;
			if (S(quadro + riga + "001" + "00000001").equals("P"))
				calcolato = 1125;
			else if (S(quadro + riga + "001" + "00000001").equals("N1"))
				calcolato = 563;
			else if (S(quadro + riga + "001" + "00000001").equals("N2"))
				calcolato = 1125;
		}
		if (L(codice) > calcolato)
			DIA(rcAppo,"1027", codice.substring(0,8),S(codice),calcolato); // controllo BP o WARN a seconda della presenza di col 3 5 7
		
		/*  Eccedenza contributi
		 *     RR014 013 = RR014 010 - RR014 011 - RR014 012, se positiva, altrimenti zero
		 */
		codice = quadro + riga + "013" + "00000001";
		calcolato = L(quadro + riga + "010" + "00000001") -
				    L(quadro + riga + "011" + "00000001") -
				    L(quadro + riga + "012" + "00000001");
		// The excess is floored at zero, so an overpayment never shows as negative.
		if (calcolato < 0) calcolato = 0;

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		riga="015";
		
		// Il campo RR015010 deve essere minore o uguale al campo RR015009
		codice = quadro + riga + "010" + "00000001";
		calcolato = L(quadro + riga + "009" + "00000001");
		if (L(codice) > calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4297", codice.substring(0,8), S(codice), calcolato);
		
		codice = quadro + riga + "011" + "00000001";
		calcolato = L(quadro + riga + "009" + "00000001") - L(quadro + riga + "010" + "00000001");
		if (calcolato < 0) calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro + riga + "012" + "00000001";
		// The default rate applies unless section CM is present, and then 4% is used.
		aliquota = 0.038462; // 3,8462
		if (doc.dich.esisteQuadro("CM"))
			aliquota = 0.04;  // 4% se presente il quadro CM
		// Rounded to the nearest unit. Example: 12000 at 4% over 6 months gives 240.
		calcolato = Math.round((D(quadro + riga + "011" + "00000001") * aliquota * 
					(D(quadro + riga + "002" + "00000001") +
					 D(quadro + riga + "004" + "00000001") +
					 D(quadro + riga + "006" + "00000001") +
					 D(quadro + riga + "008" + "00000001"))) / 12);

		// RR015012 = RR015011 per l'aliquota, proporzionato ai mesi
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		
		/* RR015014 = (RR015012 - RR015013) se positiva, altrimenti zero
		 */
		codice = quadro + riga + "014" + "00000001";
		calcolato = L(quadro + riga + "012" + "00000001") -
				    L(quadro + riga + "013" + "00000001");
		if (calcolato < 0) calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro + riga + "015" + "00000001";
		// The cap is 900, or 0 when only one period is given with a code other than IO or P.
		calcolato = 900;
		rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if (!doc.esisteCampo(quadro + riga + "003" + "00000001") &&
		    !doc.esisteCampo(quadro + riga + "005" + "00000001") &&
		    !doc.esisteCampo(quadro + riga + "007" + "00000001")) {
			rcAppo = d.getInf().CONFERMA;
			if (S(quadro + riga + "001" + "00000001").equals("IO") ||
			    S(quadro + riga + "001" + "00000001").equals("P"))
				calcolato = 900;
			else calcolato = 0;
		}
		if (L(codice) > calcolato)
			DIA(rcAppo,"1027", codice.substring(0,8),S(codice),calcolato); // controllo BP o WARN a seconda della presenza di col 3 5 7
	}
}
