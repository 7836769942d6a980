/*
 * Computes the CN board's summary lines and checks them against the values in the declaration. The
 * keys are built by joining a two-letter board code, a three-digit row, a three-digit column and
 * an eight-character module part. preliquidaComponente zeroes some fields and drops rows 4 to 13.
 * liquidaComponente then builds each row from CN rows computed earlier and from other boards,
 * using the NX or MX family according to Inf.MONDIALE, so the order of steps matters. The start
 * and end dates given to the constructor reach only the NI section run by controllaCoerenzaQuadri.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.TabellaCreditiEsteriComma6;

/**
 * Keeps the start and end dates so they can be passed on to the NI section check.
 */
public class QuadroCN extends QuadroRiepilogativo {
	// data di inizio contabilita'
    String dataInizio;
	// data di fine contabilita'
    String dataFine;

	/**
	 * Sets seven CN fields to "0" and removes rows 4 through 13 of the board before liquidation.
	 */
	protected void preliquidaComponente() {		
		inserisciCampo("CN00100100000001", "0");
		inserisciCampo("CN00100200000001", "0");
		inserisciCampo("CN00200100000001", "0");
		
		// This loop covers ten rows, each keyed by Util.formNum(3, r).
		for(int r=4; r<=13; r++) {
			doc.dich.eliminaQuadroRiga(quadro, Util.formNum(3, r));
		}
		
		inserisciCampo("CN01800100000001", "0");
		inserisciCampo("CN01800200000001", "0");
		inserisciCampo("CN01900100000001", "0");
		inserisciCampo("CN02200100000001", "0");
	}

	

