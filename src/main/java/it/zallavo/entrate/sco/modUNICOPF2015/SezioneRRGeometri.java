package it.zallavo.entrate.sco.modUNICOPF2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneRRGeometri extends Sezione{

	
	public SezioneRRGeometri(Trace d, ContenutoDocumento doc, int rc) {
		super(d, doc, "RR");
	}

	@Override
	protected void liquidaComponente() {
		int indriga, indcolonna, indmod;
		String riga, modello, codice;
		long calcolato = 0, limite;
		double imposta = 0;
		double ALIQUOTA_IMPRESA = 0.038462;
		double ALIQUOTA_LM = 0.04;
		double imponibile1 = 0, imponibile2 = 0;
		int rcAppo= 0;

		boolean esisteRedditoImpresa = false;

		if (doc.dich.esisteQuadroRiga(quadro + "013") == false && doc.dich.esisteQuadroRiga(quadro + "014") == false
				&& doc.dich.esisteQuadroRiga(quadro + "015") == false)
			return;

		codice = quadro + "013001" + "00000001";
		if (doc.dich.esisteQuadroRiga(quadro + "014") || doc.dich.esisteQuadroRiga(quadro + "015")) {
			if (doc.dich.esisteCampo(codice) == false)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
			else if (S(codice).matches("[0-9]{6}[A-HJ-NP-Z]{1}") == false)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4293", codice.substring(0, 8), S(codice));
		}

		for (indriga = 14; indriga <= 15; indriga++) {
			riga = Util.formNum(3, indriga);

			/* controllo presenza dei codici e del numero di mesi */

			codice = quadro + riga + "001" + "00000001";
			if (doc.dich.esisteQuadroRiga(quadro + "013") || doc.dich.esisteQuadroRiga(quadro + "014")
					|| doc.dich.esisteQuadroRiga(quadro + "015"))
				if (doc.dich.esisteCampo(codice) == false)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");

			codice = quadro + riga + "002" + "00000001";
			if (doc.dich.esisteCampo(quadro + riga + "001" + "00000001"))
				if (doc.dich.esisteCampo(codice) == false)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");

			// Columns are paired as (3,4), (5,6) and (7,8). If either field of a pair is present,
			// the other one is required.
			for (indcolonna = 3; indcolonna <= 7; indcolonna += 2) {
				codice = quadro + riga + Util.formNum(3, indcolonna) + "00000001";
				if (doc.dich.esisteCampo(quadro + riga + Util.formNum(3, indcolonna + 1) + "00000001"))
					if (doc.dich.esisteCampo(codice) == false)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
				codice = quadro + riga + Util.formNum(3, indcolonna + 1) + "00000001";
				if (doc.dich.esisteCampo(quadro + riga + Util.formNum(3, indcolonna) + "00000001"))
					if (doc.dich.esisteCampo(codice) == false)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
			}

			codice = quadro + riga + "002" + "00000001";
			// The month columns 002, 004, 006 and 008 must total exactly 12 when any months are
			// given. For example, 4 + 8 passes, while 6 alone sets calcolato to 6 and triggers
			// code 4294.
			calcolato = I(quadro + riga + "002" + "00000001") + I(quadro + riga + "004" + "00000001")
					+ I(quadro + riga + "006" + "00000001") + I(quadro + riga + "008" + "00000001");
			if (calcolato > 0 && calcolato != 12)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4294", codice.substring(0, 8), Util.format(calcolato));

			/* controllo * 009 */

			codice = quadro + riga + "009" + "00000001";
			if (indriga == 14) {
				// For row 014 the lower bound is RE023 + RH015 + LM006 + RL015 col1 − RL015 col2,
				// plus RL001 col2 from every RL module. RE021 col2 is added as well when RE022
				// col1 is positive. The total is clamped at 0, and column 009 below it triggers
				// 4295 at level 4.
				calcolato = L("RE02300100000001") + L("RH01500100000001") + L("LM00600100000001")
						+ L("RL01500100000001") - L("RL01500200000001");
				for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++) {
					modello = Util.formNum(8, indmod);
					calcolato += L("RL001002" + modello);
				}
				if (L("RE02200100000001") > 0)
					calcolato += L("RE02100200000001");
				if (calcolato < 0)
					calcolato = 0;
				if (L(codice) < calcolato)
					DIA(4, "4295", codice.substring(0, 8), Util.format(calcolato));
			} else {
				calcolato = 0;
				// For row 015 the bound is the sum of VE040 col1 over all VE modules. It is
				// checked only when I("B11") equals 1.
				for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("VE"); indmod++) {
					modello = Util.formNum(8, indmod);
					calcolato += L("VE040001" + modello);
				}
				if (I("B11") == 1 && L(codice) < calcolato)
					DIA(4, "4296", codice.substring(0, 8), S(codice), calcolato);
			}
		}

		/* redditi professionali */

		riga = "014";
		limite = 152350;

		calcolato = 0;
		imponibile1 = 0.0;
		imponibile2 = 0.0;
		// Column 009 is split at the 152350 limit. For example, 200000 gives imponibile1 = 152350
		// and imponibile2 = 47650. A value of exactly 152350 takes the else branch, which gives
		// the same split with imponibile2 = 0.
		if (L(quadro + riga + "009" + "00000001") < limite)
			imponibile1 = L(quadro + riga + "009" + "00000001");
		else {
			imponibile1 = limite;
			imponibile2 = L(quadro + riga + "009" + "00000001") - limite;
		}

		// imposta accumulates across the four code/month pairs. Each pair adds the yearly amount
		// for its code scaled by months/12. For code "P" with 12 months and the split above, the
		// pair adds 152350×0.13 + 47650×0.035 = 21473.25. Codes not listed add nothing.
		for (indcolonna = 1; indcolonna <= 7; indcolonna += 2) {
			codice = quadro + riga + Util.formNum(3, indcolonna) + "00000001";
			if (S(codice).equals("IO") || S(codice).equals("P") || S(codice).equals("C"))
				imposta += (imponibile1 * 0.13 + imponibile2 * 0.035)
						* D(quadro + riga + Util.formNum(3, indcolonna + 1) + "00000001") / 12;
			else if (S(codice).equals("N1") || S(codice).equals("C1"))
				imposta += (imponibile1 * 0.0325 + imponibile2 * 0.00875)
						* D(quadro + riga + Util.formNum(3, indcolonna + 1) + "00000001") / 12;
			else if (S(codice).equals("N2") || S(codice).equals("C2"))
				imposta += (imponibile1 * 0.065 + imponibile2 * 0.0175)
						* D(quadro + riga + Util.formNum(3, indcolonna + 1) + "00000001") / 12;
		}
		codice = quadro + riga + "010" + "00000001";

		inserisciCampo(codice, imposta);
		controllaMoltiplicazione(codice, imposta, d.getInf().CONFERMA);

		codice = quadro + riga + "012" + "00000001";
		// The ceiling for column 012 is 2750 and is blocking. When none of columns 003, 005 or 007
		// exists, the severity drops to CONFERMA and the ceiling depends on the column 001 code.
		// rcAppo keeps this severity for the column 014 check further down.
		calcolato = 2750;
		rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if (doc.esisteCampo(quadro + riga + "003" + "00000001") == false
				&& doc.esisteCampo(quadro + riga + "005" + "00000001") == false
				&& doc.esisteCampo(quadro + riga + "007" + "00000001") == false) {
			rcAppo = d.getInf().CONFERMA;
			if (S(quadro + riga + "001" + "00000001").equals("P"))
				calcolato = 1375;
			else if (S(quadro + riga + "001" + "00000001").equals("N1"))
				calcolato = 688;
			else if (S(quadro + riga + "001" + "00000001").equals("N2"))
				calcolato = 1375;
			else if (S(quadro + riga + "001" + "00000001").startsWith("C"))
				calcolato = 0;
		}	
		
		if (L(codice) > calcolato)
			DIA(rcAppo, "1027", codice.substring(0, 8), S(codice), calcolato);

		codice = quadro + riga + "013" + "00000001";
		// Column 013 = 010 − 011 − 012, floored at 0. It is computed from the values already
		// stored for 010, including the amount inserted just above.
		calcolato = L(quadro + riga + "010" + "00000001") - L(quadro + riga + "011" + "00000001")
				- L(quadro + riga + "012" + "00000001");
		if (calcolato < 0)
			calcolato = 0;

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = quadro + riga + "014" + "00000001";

		// The expected value of column 014 is 0 if any of the four codes starts with "C", and 15
		// otherwise. Any difference is reported.
		if (S(quadro + riga + "001" + "00000001").startsWith("C")
				|| S(quadro + riga + "003" + "00000001").startsWith("C")
				|| S(quadro + riga + "005" + "00000001").startsWith("C")
				|| S(quadro + riga + "007" + "00000001").startsWith("C"))
			calcolato = 0;
		else
			calcolato = 15;
		if (L(codice) != calcolato)
			DIA(rcAppo, "1027", codice.substring(0, 8), S(codice), calcolato);

		riga = "015";
		codice = quadro + riga + "010" + "00000001";
		calcolato = L(quadro + riga + "009" + "00000001");
		// In row 015, column 010 may not exceed column 009, and column 011 holds their difference
		// floored at 0.
		if (L(codice) > calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4297", codice.substring(0, 8), S(codice), calcolato);

		codice = quadro + riga + "011" + "00000001";
		calcolato = L(quadro + riga + "009" + "00000001") - L(quadro + riga + "010" + "00000001");
		if (calcolato < 0) 
			calcolato = 0;

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = quadro + riga + "012" + "00000001";

		esisteRedditoImpresa = doc.dich.esisteQuadro("RD") || doc.dich.esisteQuadro("RE")
				|| doc.dich.esisteQuadro("RF") || doc.dich.esisteQuadro("RG") || doc.dich.esisteQuadro("RH");
		ALIQUOTA_IMPRESA = 0.038462;
		ALIQUOTA_LM = 0.04;
		
		// When an LM section and any of RD, RE, RF, RG or RH coexist, column 012 is only
		// range-checked, not written. It must lie within 1 of the interval between the
		// 0.038462-rate amount and the 0.04-rate amount. With 011 = 10000 over 12 months, the
		// bounds are round(384.62) = 385 and 400, so values from 384 to 401 pass.
		if (doc.dich.esisteQuadro("LM") && esisteRedditoImpresa) {
			
			calcolato = Math
					.round(D(quadro + riga + "011" + "00000001") * ALIQUOTA_IMPRESA * (D(quadro + riga + "002" + "00000001")
							+ D(quadro + riga + "004" + "00000001") + D(quadro + riga + "006" + "00000001")
							+ D(quadro + riga + "008" + "00000001")) / 12);
			if (L(codice) < calcolato - 1)
				DIA(d.getInf().CONFERMA, "4099", codice.substring(0, 8), S(codice), calcolato);
			
			calcolato = Math
					.round(D(quadro + riga + "011" + "00000001") * ALIQUOTA_LM * (D(quadro + riga + "002" + "00000001")
							+ D(quadro + riga + "004" + "00000001") + D(quadro + riga + "006" + "00000001")
							+ D(quadro + riga + "008" + "00000001")) / 12);
			if (L(codice) > calcolato + 1)
				DIA(d.getInf().CONFERMA, "1027", codice.substring(0, 8), S(codice), calcolato);
		
		} else {
			
			// Otherwise a single rate is used: 0.04 when LM exists and 0.038462 when it does not.
			// The rounded result is inserted and then checked.
			double aliquota = ALIQUOTA_IMPRESA;
			
			if (doc.dich.esisteQuadro("LM"))
				aliquota = ALIQUOTA_LM;
			calcolato = Math.round(D(quadro + riga + "011" + "00000001") * aliquota
					* (D(quadro + riga + "002" + "00000001") + D(quadro + riga + "004" + "00000001")
					+ D(quadro + riga + "006" + "00000001") + D(quadro + riga + "008" + "00000001")) / 12);
		
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		}

		codice = quadro + riga + "014" + "00000001";
		// Column 014 = 012 − 013, floored at 0.
		calcolato = L(quadro + riga + "012" + "00000001") - L(quadro + riga + "013" + "00000001");
		if (calcolato < 0)
			calcolato = 0;

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = quadro + riga + "015" + "00000001";
		// Column 015 has a blocking ceiling of 1375.
		calcolato = 1375;
		rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if (L(codice) > calcolato)
			DIA(rcAppo, "1027", codice.substring(0, 8), S(codice), calcolato);
	}
}
