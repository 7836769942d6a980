/*
 * Computes and cross-checks the CN summary section of a declaration. preliquidaComponente seeds a
 * fixed set of CN fields with "0" and deletes rows 005 to 013. liquidaComponente then works
 * through rows 001 to 022 in order: each derived value is written with inserisciCampo and passed
 * to controllaUguaglianza, or compared against the declared value with a DIA call carrying a
 * numeric code. Later rows read earlier ones, so the order of steps must be kept. Source figures
 * come from national (NF/NX/NC) or world (MF/MX/MC) sections, chosen by InfCNM flags. With
 * ASSISTENZA set, related sections are also run through controllaCoerenzaQuadri.
 */
package it.zallavo.entrate.sco.modCNM2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.TabellaCreditiEsteriComma6;

public class QuadroCN extends QuadroRiepilogativo {

	/**
	 * Set only by the constructor and read only when building SezioneIQuadroNI in
	 * controllaCoerenzaQuadri.
	 */
	String dataInizio, dataFine;

	@Override
	protected void preliquidaComponente() {
		// Every field code has three parts: the section, a three-digit number and an eight-digit
		// module index, as the loops further down build with Util.formNum(3, ...) and
		// Util.formNum(8, ...).
		inserisciCampo("CN00100100000001", "0");
		inserisciCampo("CN00100200000001", "0");
		inserisciCampo("CN00200100000001", "0");
		inserisciCampo("CN00300300000001", "0");
		inserisciCampo("CN00400100000001", "0");
		inserisciCampo("CN00400300000001", "0");
		
		// Drops rows 005 through 013 (formNum(3, r) gives "005" ... "013") before
		// liquidaComponente recomputes them.
		for (int r = 5; r <= 13; r++){
			doc.dich.eliminaQuadroRiga(quadro, Util.formNum(3, r));
		}
		
		inserisciCampo("CN01800100000001", "0");
		inserisciCampo("CN01800200000001", "0");
		inserisciCampo("CN01900100000001", "0");
		inserisciCampo("CN02200100000001", "0");
	}

	@Override
	protected void liquidaComponente() {

		double calcolato = 0, credito = 0, debito = 0;
		long reddito = 0, perdita = 0;
		String codice;

		// Runs before rows 001002 and 002001 are inserted below, so it sees only what was
		// declared; having both fields present leads to code 5711.
		if (doc.dich.esisteCampo(quadro + "001002" + "00000001")
				&& doc.dich.esisteCampo(quadro + "002001" + "00000001"))
			DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "5711", quadro
					+ "001002" + "00000001", "", "");
		
		// MF is liquidated here, ahead of the world branch below, which reads MF fields.
		if (((InfCNM) d.getInf()).ASSISTENZA && ((InfCNM) d.getInf()).NAZIONALE_MONDIALE){
			Quadro q = new QuadroMF(d, doc, "MF");
			q.liquida();
		}

		if (((InfCNM) d.getInf()).NAZIONALE) {

			codice = quadro + "001001" + "00000001";
			calcolato = L("NF00800300000001");
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato,
					((InfCNM) d.getInf()).CONFERMA);