	/**
	 * Builds the CN rows in order: each row is inserted and then compared, and later rows read the
	 * values of earlier rows.
	 */
	protected void liquidaComponente() {
		String codice;
		double costo=0, ecce=0, credito=0, debito=0;
		long reddito=0, perdita=0;
		
		// Rows 1 column 2 and 2 column 1 both being present gives code 5711, because the sign
		// split below fills at most one of them with a nonzero value.
		if(doc.dich.esisteCampo(quadro + "001002" + "00000001") && doc.dich.esisteCampo(quadro + "002001" + "00000001")) {
			DIA(Costanti.BLOCCANTE_NO_BP, "5711", quadro + "001002" + "00000001", "", "");
		}
		
		// QuadroMF is liquidated here, before any of the MF fields below are used.
		if (Costanti.ASSISTENZA && Inf.NAZIONALE_MONDIALE) {
			Quadro q;
			q = new QuadroMF(doc, "MF");
			q.liquida();
		}

		if (Inf.NAZIONALE) {
			codice = quadro + "001001" + "00000001";
			costo = L("NF00700300000001");
			inserisciCampo(codice, costo);
			controllaUguaglianza(codice, costo, Costanti.CONFERMA);
			// A result of 0 leaves both reddito and perdita at zero. For example, -500 gives
			// perdita 500.
			if(L("NF01200200000001") > 0)
				reddito = L("NF01200200000001");
			else
				perdita = Math.abs(L("NF01200200000001")) ;
		} else {
			codice = quadro + "001001" + "00000001";
			costo = L("MF00700300000001");
			inserisciCampo(codice, costo);
			controllaUguaglianza(codice, costo, Costanti.CONFERMA);
			if(L("MF01100200000001") > 0)
				reddito = L("MF01100200000001");
			else
				perdita = Math.abs(L("MF01100200000001"));
		}
		
		codice = quadro + "001002" + "00000001";
		inserisciCampo(codice, reddito);
		controllaUguaglianza(codice, reddito, Costanti.CONFERMA);
		
		codice = quadro + "002001" + "00000001";
		inserisciCampo(codice, perdita);
		controllaUguaglianza(codice, perdita, Costanti.CONFERMA);
		
		codice = quadro + "003001" + "00000001";
		if(doc.dich.esisteCampo(codice) && !doc.dich.esisteCampo(quadro + "001002" + "00000001"))
			DIA(Costanti.CONFERMA, "5730", codice, S(codice), "");
		
		// Row 3 may not exceed row 1 column 2 minus row 1 column 1. With 10000 and 4000 the limit
		// is 6000, so a row 3 of 6500 gives code 5731.
		if(D(codice) > D(quadro + "001002" + "00000001") - D(quadro + "001001" + "00000001"))
			DIA(Costanti.CONFERMA, "5731", codice, S(codice), D(quadro + "001002" + "00000001") - D(quadro + "001001" + "00000001"));
		
		codice = quadro + "004001" + "00000001";
		// Row 4 is row 1 column 2 minus row 3. For example, 10000 - 2000 = 8000.
		double base = L(quadro + "001002" + "00000001") - L(quadro + "003001" + "00000001");
		inserisciCampo(codice, base);
		controllaUguaglianza(codice, base, Costanti.CONFERMA);
		
		codice = quadro + "005001" + "00000001";
		// Row 5 is row 4 times 0.275, rounded. For example, 8000 gives 2200.
		costo = Math.round(D(quadro + "004001" + "00000001") * 0.275);
		inserisciCampo(codice, costo);
		controllaMoltiplicazione(codice, costo, Costanti.CONFERMA);
		
		codice = quadro + "006001" + "00000001";
		if(Inf.MONDIALE)
			ecce = D("MX00100400000001") * 0.19 + D("CS01700800000001");
		else
			ecce = D("NX00700100000001") * 0.19 + D("CS01700800000001");
		// Row 6 is capped at row 5. For example, 1000 * 0.19 + 50 = 240, and min(240, 2200) = 240.
		ecce = Math.min(Math.round(ecce), D(quadro + "005001" + "00000001"));
		inserisciCampo(codice, ecce);
		controllaUguaglianza(codice, ecce, Costanti.CONFERMA);
		
		codice = quadro + "007001" + "00000001";
		// Row 7 is floored at zero, so a row 6 larger than row 5 gives 0 and not a negative value.
		costo = Math.max(0, D(quadro + "005001" + "00000001") - D(quadro + "006001" + "00000001"));
		inserisciCampo(codice, costo);
		controllaUguaglianza(codice, costo, Costanti.CONFERMA);
		
		codice = quadro + "008001" + "00000001";
		if(Inf.MONDIALE)
			costo = L("MX00200100000001");
		else
			costo = L("NX01400100000001");
		inserisciCampo(codice, costo);
		controllaUguaglianza(codice, costo, Costanti.CONFERMA);
		
		codice = quadro + "009001" + "00000001";
		TabellaCreditiEsteriComma6 tabellaEccedenze = new TabellaCreditiEsteriComma6();
		boolean controllaNetta = false;
		// The foreign-credit liquidation is told to check the net figure only when an NE or ME
		// board exists.
		if (doc.esisteQuadro("NE") || doc.esisteQuadro("ME")) {
			controllaNetta = true;
		}
		// CreditiImpostaEsteri is liquidated before row 9 is summed.
		Liquidatore cie = new CreditiImpostaEsteri(doc, "", tabellaEccedenze, controllaNetta);
		cie.liquida();
		if(Inf.MONDIALE)
			costo = L("MX00300100000001") + L("MC00400100000001");
		else
			costo = L("NX02100100000001") + L("NC00400100000001");
		inserisciCampo(codice, costo);
		controllaUguaglianza(codice, costo, Costanti.CONFERMA);
		
		codice = quadro + "010001" + "00000001";
		long somma = 0;
		int indmod = 0;
		// Adds CS018007 over each CS module from 1 to the module count. With no modules the sum
		// stays 0, so row 10 column 1 becomes 0.
		int numMaxMod = doc.dich.maxModuliDaQuadro("CS");
		for(indmod=1; indmod<=numMaxMod;indmod++) {
			String modello = Util.formNum(8, indmod);
			somma += L("CS018007"+modello);
		}
		// This reads the CN key directly rather than through quadro.
		costo = Math.min(L("CN00700100000001"), somma);
		inserisciCampo(codice, costo);
		controllaUguaglianza(codice, costo, Costanti.CONFERMA);
		
		codice = quadro + "010002" + "00000001";
		if(Inf.MONDIALE)
			costo = L("MX00400200000001") + L("CN01000100000001");
		else
			costo = L("NX02800100000001") + L("CN01000100000001");
		inserisciCampo(codice, costo);
		controllaUguaglianza(codice, costo, Costanti.CONFERMA);
		
		codice = quadro + "011001" + "00000001";
		if(Inf.MONDIALE)
			costo = L("MX00500100000001");
		else
			costo = L("NX03500100000001");
		inserisciCampo(codice, costo);
		controllaUguaglianza(codice, costo, Costanti.CONFERMA);
			
		codice = quadro + "012001" + "00000001";
		// Row 12 adds rows 8, 9, 10 column 2 and 11. A mismatch here is blocking.
		costo = D(quadro + "008001" + "00000001") + D(quadro + "009001" + "00000001") + D(quadro + "010002" + "00000001") + D(quadro + "011001" + "00000001");
		inserisciCampo(codice, costo);
		controllaUguaglianza(codice, costo, Costanti.BLOCCANTE_NO_BP);
			
		codice = quadro + "013001" + "00000001";
		// Row 13 is not floored, so it can go negative, which the row 14 check relies on.
		costo = D(quadro + "007001" + "00000001") - D(quadro + "012001" + "00000001");
		inserisciCampo(codice, costo);
		controllaUguaglianza(codice, costo, Costanti.BLOCCANTE_NO_BP);
		
		codice = quadro + "014001" + "00000001";
		double imposta = L(quadro + "013001" + "00000001");
		// A nonzero row 14 alongside a negative row 13 gives code 5732.
		if(L(codice) != 0 && imposta < 0)
			DIA(Costanti.CONFERMA, "5732", codice, S(codice));
		
		imposta = 0;
		// Adds column 004 of CC rows 1 to 5 across each CC module. The total is then capped at row
		// 13 and floored at 0. For example, a total of 300 with row 13 at 200 gives 200, and a row
		// 14 of 250 then gives 5712.
		numMaxMod = doc.dich.maxModuliDaQuadro("CC");
		for(indmod=1; indmod<=numMaxMod;indmod++) {
			String modello = Util.formNum(8, indmod);
			for(int indriga=1; indriga<=5; indriga++) {
				imposta += D("CC"+Util.formNum(3, indriga)+"004"+modello);
			}
		}
		
		imposta = Math.min(imposta, L(quadro + "013001" + "00000001"));
		if(imposta<0) 
			imposta=0;
		if(L(codice)>imposta)
			DIA(Costanti.CONFERMA, "5712", codice, S(codice), imposta);
		
		codice = quadro + "015001" + "00000001";
		if(Inf.MONDIALE)
			imposta = L("MX00600100000001");
		else
			imposta = L("NX04700100000001");
		// Row 15 must be at least the NX or MX amount, or code 5733 is given.
		if(L(codice) < imposta)
			DIA(Costanti.CONFERMA, "5733", codice, S(codice), imposta);
		
		codice = quadro + "017001" + "00000001";
		if(Inf.MONDIALE)
			imposta = L("MX00700400000001") + L("MX00800100000001");
		else
			imposta = L("NX05500300000001") + L("NX06200100000001");
		if(L(codice)>imposta)
			DIA(Costanti.CONFERMA, "5713", codice, S(codice), imposta);
		
		codice = quadro + "017003" + "00000001";
		// The national case also subtracts the NI row 1 and row 2 differences.
		if(Inf.MONDIALE)
			imposta = L("CN01700100000001") + L("CN01700200000001") + L("MX00800200000001") + L("MX00800300000001");
		else
			imposta = L("CN01700100000001") + L("CN01700200000001") + L("NX06200200000001") + L("NX06200300000001") - 
					(L("NI00100100000001") - L("NI00100200000001") + L("NI00200100000001") - L("NI00200200000001"));
		if(L(codice)<imposta)
			DIA(Costanti.CONFERMA, "5734", codice, S(codice), imposta);
		
		// Balance = row 13 - 14 - 15 + 16 - row 17 column 3. For example, 1000 - 200 - 300 + 0 -
		// 100 = 400, which is debito. A zero or negative balance goes to credito as its absolute
		// value.
		costo = D(quadro + "013001" + "00000001") - D(quadro + "014001" + "00000001") - D(quadro + "015001" + "00000001") + 
			D(quadro + "016001" + "00000001") - D(quadro + "017003" + "00000001");
		if(costo>0) {
			debito=costo;
			credito=0;
		} else {
			debito=0;
			credito = Math.abs(costo);
		}
		codice = quadro + "018002" + "00000001";
		inserisciCampo(codice, debito);
		controllaUguaglianza(codice, debito, Costanti.CONFERMA);
		
		codice = quadro + "018001" + "00000001";
		// Row 18 column 1 is the NX or MX amount minus (CN017001 - second amount), floored at 0.
		// It is checked three times: against column 2 under ASSISTENZA (5768), against the
		// inserted value (5736), and against column 2 again (1401).
		if(Inf.MONDIALE)
			costo = L("MX00700400000001") - (L("CN01700100000001") - L("MX00800100000001"));
		else
			costo = L("NX05500300000001") - (L("CN01700100000001") - L("NX06200100000001"));
		if(costo<0) costo = 0;
		if(Costanti.ASSISTENZA && costo>L(quadro + "018002" + "00000001"))
			DIA(Costanti.CONFERMA, "5768", codice, Util.format(costo), L(quadro + "018002" + "00000001"));
		inserisciCampo(codice, costo);
		if(L(codice) != costo)
			DIA(Costanti.CONFERMA, "5736", codice, S(codice), costo);
		
		costo = L(quadro + "018002" + "00000001");
		if(L(codice) > costo)
			DIA(Costanti.CONFERMA, "1401", codice, S(codice), costo);
		
		codice = quadro + "019001" + "00000001";
		inserisciCampo(codice, credito);
		controllaUguaglianza(codice, credito, Costanti.CONFERMA);
		
		codice = quadro + "020001" + "00000001";
		costo=0;
		// Adds column 002 of CK rows 1 to 20 across each CK module.
		numMaxMod = doc.dich.maxModuliDaQuadro("CK");
		for(indmod=1; indmod<=numMaxMod;indmod++) {
			String modello = Util.formNum(8, indmod);
			for(int indriga=1; indriga<=20; indriga++) {
				costo += D("CK"+Util.formNum(3, indriga)+"002"+modello);
			}
		}
		inserisciCampo(codice, costo);
		if(L(codice) != costo)
			DIA(Costanti.CONFERMA, "5714", codice, S(codice), costo);
		
		costo = D(quadro + "019001" + "00000001");
		// Row 20 may not exceed row 19, the credit, or code 5715 is given.
		if(D(codice) > costo)
			DIA(Costanti.CONFERMA, "5715", codice, S(codice), costo);
		
		codice = quadro + "022001" + "00000001";
		// Row 22 = 19 - 20 + 21, floored at 0. A mismatch is blocking.
		costo = D(quadro + "019001" + "00000001") - D(quadro + "020001" + "00000001") + D(quadro + "021001" + "00000001");
		if(costo<0) costo = 0;
		inserisciCampo(codice, costo);
		
		controllaUguaglianza(codice, costo, Costanti.BLOCCANTE_NO_BP);
		
		// A nonzero value below 13 in column 2, or in column 3 below, gives 4633.
		if (D(quadro + "022002" + "00000001") < 13 && D(quadro + "022002" + "00000001") != 0) {
			DIA(Costanti.CONFERMA, "4633", quadro + "022002" + "00000001", "", "");
		}
		if (D(quadro + "022003" + "00000001") < 13 && D(quadro + "022003" + "00000001") != 0) {
			DIA(Costanti.CONFERMA, "4633", quadro + "022003" + "00000001", "", "");
		}
		
		if(Costanti.ASSISTENZA) {
			if (L(quadro + "022002" + "00000001") > L(codice))
				DIA(Costanti.WARNING_CONTROLLI, "5707", quadro + "022002" + "00000001", S(quadro + "022002" + "00000001"), S(codice));
		
			// Column 3 is row 22 minus column 2 when that difference is at least 13, otherwise 0.
			// For example, 100 - 40 gives 60, while 100 - 95 gives 0.
			costo =  L(codice) - L(quadro + "022002" + "00000001");
			
			if (costo >= 13) {
				inserisciCampo(quadro + "022003" + "00000001", costo);
			} else {
				inserisciCampo(quadro + "022003" + "00000001", 0.0);
			}
		}
		
		costo =  D(quadro + "022002" + "00000001") + D(quadro + "022003" + "00000001" );
		// The split is checked only when the sum or row 22 reaches 13. For example, 40 + 60 = 100
		// against a row 22 of 100 gives no code.
		if (((costo >= 13) || (L(codice) >= 13)) && (L(codice) != costo)) {
			DIA(Costanti.CONFERMA, "5716", quadro + "022003" + "00000001", Util.format(costo), S(codice));
		}

		if(Costanti.ASSISTENZA)
			controllaCoerenzaQuadri();
	}
	
