package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.mod770.Modello77012;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi12;

public class Modello77S12 extends Modello77012 {

	// modifiche per assistenza fiscale
	private long credito_famiglie_recup = 0;
	private long numeroCreditoFamiglieRecup = 0;
	private long SX_credito_famiglie_recup = 0;

	private long credito_locazioni_recup = 0;
	private long numeroCreditoLocazioniRecup = 0;
	private long SX_credito_locazioni_recup = 0;

	/**
	 * Funzione che controlla i campi del tipo di dichiarazione (B75)
	 */
	private int verificaTipoDichiarazione() {
		int rc = 0;

		// B75 acts as a code from 1 to 4 that decides which of the B76–B84 fields may be filled
		// in. Each rule adds a diagnostic to rc, with a more detailed message when controlli is
		// set.
		if (BI(75) == 4 && BI(76) != 0) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6294", "XXB76", BI(76), "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6301", "TT", "", "");
		}

		if (BI(75) == 3 && BI(77) != 0) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6295", "XXB77", BI(77), "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6302", "TT", "", "");
		}

		if (BI(75) == 2 && BI(79) != 0) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6296", "XXB79", BI(79), "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6303", "TT", "", "");
		}

		if ((BI(75) == 2 || BI(75) == 4) && BI(80) != 0) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6296", "XXB80", BI(80), "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6303", "TT", "", "");
		}

		if (BI(75) == 2 && BI(81) != 0) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6296", "XXB81", BI(81), "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6303", "TT", "", "");
		}

		// B83 has no variant for when controlli is off, so 6296 is always reported.
		if (BI(75) == 2 && BI(83) != 0) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6296", "XXB83", BI(83), "");
		}

		if ((BI(75) == 3 || BI(75) == 4) && (BS(84).trim().length() == 0)) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6304", "XXB84", "", "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6304", "XXB84", "", "");
		}

		if ((BI(75) != 3 && BI(75) != 4) && BS(84).trim().length() != 0) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", "XXB84", BS(84), "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6306", "XXB84", "", "");
		}

		if (BI(75) == 1) {
			// B78 to B80 flag the SS, ST and SV prospetti; when any of them is present, type 1
			// needs at least one DA or AU certification count.
			if (Util.esisteAlmenoUnCampo(recordB, 78, 80) && BI(76) == 0 && BI(77) == 0) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6459", "XXB76", BI(76), "");
			}
		}

		if (BI(75) == 2) {
			if (BI(76) == 0 && BI(77) == 0) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6460", "XXB76", BI(76), "");
			}
		}

		if (BI(75) == 3) {
			if (Util.esisteAlmenoUnCampo(recordB, 78, 80)) {
				if (BI(76) == 0)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6461", "XXB76", BI(76), "");
			}
		}

		if (BI(75) == 4) {
			if (Util.esisteAlmenoUnCampo(recordB, 78, 80)) {
				if (BI(77) == 0)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6461", "XXB77", BI(77), "");
			}
		}

		return rc;
	}

	/**
	 * Controllo l'incongruenza delle coppie di date specificando il cf percipiente
	 */
	private int congruenzaGiorniMesi(String codDataInizio, String codDataFine, String cfPerc, int codGrav) {
		int rc = 0;
		int dataInizio = 0;
		int dataFine = 0;

		String valDataInizio = dich.prendiValoreCampo(codDataInizio);
		String valDataFine = dich.prendiValoreCampo(codDataFine);

		/*
		 * i controlli saranno attivi solo se entrambe le date saranno state compilate
		 */
		if (!valDataInizio.equals("0") && !valDataFine.equals("0")) {
			/* DATA INIZIO */
			if (valDataInizio.length() == 4) {
				String gg = valDataInizio.substring(0, 2);
				String mm = valDataInizio.substring(2, 4);
				// The date is stored as ggmm; rearranging it to mmgg lets the two dates be
				// compared as plain integers, e.g. 3101 becomes 131 and 0102 becomes 201.
				dataInizio = Integer.parseInt(mm + gg);
			}
			/* DATA FINE */
			if (valDataFine.length() == 4) {
				String gg = valDataFine.substring(0, 2);
				String mm = valDataFine.substring(2, 4);
				dataFine = Integer.parseInt(mm + gg);
			}

			// A date whose length is not 4 stays 0, so a malformed start date never triggers 6338,
			// while a malformed end date always does unless the start date is also 0.
			if (dataInizio > dataFine) {
				rc = d.DIA(rc, codGrav, codFiscDichiarante, "6338", codDataFine, "", "", "", cfPerc);
			}
		}

		return rc;
	}

	/**
	 * Funzione adibita al controllo della matricola INAIL ad essa associata.
	 * 
	 * @param cfPerc        CF percipiente oppure '' per entità non percipienti
	 */
	private int controllaMatricolaINAIL(String codCampoInail, String cfPerc) {
		int rc = 0;
		boolean esisteCampo = dich.esisteCampo(codCampoInail);
		String valoreCampo = S(codCampoInail);

		if (esisteCampo) {
			if (Util.isNumericoAssoluto(valoreCampo)) {
				// Padded to 10 digits: the first 8 carry the weighted digits and the last 2 are
				// the declared check code.
				String matINAIL = Util.formNum(10, valoreCampo);
				String controcodiceDic = matINAIL.substring(8);
				/* INIZIO CALCOLO CIFRE DI CONTROLLO MATRICOLA INAIL */
				int sp = Integer.parseInt(matINAIL.substring(0, 1)) * 7
						+ Integer.parseInt(matINAIL.substring(1, 2))
						+ Integer.parseInt(matINAIL.substring(2, 3)) * 3
						+ Integer.parseInt(matINAIL.substring(3, 4)) * 5
						+ Integer.parseInt(matINAIL.substring(4, 5)) * 7
						+ Integer.parseInt(matINAIL.substring(5, 6))
						+ Integer.parseInt(matINAIL.substring(6, 7)) * 3
						+ Integer.parseInt(matINAIL.substring(7, 8)) * 5;
				String spString = String.valueOf(sp);
				int spLength = spString.length();
				int spU2 = -1;
				if (spLength == 1)
					spU2 = Integer.parseInt(spString.substring(spLength - 1));
				else if (spLength > 1)
					spU2 = Integer.parseInt(spString.substring(spLength - 2));
				// Complement of the last two digits of the weighted sum; e.g. sum 87 gives "13",
				// so the first check digit is 3 and the second is 13 % 11 = 2, giving "32".
				String complemento = String.valueOf(100 - spU2);
				int primaCifra = Integer.parseInt(complemento.substring(complemento.length() - 1));
				// A remainder of 10 cannot fit in one digit, so it is written as 1.
				int secondaCifra = Integer.parseInt(complemento) % 11;
				if (secondaCifra == 10)
					secondaCifra = 1;
				String controCodice = Integer.toString(primaCifra) + Integer.toString(secondaCifra);
				// The complement is "100" only when the weighted sum ends in 00; then a declared
				// check code of "00" or "01" is accepted as "00".
				if (complemento.equals("100")
						&& (controcodiceDic.equals("00") || controcodiceDic.equals("01")))
					controCodice = "00";

				if (!controCodice.equals(controcodiceDic)) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6352", codCampoInail, valoreCampo, "",
							"", cfPerc);
				}
			}
		}
		return rc;
	}

	/**
	 * Controlla la presenza dell'annotazione nei campi 601-650 del quadro DB
	 * in un range di righe.
	 */
	private boolean isAnnotazionePresente(String annotazione, int primaRiga, int maxRighe, String modulo) {
		for (int r = primaRiga; r <= maxRighe; r++) {
			String riga = Util.formNum(3, r);
			// Each row is searched across annotation columns 601 to 650, and the method returns on
			// the first exact match.
			for (int col = 601; col <= 650; col++) {
				String colonna = Util.formNum(3, col);
				if (S("DB" + riga + colonna + modulo).equals(annotazione)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Controlla la congruenza tra le due date
	 * 
	 * @param data1 ggmmaaaa
	 * @param data2 ggmmaaaa
	 */
	private boolean isDateCongruenti(String data1, String data2) {
		int dataInizio = 0;
		int dataFine = 0;

		if (data1.length() == 8) {
			// ggmmaaaa is rearranged to aaaammgg so that numeric order follows calendar order,
			// e.g. 31122011 becomes 20111231.
			dataInizio = Integer.parseInt(data1.substring(4, 8) + data1.substring(2, 4) + data1.substring(0, 2));
		}
		if (data2.length() == 8) {
			dataFine = Integer.parseInt(data2.substring(4, 8) + data2.substring(2, 4) + data2.substring(0, 2));
		}

		// A date whose length is not 8 counts as 0, so a malformed start date always passes, and
		// equal dates count as congruent.
		if (dataFine >= dataInizio)
			return true;

		return false;
	}

	private int liquidaSS(String modulo) {

		int rc = 0;
		String quadro = "SS";

		// controllo del codice fiscale del sostituto
		String CFSostituto = S(quadro + "001001" + modulo);

		rc = Util.aggRc(rc, confrontaCF("SS", modulo, "", "001001"));

		// A sostituto code of "0" is treated as blank, so the SS002 totals are read only under the
		// empty key.
		if (CFSostituto.equals("0"))
			CFSostituto = "";

		if (CFSostituto.equals("")) {
			int indcol;
			long limiti[], valori[];
			String codice_campo;

			// SS002
			for (indcol = 1; indcol <= 42; indcol++) {

				codice_campo = "SS002" + Util.formNum(3, indcol);
				valori = riassuntivi.leggiValori(CFSostituto, codice_campo);
				// The summary row is marked as found in SS and written back, so every column is
				// flagged even when its amount is zero.
				valori[TabellaRiassuntivi12.TROVATO_SS] = 1;
				riassuntivi.inserisciValori(CFSostituto, codice_campo, valori);

				/* controllo dei limiti di troncamento */
				limiti = restituisciLimitiTroncamento(L(codice_campo + modulo), valori[TabellaRiassuntivi12.IMPORTO],
						valori[TabellaRiassuntivi12.POSITIVI], valori[TabellaRiassuntivi12.POSITIVI]);
				if (limiti != null) {
					// Equal bounds give a single limit in the message, different bounds give a
					// range.
					if (limiti[0] == limiti[1])
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo + modulo,
								L(codice_campo + modulo), limiti[0], "", "");
					else
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo + modulo,
								L(codice_campo + modulo), limiti[0], limiti[1], "");
				}
			}
		}

		int indcol;
		long limiti[], valori[];
		String codice_campo;

		// SS003
		for (indcol = 1; indcol <= 6; indcol++) {

			codice_campo = "SS003" + Util.formNum(3, indcol);
			valori = riassuntivi.leggiValori(CFSostituto, codice_campo);
			valori[TabellaRiassuntivi12.TROVATO_SS] = 1;
			riassuntivi.inserisciValori(CFSostituto, codice_campo, valori);

			/* controllo dei limiti di troncamento */
			limiti = restituisciLimitiTroncamento(L(codice_campo + modulo), valori[TabellaRiassuntivi12.IMPORTO],
					valori[TabellaRiassuntivi12.POSITIVI], valori[TabellaRiassuntivi12.POSITIVI]);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo + modulo,
							L(codice_campo + modulo), limiti[0], "", "");
				else
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo + modulo,
							L(codice_campo + modulo), limiti[0], limiti[1], "");
			}
		}

		if (dich.esisteQuadro("SS"))
			varGlob.scriviImporto("prospSS", 1D);

		return rc;
	}

	/**
	 * Somma i crediti recuperati del modulo DB indicato
	 */
	private void sommaSX(String modulo) {

		// Only positive amounts are added and counted, so zero or negative recovered credits do
		// not raise the module counters.
		if (L("DB001106" + modulo) > 0) {
			credito_famiglie_recup += L("DB001106" + modulo);
			numeroCreditoFamiglieRecup++;
		}

		if (L("DB001112" + modulo) > 0) {
			credito_locazioni_recup += L("DB001112" + modulo);
			numeroCreditoLocazioniRecup++;
		}
	}

	/**
	 * Somma i crediti recuperati dei quadri DB ed esegue i controlli finali
	 * rispetto al quadro SX
	 */
	private void controlloRimborsoAssistenza() {
		String quadro = "DB";

		// The totals are reset before each pass, because this method runs from both
		// liquidaSXmodulo1 and liquidaTT and would otherwise add the DB modules twice.
		credito_famiglie_recup = 0;
		numeroCreditoFamiglieRecup = 0;
		// The SX amounts are always read from module 1 and compared with the sum over every DB
		// module.
		SX_credito_famiglie_recup = L("SX038002" + mod(1));
		credito_locazioni_recup = 0;
		numeroCreditoLocazioniRecup = 0;
		SX_credito_locazioni_recup = L("SX039002" + mod(1));

		for (int i = 1; i <= dich.maxModuliDaQuadro(quadro); i++) {
			String modulo = Util.formNum(8, i);

			// Modules are numbered 1 to n and padded to 8 digits, e.g. 3 becomes "00000003".
			sommaSX(modulo);
		}

		/* controlli finali */
		controlloSX_certificazioni();
	}

	@Override
	public int liquidaTRecBAssistenza() {
		int rc = super.liquidaTRecBAssistenza();

		// controllo da fare sempre
		if ((BI(75) == 3 || BI(75) == 4) && (BS(84).trim().length() == 0)) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6304", "XXB84", "", "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6304", "XXB84", "", "");
		}

		if ((BI(75) != 3 && BI(75) != 4) && BS(84).trim().length() != 0) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", "XXB84", BS(84), "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6306", "XXB84", "", "");
		}

		return rc;
	}

	private int liquidaSSAssistenza() {

		int rc = 0;

		// The summary table is rebuilt from scratch, so the totals come only from the modules read
		// in this pass.
		riassuntivi = new TabellaRiassuntivi12();

		for (int i = 1; i <= dich.maxModuli(); i++) {
			String modulo = Util.formNum(8, i);

			aggiorna_riassuntivi(modulo);
		}

		// Every SS module is passed through liquidaSS, but its return code is dropped and this
		// method always returns 0.
		for (int i = 1; i <= dich.maxModuliDaQuadro("SS"); i++) {
			liquidaSS(Util.formNum(8, i));
		}

		return rc;
	}

	@Override
	protected int liquidaSXmodulo1(String modulo) {
		int rc = super.liquidaSXmodulo1(modulo);

		if (assistenza && modulo.equals("00000001")) {
			controlloRimborsoAssistenza();
		}

		return rc;
	}

	@Override
	protected int liquidaTT() {
		int rc=0;
		
		// The summary table must be filled before sommaProspettoSX and controlloRimborsoAssistenza
		// read its totals.
		controlloSX_SVSTAssistenza();
		
		//Totali SS
		liquidaSSAssistenza();
		
		//PROSPETTI SX
		sommaProspettoSX();
		
		//Calcoli aggiuntivi
		if(dich.esisteQuadro("SX"))
			controlloRimborsoAssistenza();
		
		String prospSt="",prospSx="",prospSs="",prospSv="",prospSy="";
		int certDA = dich.maxModuliDaQuadro("DA");
		int certAU = dich.maxModuliDaQuadro("AU");
		
		// When there are no DA or AU certifications and no SX, error 6374 is reported; the next
		// test can report it a second time from the TT counts.
		if( certDA==0 && certAU==0 && !dich.esisteQuadro("SX") )
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6374", "TT", "", "");
		
		String modulo1 = "00000001";
		if(L("TT00100100"+modulo1)==0 && L("TT00100200"+modulo1)==0 && !dich.esisteQuadro("SX"))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6374", "TT", "", "");
		
		if(dich.esisteQuadro("SX")) prospSx="1"; else prospSx="0";
		if(dich.esisteQuadro("SY")) prospSy="1"; else prospSy="0";
		if(dich.esisteQuadro("ST")) prospSt="1"; else prospSt="0";
		if(dich.esisteQuadro("SV")) prospSv="1"; else prospSv="0";
		if(dich.esisteQuadro("SS")) prospSs="1"; else prospSs="0";
		
		//TRASPOSIZIONE CAMPI NEL FORMATO "B"
		recordB.impostaValore(Util.formNum(8, 0), 76);				//numero certificazioni DA
		recordB.impostaValore(Util.formNum(8, 0), 77);				//numero certificazioni AU
		recordB.impostaValore("0", 78); 							//prospetto SS
		recordB.impostaValore("0", 79); 							//prospetti ST
		recordB.impostaValore("0", 80); 							//prospetti SV
		recordB.impostaValore("0", 81); 							//prospetto SX
		recordB.impostaValore("0", 82); 							//prospetto SY
		recordB.impostaValore("0", 54);
		recordB.impostaValore("0", 57);
		recordB.impostaValore("0", 59);
		recordB.impostaValore(Util.formNum(17, 0), 85);
		recordB.impostaValore(Util.formNum(6, 0), 86);
		recordB.impostaValore("0", 87);
		recordB.impostaValore("0", 88);
		recordB.impostaValore("0", 89);
		recordB.impostaValore("0", 90);
		recordB.impostaValore("0", 91);
		recordB.impostaValore(Util.formNum(8, 0), 92);
		recordB.impostaValore(Util.formNum(8, 0), 93);
		
		recordB.impostaValore(Util.formNum(8, certDA), 76); 		//B76
		recordB.impostaValore(Util.formNum(8, certAU), 77); 		//B77
		recordB.impostaValore(prospSs, 78);			 				//prospetto SS
		recordB.impostaValore(prospSt, 79); 						//prospetti ST
		recordB.impostaValore(prospSv, 80); 						//prospetti SV
		recordB.impostaValore(prospSx, 81); 						//prospetto SX
		recordB.impostaValore(prospSy, 82); 						//prospetto SY
		
		// Fields 57 and 59 are set only when 55 and 58 hold text, and otherwise keep the "0"
		// written above.
		recordB.impostaValore("1", 54); 
		if(BS(55).trim().length()>0) recordB.impostaValore("1", 57);
		if(BS(58).trim().length()>0) recordB.impostaValore("1", 59);
		
		verificaSTRedazioneDichiarazione("ST");
		verificaSXRedazioneDichiarazione(modulo1);
		
		// This must run after the B fields are written, since it reads B75–B84; its return code is
		// not added to rc.
		verificaTipoDichiarazione();
		
		return rc;
	}
	
	
	public void impostaNumeroCertificazioni( String maxCertDip, String maxCertAut ){
		dich.scriviValoreCampo("TT00100100000001", maxCertDip);
		dich.scriviValoreCampo("TT00100200000001", maxCertAut);
		
		// The TT flags follow whether each quadro exists, written as 1 or 0; SY goes to 005 and SS
		// to 004.
		if(dich.esisteQuadro("ST")) dich.scriviValoreCampo("TT00200100000001", 1D); else dich.scriviValoreCampo("TT00200100000001", 0D);
		if(dich.esisteQuadro("SV")) dich.scriviValoreCampo("TT00200200000001", 1D); else dich.scriviValoreCampo("TT00200200000001", 0D);
		if(dich.esisteQuadro("SX")) dich.scriviValoreCampo("TT00200300000001", 1D); else dich.scriviValoreCampo("TT00200300000001", 0D);
		if(dich.esisteQuadro("SY")) dich.scriviValoreCampo("TT00200500000001", 1D); else dich.scriviValoreCampo("TT00200500000001", 0D);
		if(dich.esisteQuadro("SS")) dich.scriviValoreCampo("TT00200400000001", 1D); else dich.scriviValoreCampo("TT00200400000001", 0D);
	}
}