			// The sign of one source field decides the split. For example, 300 gives reddito 300
			// and perdita 0, and -200 gives perdita 200. A value of 0 leaves both at 0.
			if (L("NF01200200000001") > 0)
				reddito = L("NF01200200000001");
			else
				perdita = Math.abs(L("NF01200200000001"));

		} else {

			codice = quadro + "001001" + "00000001";
			calcolato = L("MF00700300000001");
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato,
					((InfCNM) d.getInf()).CONFERMA);

			if (L("MF00900200000001") > 0)
				reddito = L("MF00900200000001");
			else
				perdita = Math.abs(L("MF00900200000001"));
		}

		codice = quadro + "001002" + "00000001";
		inserisciCampo(codice, reddito);
		controllaUguaglianza(codice, reddito, ((InfCNM) d.getInf()).CONFERMA);

		codice = quadro + "002001" + "00000001";
		inserisciCampo(codice, perdita);
		controllaUguaglianza(codice, perdita, ((InfCNM) d.getInf()).CONFERMA);

		codice = quadro + "003001" + "00000001";
		// 5730 is raised when 003001 is present but 001002 is less than 001001.
		if (doc.dich.esisteCampo(codice)
				&& D(quadro + "001002" + "00000001")
						- D(quadro + "001001" + "00000001") < 0)
			DIA(((InfCNM) d.getInf()).CONFERMA, "5730", codice, S(codice), "");

		// Cap for 003001 is the smaller of (001002 - 001001) and 80% of 001002, rounded; e.g. 1000
		// and 100 give min(900, 800) = 800, so a declared 850 triggers 5731.
		calcolato = Math.min(D(quadro + "001002" + "00000001")
				- D(quadro + "001001" + "00000001"),
				Math.round(D(quadro + "001002" + "00000001") * 0.8D));

		if (doc.dich.esisteCampo(codice) && D(codice) > calcolato)
			DIA(((InfCNM) d.getInf()).CONFERMA, "5731", codice, S(codice), "");

		codice = quadro + "003002" + "00000001";
		// 003002 may not appear without 001002 (5807), and it may not exceed what remains after
		// 001001 and 003001 are taken from 001002 (5808).
		if (doc.dich.esisteCampo(codice)
				&& !doc.dich.esisteCampo(quadro + "001002" + "00000001"))
			DIA(((InfCNM) d.getInf()).CONFERMA, "5807", codice, S(codice), "");

		calcolato = D(quadro + "001002" + "00000001")
				- D(quadro + "001001" + "00000001")
				- D(quadro + "003001" + "00000001");

		if (doc.dich.esisteCampo(codice) && D(codice) > calcolato)
			DIA(((InfCNM) d.getInf()).CONFERMA, "5808", codice, S(codice), "");

		// Row 003003 totals both 003 columns, and 004001 then subtracts that total from 001002.
		codice = quadro + "003003" + "00000001";
		calcolato = L(quadro + "003001" + "00000001")
				+ L(quadro + "003002" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).CONFERMA);

		codice = quadro + "004001" + "00000001";
		calcolato = L(quadro + "001002" + "00000001")
				- L(quadro + "003003" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).CONFERMA);

		codice = quadro + "004002" + "00000001";
		// The cap for 004002 is the smaller of a national or world source field and CN004001. Only
		// the declared value is compared (5809); nothing is inserted for this field.
		if (((InfCNM) d.getInf()).MONDIALE)
			calcolato = Math.min(D("MX02400100000001"),
					D("CN00400100000001"));
		else
			calcolato = Math.min(D("NX08000200000001"),
					D("CN00400100000001"));
		
		if (D(codice) > calcolato)
			DIA(((InfCNM) d.getInf()).CONFERMA, "5809", codice, S(codice), "");

		codice = quadro + "004003" + "00000001";
		calcolato = L(quadro + "004001" + "00000001")
				- L(quadro + "004002" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).CONFERMA);

		codice = quadro + "005001" + "00000001";
		// 004003 times 0.275, rounded; e.g. 1000 gives 275.
		calcolato = Math.round(D(quadro + "004003" + "00000001") * 0.275D);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato,
				((InfCNM) d.getInf()).CONFERMA);

		codice = quadro + "006001" + "00000001";
		if (((InfCNM) d.getInf()).MONDIALE)
			calcolato = D("MX00100400000001") * 0.19D
					+ D("CS01700800000001");
		else
			calcolato = D("NX00700100000001") * 0.19D
					+ D("CS01700800000001");
		
		// The figure can never exceed 005001. For example, a rounded 400 against 005001 = 275
		// yields 275.
		calcolato = Math.min(Math.round(calcolato),
				D(quadro + "005001" + "00000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).CONFERMA);

		codice = quadro + "007001" + "00000001";
		// Floored at zero, so 007001 is never negative even if 006001 were larger.
		calcolato = Math.max(0, D(quadro + "005001" + "00000001")
				- D(quadro + "006001" + "00000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).CONFERMA);

		codice = quadro + "008001" + "00000001";
		if (((InfCNM) d.getInf()).MONDIALE)
			calcolato = L("MX00200100000001");
		else
			calcolato = L("NX01400100000001");
		inserisciCampo(codice, calcolato);
		
		controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).CONFERMA);

		codice = quadro + "009001" + "00000001";
		// The CreditiImpostaEsteri liquidator runs with a fresh TabellaCreditiEsteriComma6 before
		// the 009001 sum reads the MC/NC and MX/NX fields.
		TabellaCreditiEsteriComma6 tabellaEccedenze = new TabellaCreditiEsteriComma6();
		Liquidatore creditiEsteri = new CreditiImpostaEsteri(d, doc, "", tabellaEccedenze, true);
		creditiEsteri.liquida();
		if (((InfCNM) d.getInf()).MONDIALE)
			calcolato = L("MX00300100000001") + L("MC00400100000001");
		else
			calcolato = L("NX02100100000001") + L("NC00400100000001");

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).CONFERMA);
		
		codice = quadro + "010001" + "00000001";
		long somma = 0;
		// Adds CS018007 over every CS module, from 1 to maxModuliDaQuadro("CS"), then caps the
		// total at CN007001; with no modules the sum is 0.
		int numMaxMod = doc.dich.maxModuliDaQuadro("CS");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modello = Util.formNum(8, indmod); 
			somma += L("CS018007" + modello);
		}
		calcolato = Math.min(L("CN00700100000001"), somma);
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).CONFERMA);

		codice = quadro + "010002" + "00000001";
		if (((InfCNM) d.getInf()).MONDIALE)
			calcolato = L("MX00400200000001") + L("CN01000100000001");
		else
			calcolato = L("NX02800100000001") + L("CN01000100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).CONFERMA);

		codice = quadro + "011001" + "00000001";
		if (((InfCNM) d.getInf()).MONDIALE)
			calcolato = L("MX00500100000001");
		else
			calcolato = L("NX03500100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).CONFERMA);

		// 012001 adds rows 008, 009, 010002 and 011, and 013001 subtracts that total from 007001.
		// Both are checked with BLOCCANTE_NO_BP rather than CONFERMA.
		codice = quadro + "012001" + "00000001";
		calcolato = D(quadro + "008001" + "00000001")
				+ D(quadro + "009001" + "00000001")
				+ D(quadro + "010002" + "00000001")
				+ D(quadro + "011001" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato,
					((InfCNM) d.getInf()).BLOCCANTE_NO_BP);

		codice = quadro + "013001" + "00000001";
		calcolato = D(quadro + "007001" + "00000001")
				- D(quadro + "012001" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato,
					((InfCNM) d.getInf()).BLOCCANTE_NO_BP);

		codice = quadro + "014001" + "00000001";
		calcolato = L(quadro + "013001" + "00000001");
		// A nonzero 014001 while 013001 is negative triggers 5732.
		if (L(codice) != 0 && calcolato < 0)
			DIA(((InfCNM) d.getInf()).CONFERMA, "5732", codice, S(codice));

		calcolato = 0.0D;
		// Sums column 004 of rows 001 to 005 in every CC module, caps the sum at 013001 and floors
		// it at 0. For example, a sum of 500 with 013001 = 300 allows at most 300 in 014001
		// (5712).
		numMaxMod = doc.dich.maxModuliDaQuadro("CC");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String rigo004 = "004";
			String modello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 5; indriga++) {
				String riga = Util.formNum(3, indriga);
				calcolato = calcolato + D("CC" + riga + rigo004 + modello);
			}
		}
		calcolato = Math.min(calcolato, L(quadro + "013001" + "00000001"));
		if (calcolato < 0)
			calcolato = 0;
		if (L(codice) > calcolato)
			DIA(((InfCNM) d.getInf()).CONFERMA, "5712", codice, S(codice),
					calcolato);

		codice = quadro + "015001" + "00000001";
		if (((InfCNM) d.getInf()).MONDIALE)
			calcolato = L("MX00600100000001");
		else
			calcolato = L("NX04700100000001");
		// Unlike most rows, 015001 is only required to reach the source value (5733), and 017001
		// only to stay within the sum of two source fields (5713).
		if (L(codice) < calcolato)
			DIA(((InfCNM) d.getInf()).CONFERMA, "5733", codice, S(codice),
					calcolato);

		codice = quadro + "017001" + "00000001";
		if (((InfCNM) d.getInf()).MONDIALE)
			calcolato = L("MX00700400000001") + L("MX00800100000001");
		else
			calcolato = L("NX05500300000001") + L("NX06200100000001");
		if (L(codice) > calcolato)
			DIA(((InfCNM) d.getInf()).CONFERMA, "5713", codice, S(codice),
					calcolato);

		codice = quadro + "017004" + "00000001";
		if (((InfCNM) d.getInf()).MONDIALE)
			calcolato = L("CN01700100000001") + L("CN01700200000001")
					+ L("CN01700300000001") + L("MX00800200000001")
					+ L("MX00800300000001");
		else {
			// Only the national branch subtracts the net NI amounts and floors the result at 0;
			// the world branch has no floor.
			calcolato = L("CN01700100000001") + L("CN01700200000001")
					+ L("CN01700300000001") + L("NX06200200000001")
					+ L("NX06200300000001")
					- (L("NI00100100000001") - L("NI00100200000001")
							+ L("NI00200100000001") - L("NI00200200000001"));
			if (calcolato < 0)
				calcolato = 0;
		}
		if (L(codice) < calcolato)
			DIA(((InfCNM) d.getInf()).CONFERMA, "5734", codice, S(codice),
					calcolato);

		// The net balance of rows 013 to 017 is split by sign. For example, -50 gives credito 50
		// and debito 0, while 120 gives debito 120 and credito 0.
		calcolato = D(quadro + "013001" + "00000001")
				- D(quadro + "014001" + "00000001")
				- D(quadro + "015001" + "00000001")
				+ D(quadro + "016001" + "00000001")
				- D(quadro + "017004" + "00000001");

		if (calcolato > 0) {
			debito = calcolato;
			credito = 0;
		} else {
			debito = 0;
			credito = Math.abs(calcolato);
		}

		codice = quadro + "018002" + "00000001";
		inserisciCampo(codice, debito);
		controllaUguaglianza(codice, debito, ((InfCNM) d.getInf()).CONFERMA);

		codice = quadro + "018001" + "00000001";
		// 018001 is the source amount minus the part of CN017001 not covered by the second source
		// field, floored at 0; e.g. 500 - (300 - 100) = 300.
		if (((InfCNM) d.getInf()).MONDIALE)
			calcolato = L("MX00700400000001") - (L("CN01700100000001") - L("MX00800100000001"));
		else
			calcolato = L("NX05500300000001") - (L("CN01700100000001") - L("NX06200100000001"));
		
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(((InfCNM) d.getInf()).CONFERMA, "5736", codice, S(codice),
					calcolato);

		// Under ASSISTENZA, 018001 above the debit in 018002 triggers 5768.
		if (((InfCNM) d.getInf()).ASSISTENZA
				&& L(quadro + "018001" + "00000001") > L(quadro + "018002" + "00000001"))
			DIA(((InfCNM) d.getInf()).CONFERMA, "5768", codice,
					Util.format(calcolato),
					L(quadro + "018002" + "00000001"));

		codice = quadro + "019001" + "00000001";
		inserisciCampo(codice, credito);
		controllaUguaglianza(codice, credito, ((InfCNM) d.getInf()).CONFERMA);

		codice = quadro + "020001" + "00000001";
		calcolato = 0.0;
		// Adds column 002 of rows 001 to 020 across every CK module. 5714 follows when the stored
		// 020001 differs from this sum, and 5715 when it exceeds the credit in 019001.
		numMaxMod = doc.dich.maxModuliDaQuadro("CK");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String rigo002 = "002";
			String modello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 20; indriga++) {
				String riga = Util.formNum(3, indriga);
				calcolato = calcolato + D("CK" + riga + rigo002 + modello);
			}
		}
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(((InfCNM) d.getInf()).CONFERMA, "5714", codice, S(codice),
					calcolato);

		if (D(codice) > D(quadro + "019001" + "00000001"))
			DIA(((InfCNM) d.getInf()).CONFERMA, "5715", codice, S(codice),
					calcolato);

		codice = quadro + "022001" + "00000001";
		// For example, 019001 = 100, 020001 = 150 and 021001 = 20 give -30, which is floored to 0.
		calcolato = D(quadro + "019001" + "00000001")
				- D(quadro + "020001" + "00000001")
				+ D(quadro + "021001" + "00000001");
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).BLOCCANTE_NO_BP);

		// Each of 022002 and 022003 may be 0 or at least 13; a nonzero value below 13 triggers
		// 4633.
		if (D(quadro + "022002" + "00000001") < 13 
				&& D(quadro + "022002" + "00000001") != 0)
			DIA(((InfCNM) d.getInf()).CONFERMA, "4633", quadro
					+ "022002" + "00000001", "", "");
		
		if (D(quadro + "022003" + "00000001") < 13 
				&& D(quadro + "022003" + "00000001") != 0)
			DIA(((InfCNM) d.getInf()).CONFERMA, "4633", quadro
					+ "022003" + "00000001", "", "");

		
		if (((InfCNM) d.getInf()).ASSISTENZA) {

			if (L(quadro + "022002" + "00000001") > L(codice))
				DIA(((InfCNM) d.getInf()).WARNING_CONTROLLI, "5707", quadro
						+ "022002" + "00000001",
						S(quadro + "022002" + "00000001"), S(codice));

			// The remainder of 022001 after 022002 goes to 022003 only when it is at least 13. For
			// example, 100 - 30 = 70 is stored, while 100 - 95 = 5 stores 0.
			calcolato = L(codice)
					- L(quadro + "022002" + "00000001");

			if (calcolato >= 13)
				inserisciCampo(quadro + "022003" + "00000001",
						calcolato);
			else
				inserisciCampo(quadro + "022003" + "00000001", 0.0);
		}

		calcolato = D(quadro + "022002" + "00000001")
				+ D(quadro + "022003" + "00000001");
		// Once either side reaches 13, 022002 + 022003 must match 022001 exactly (5716).
		if ((calcolato >= 13 || L(codice) >= 13)
				&& L(codice) != calcolato)
			DIA(((InfCNM) d.getInf()).CONFERMA, "5716", quadro
					+ "022003" + "00000001", Util.format(calcolato),
					S(codice));

		// When S("B24") is "1", 022003 must be present, otherwise 4636.
		if (S("B24").equals("1")
				&& !doc.dich.esisteCampo(quadro + "022003"
						+ "00000001"))
			DIA(((InfCNM) d.getInf()).CONFERMA, "4636", quadro
					+ "022003" + "00000001", "", "");
		
		if (((InfCNM) d.getInf()).ASSISTENZA) {
			controllaCoerenzaQuadri();
		}
	}
	
	private void controllaCoerenzaQuadri(){
		// controllo presenza trasferimento del credito
		String quadroX = "NX";
		// Row 55 of NX and row 7 of MX are the same rows read for 017001 and 018001 above.
		int rigaX = 55;
		if(((InfCNM) d.getInf()).MONDIALE){
			quadroX = "MX";
			rigaX = 7;
		}
		
		// controllo sezione I del quadro NI
		Sezione sez = new SezioneIQuadroNI(d, doc,
				doc.dich.maxModuliDaQuadro("NI"), dataInizio, dataFine);
		sez.liquida();
		
		// controllo trasferimenti di credito dal quadro NX o MX
		Riga riga = new TrasferimentoEccedenza(d, doc, quadroX, rigaX, 
				((InfCNM) d.getInf()).BLOCCANTE_NO_BP);
		riga.liquida();
		
		// controllo quadro CC
		Quadro q = new QuadroCC(d, doc, "CC", ((InfCNM) d.getInf()).BLOCCANTE_NO_BP);
		q.liquida();
		
	}
	
	public QuadroCN(Trace d, ContenutoDocumento doc,String quadroDaLiquidare, String dataInizio, String dataFine) {
		// The section code "CN" and quadroDaLiquidare go to QuadroRiepilogativo; the two dates are
		// kept for controllaCoerenzaQuadri.
		super(d, doc, "CN", quadroDaLiquidare);
		this.dataInizio = dataInizio;
		this.dataFine = dataFine;
	}
}