	/**
	 * Picks NX row 55, or MX row 7 under Inf.MONDIALE. It then liquidates the NI section with the
	 * stored dates, the excess-transfer row, and the CC board, each with blocking level.
	 */
	private void controllaCoerenzaQuadri() {
		String quadroX = "NX";
		int rigaX = 55;
		if(Inf.MONDIALE) {
			quadroX = "MX";
			rigaX = 7;
		}
		Sezione sez = new SezioneIQuadroNI(doc, doc.dich.maxModuliDaQuadro("NI"), dataInizio, dataFine);
		sez.liquida();
		Riga riga = new TrasferimentoEccedenza(doc, quadroX, rigaX, Costanti.BLOCCANTE_NO_BP);
		riga.liquida();
		Quadro q = new QuadroCC(doc, "CC", Costanti.BLOCCANTE_NO_BP);
		q.liquida();
	}

	/**
	 * Crea un quadro con codice di quadro specificato.
	 */
    public QuadroCN(ContenutoDocumento doc, String quadroDaLiquidare, String dataInizio, String dataFine) {
		// The board code is fixed to "CN". Within this class the dates are read only by
		// controllaCoerenzaQuadri.
		super(doc, "CN", quadroDaLiquidare);
		this.dataInizio = dataInizio;
		this.dataFine = dataFine;
	}

}
