/*
 * Checks and recomputes the summary rows of section RH from its detail rows. preliquidaComponente
 * first sets the first-module totals to zero. liquidaComponente then walks rows 001 to 006 of
 * every module, reports missing or inconsistent columns, and adds the column 004, 006, 007 and 008
 * amounts into buckets chosen by the code in column 002. The totals are then written into rows 007
 * to 018 of module 00000001 in a fixed order, because each later formula reads fields stored by
 * earlier steps. One PerditePregresseU50 instance handles row 012 and RH014002.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroRH extends Quadro {

	public QuadroRH(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RH", quadroDaLiquidare);
	}

	@Override
	protected void preliquidaComponente() {
		// PRELIQUIDA TUTTI I CAMPI DELLA PRIMA PAGINA
		inserisciCampo(quadro + "007001" + "00000001", 0.0);

		inserisciCampo(quadro + "007002" + "00000001", 0.0);

		inserisciCampo(quadro + "008001" + "00000001", 0.0);

		inserisciCampo(quadro + "009001" + "00000001", 0.0);

		inserisciCampo(quadro + "009002" + "00000001", 0.0);

		inserisciCampo(quadro + "012003" + "00000001", 0.0);

		inserisciCampo(quadro + "013001" + "00000001", 0.0);

		inserisciCampo(quadro + "014003" + "00000001", 0.0);

		inserisciCampo(quadro + "015001" + "00000001", 0.0);

		inserisciCampo(quadro + "016001" + "00000001", 0.0);

		inserisciCampo(quadro + "017001" + "00000001", 0.0);

		inserisciCampo(quadro + "018001" + "00000001", 0.0);

	}

	@Override
	protected void liquidaComponente() {
		// Sommatorie
		long RH007001 = 0, RH007002 = 0, RH008001 = 0, RH009001 = 0, RH015001 = 0, RH016001 = 0, RH013001 = 0, sommaColonna7 = 0, sommaColonna8 = 0;

		for (int numMod = 1; numMod <= this.getNumMaxMod(); numMod++) {
			String modulo = Util.formNum(8, numMod);

			// Only detail rows 001 to 006 are read, since rows 007 onward hold the totals written
			// below.
			for (int indRiga = 1; indRiga < 7; indRiga++) {
				String rigaCorrente = Util.formNum(3, indRiga);
				if (doc.dich.esisteQuadroRigaModello(quadro + rigaCorrente + modulo)) {
					// Controlli obbligatorieta compilazione campi
					if (!doc.esisteCampo(quadro + rigaCorrente + "001" + modulo)) {
						DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", quadro + rigaCorrente + "001" + modulo,
								"", "");
					}

					if (!doc.esisteCampo(quadro + rigaCorrente + "002" + modulo)) {
						DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5137", quadro + rigaCorrente + "002" + modulo,
								"", "");
					}

					// The column 002 code picks the buckets for the row's amounts: code 1 with
					// column 004 = -50 adds 50 to RH008001, while code 1 with +50 adds 50 to
					// RH007002.
					long dichiarato = L(quadro + rigaCorrente + "002" + modulo);

					// Column 003 is required whenever the column 002 code is 1, 2, 3 or 4.
					if (!doc.esisteCampo(quadro + rigaCorrente + "003" + modulo)
							&& (L(quadro + rigaCorrente + "002" + modulo) == 1
									|| L(quadro + rigaCorrente + "002" + modulo) == 2
									|| L(quadro + rigaCorrente + "002" + modulo) == 3
									|| L(quadro + rigaCorrente + "002" + modulo) == 4)) {
						DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5138", quadro + rigaCorrente + "003" + modulo,
								"", "");
					}

					if (dichiarato > 0 && dichiarato < 5
							&& !doc.esisteCampo(quadro + rigaCorrente + "003" + modulo)) {
						DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5138", quadro + rigaCorrente + "003" + modulo,
								"", "");
					}

					// Column 006 may be positive only when column 004 is positive, and must not
					// exceed it (5150); column 007 likewise must not exceed a positive column 004
					// (5158).
					if (L(quadro + rigaCorrente + "004" + modulo) <= 0 && L(quadro + rigaCorrente + "006" + modulo) > 0) {
						DIA(((InfUnico) d.getInf()).CONFERMA, "5181", quadro + rigaCorrente + "006" + modulo,
								S(quadro + rigaCorrente + "006" + modulo), "");
					}

					// A negative column 004 with code 4 or 8 only raises a warning, and its amount
					// still goes into RH016001 with its sign.
					if ((L(quadro + rigaCorrente + "002" + modulo) == 4 || L(quadro + rigaCorrente + "002" + modulo) == 8)
							&& L(quadro + rigaCorrente + "004" + modulo) < 0) {
						DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI, "4461", quadro + rigaCorrente + "004" + modulo, S(quadro + rigaCorrente + "004" + modulo)); 
					}
					
					if (L(quadro + rigaCorrente + "004" + modulo) > 0
							&& L(quadro + rigaCorrente + "006" + modulo) > L(quadro + rigaCorrente + "004" + modulo)) {
						DIA(((InfUnico) d.getInf()).CONFERMA, "5150", quadro + rigaCorrente + "006" + modulo,
								S(quadro + rigaCorrente + "006" + modulo), "");
					}

					if (L(quadro + rigaCorrente + "004" + modulo) > 0
							&& L(quadro + rigaCorrente + "007" + modulo) > L(quadro + rigaCorrente + "004" + modulo)) {
						DIA(((InfUnico) d.getInf()).CONFERMA, "5158", quadro + rigaCorrente + "007" + modulo,
								S(quadro + rigaCorrente + "007" + modulo), "");
					}

					if (L(quadro + rigaCorrente + "002" + modulo) == 1
							|| L(quadro + rigaCorrente + "002" + modulo) == 3) {
						RH007001 += L(quadro + rigaCorrente + "006" + modulo);
					}

					// Only positive column 004 amounts of codes 1, 3, 5 and 6 go into RH007002;
					// negative ones of codes 1 and 3 go, as absolute values, into RH008001 and
					// RH013001.
					if ((dichiarato == 1 || dichiarato == 3 || dichiarato == 5 || dichiarato == 6)
							&& L(quadro + rigaCorrente + "004" + modulo) > 0) {
						RH007002 += L(quadro + rigaCorrente + "004" + modulo);
					}

					if (dichiarato == 1 && L(quadro + rigaCorrente + "004" + modulo) < 0) {
						RH008001 += Math.abs(L(quadro + rigaCorrente + "004" + modulo));
					}

					if (dichiarato == 3 && L(quadro + rigaCorrente + "004" + modulo) < 0) {
						RH013001 += Math.abs(L(quadro + rigaCorrente + "004" + modulo));
					}

					// Codes 2 and 7, and codes 4 and 8, are summed with their sign, so negative
					// rows lower RH015001 and RH016001.
					if (dichiarato == 2 || dichiarato == 7) {
						RH015001 += L(quadro + rigaCorrente + "004" + modulo);
					}

					if (dichiarato == 4 || dichiarato == 8) {
						RH016001 += L(quadro + rigaCorrente + "004" + modulo);
					}

					// Columns 007 and 008 are summed for every present row, whatever its code.
					sommaColonna7 += L(quadro + rigaCorrente + "007" + modulo);
					sommaColonna8 += L(quadro + rigaCorrente + "008" + modulo);
				}
			}
		}

		// Each total is stored and then compared with L of the same key; a difference goes to DIA
		// with code 1018 and both values.
		inserisciCampo(quadro + "007001" + "00000001", RH007001);
		if (L("RH00700100000001") != RH007001)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH00700100000001", S("RH00700100000001"), RH007001);

		inserisciCampo(quadro + "007002" + "00000001", RH007002);
		if (L("RH00700200000001") != RH007002)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH00700200000001", S("RH00700200000001"), RH007002);

		inserisciCampo(quadro + "008001" + "00000001", RH008001);
		if (L("RH00800100000001") != RH008001)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH00800100000001", S("RH00800100000001"), RH008001);

		long RH009002 = 0;
		// With RH007001 = 100, RH007002 = 500 and RH008001 = 200 this gives max(100, 300) = 300;
		// with RH007001 = 0 and RH008001 = 600 it gives max(0, -100) = 0.
		if (L("RH00700100000001") > 0) {
			RH009002 = Math.max(L("RH00700100000001"), L("RH00700200000001") - L("RH00800100000001"));
		} else {
			RH009002 = Math.max(0, L("RH00700200000001") - L("RH00800100000001"));
		}
		inserisciCampo(quadro + "009002" + "00000001", RH009002);
		if (L("RH00900200000001") != RH009002)
			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH00900200000001", S("RH00900200000001"), RH009002);

		// RH009001 stays 0 unless RH007001 is positive: RH007001 = 400, RH007002 = 500 and
		// RH008001 = 200 give RH009002 = 400 and RH009001 = 200 - (500 - 400) = 100, floored at 0
		// below.
		if (L("RH00700100000001") > 0) {
			RH009001 = L("RH00800100000001") - (L("RH00700200000001") - L("RH00900200000001"));
		}
		if (RH009001 < 0)
			RH009001 = 0;
		inserisciCampo(quadro + "009001" + "00000001", RH009001);
		if (L("RH00900100000001") != RH009001)
			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH00900100000001", S("RH00900100000001"), RH009001);

		// Controllo RH010
		if (L("RH00900200000001") < 0) {
			// These two checks are CONFERMA only; the blocking 1027 check below also applies the
			// RD014001 limit.
			if (L("RH01000100000001") > 0)
				DIA(((InfUnico) d.getInf()).CONFERMA, "5156", "RH01000100000001", S("RH01000100000001"), "");
		} else {
			long differenza = L("RH00900200000001") - L("RH00700100000001");
			if (differenza > 0 && L("RH01000100000001") > differenza)
				DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RH01000100000001", S("RH01000100000001"), "");
		}
		
		String codice;
		long calcolato;
		
		codice = "RH01000100000001";
		// The upper limit for RH010001 is RH009002 less RH007001, floored at 0: 400 and 100 give
		// 300, and an RD014001 of -120 lowers it to 120.
		calcolato = L("RH00900200000001") - L("RH00700100000001");
		if (calcolato < 0)
			calcolato = 0;
		// se RD014001 è negativo il massimo è limitato anche dal suo valore assoluto
		if (L("RD01400100000001") < 0) {
			calcolato = Math.min(calcolato, Math.abs(L("RD01400100000001")));
		}
		if (L(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);
		
		// Controllo RH011001
		codice = "RH01100100000001";
		// RH011001 is RH009002 less RH010001, never below 0, and is the amount PerditePregresseU50
		// works from.
		calcolato = Math.max(L("RH00900200000001") - L("RH01000100000001"), 0);
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
	
		// Controllo RH012001-RH012002-RH012003
		calcolato = L("RH01100100000001");

		// Built with the RH011001 amount, which is passed again with the RH012001 and RH012002
		// keys and RH007001; the same instance is reused below for RH014002.
		PerditePregresseU50 sez = new PerditePregresseU50(d, doc, quadro, calcolato);
		sez.controllaPerditePregresse("RH01200100000001", "RH01200200000001", calcolato, L("RH00700100000001"));

		codice = "RH01200300000001"; 
		// RH012003 is summed only after controllaPerditePregresse has run on its two parts.
		calcolato = L("RH01200100000001") + L("RH01200200000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			
		// Controllo RH013001
		codice = "RH01300100000001";
		calcolato = RH013001;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		
		// Controllo RH014002
		codice = "RH01400200000001";
		// Uses the total RH012003, like the RH014003 formula below.
		calcolato = L("RH01100100000001") - L("RH01200300000001") - L("RH01300100000001");
		// controllaACE gets the base RH011001 - RH012003 - RH013001, e.g. 150 - 80 - 20 = 50.
		sez.controllaACE(calcolato, codice);
		
		// Controllo RH014003
		codice = "RH01400300000001";
		// With RH007001 = 0 the result is plain subtraction; otherwise RH007001 acts as a floor
		// before RH014002 is taken off: RH007001 = 100, RH011001 = 150, RH012003 = 80, RH013001 =
		// 20 and RH014002 = 10 give max(100, 50) - 10 = 90.
		if (L("RH00700100000001") == 0) {
			calcolato = L("RH01100100000001") - L("RH01200300000001") - L("RH01300100000001") - L("RH01400200000001");
		} else {
			calcolato = Math.max(L("RH00700100000001"), L("RH01100100000001") - L("RH01200300000001")
					- L("RH01300100000001")) - L("RH01400200000001");
		}
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			
		// Controllo RH014001
		codice = "RH01400100000001";
		// With the numbers above, 80 + 20 - (150 - 10 - 90) = 50; a negative result becomes 0.
		calcolato = L("RH01200300000001") + RH013001 - (L("RH01100100000001") - L("RH01400200000001") - L("RH01400300000001"));
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
	
		// Controllo RH015001
		codice = "RH01500100000001";
		// RH015001 to RH018001 come straight from the running totals of the loop.
		calcolato = RH015001;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		
		// Controllo RH016001
		codice = "RH01600100000001";
		calcolato = RH016001;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

		// Controllo RH017001
		codice = "RH01700100000001";
		calcolato = sommaColonna7;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		
		// Controllo RH018001
		codice = "RH01800100000001";
		calcolato = sommaColonna8;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
	}
}
