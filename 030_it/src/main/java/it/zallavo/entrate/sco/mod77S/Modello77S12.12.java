package it.zallavo.entrate.sco.mod77S;

import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S12;
import it.zallavo.entrate.sco.mod770.Modello77012;

public class Modello77S12 extends Modello77012 {
	
	/*################################################################
	##############   Dichiarazione dei campi        ##################
	################################################################*/
		
	private String cfDip = "";
	   
    boolean mancaRigo1INAIL;
    boolean mancaRigo1INPDAP;
    boolean mancaRigo1INPS;
    
    /* variabili per congloabre valori lodo certificazioni */
    private long credito_famiglie_recup = 0;
    private long numeroCreditoFamiglieRecup = 0;
    private long SX_credito_famiglie_recup = 0; 
    private long credito_locazioni_recup = 0;
    private long numeroCreditoLocazioniRecup = 0;
    private long SX_credito_locazioni_recup = 0;
    
    /**
     * Each check reports through d.DIA and folds its result into rc, so the return value carries
     * the combined outcome for the row.
     */
    private int liquidaConiugeFamiliariCarico(String quadro, String riga, String modulo) {
		int rc=0;
		
		  /* dati del coniuge presenti senza la colonna 701 */
		  if ( (dich.esisteAlmenoUnCampo(quadro, riga,new String[]{"702","703"},modulo) ) && (!dich.esisteCampo(quadro+riga+"701"+modulo)) ){
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6348",quadro+riga+"701"+modulo,S(quadro+riga+"701"+modulo),"","",cfDip);  
		  }
		  
		  /* dati del coniuge presenti senza la colonna 703 */
		  if ( (dich.esisteAlmenoUnCampo(quadro, riga,new String[]{"701","702"},modulo) ) && (!dich.esisteCampo(quadro+riga+"703"+modulo)) ){
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6348",quadro+riga+"703"+modulo,S(quadro+riga+"703"+modulo),"","",cfDip);  
		  }
		  
		  // Exactly one of 704 and 705 must be filled when other coniuge data exist; both filled
		  // or both empty raise the same 6393 message on 704.
		  if ( dich.esisteAlmenoUnCampo(quadro, riga,new String[]{"706","707","708","C09","D09","710"},modulo)  ){
			if ( (dich.esisteCampo(quadro+riga+"704"+modulo) ) && ( (dich.esisteCampo(quadro+riga+"705"+modulo)) ) ){
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6393",quadro+riga+"704"+modulo,S(quadro+riga+"704"+modulo),"","",cfDip);  
			}
			else if ( ( !(dich.esisteCampo(quadro+riga+"704"+modulo) ))  && ( !(dich.esisteCampo(quadro+riga+"705"+modulo) ))){
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6393",quadro+riga+"704"+modulo,S(quadro+riga+"704"+modulo),"","",cfDip);  
			  }
		  }
		  
		  if ( (dich.esisteAlmenoUnCampo(quadro, riga,new String[]{"704","705","706","708","C09","D09","710"},modulo) ) && 
				  !(dich.esisteCampo(quadro+riga+"707"+modulo) ) ){
			  rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6348",quadro+riga+"707"+modulo,S(quadro+riga+"707"+modulo),"","",cfDip);
		  }
		  	
		  // L is compared even when either column is absent, so this check runs without any
		  // presence test on 707 or 708.
		  if ( ( L(quadro+riga+"708"+modulo) > L(quadro+riga+"707"+modulo) ))
		  {
			  rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6395",quadro+riga+"708"+modulo,S(quadro+riga+"708"+modulo),"","",cfDip);
			  
		  }

		  // C09 and D09 are alternatives: both present gives 6440 on D09, neither present gives
		  // 6441 on C09.
		  if ( (dich.esisteAlmenoUnCampo(quadro, riga,new String[]{"704","705","706","707","708","710"},modulo) ) ){
			if ( (dich.esisteCampo(quadro+riga+"C09"+modulo) ) && ( (dich.esisteCampo(quadro+riga+"D09"+modulo)) ) ){
					rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6440",quadro+riga+"D09"+modulo,S(quadro+riga+"D09"+modulo),"","",cfDip);  
			}
			else if ( ( !(dich.esisteCampo(quadro+riga+"C09"+modulo) ))  && ( !(dich.esisteCampo(quadro+riga+"D09"+modulo) ))){
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6441",quadro+riga+"C09"+modulo,S(quadro+riga+"D09"+modulo),"","",cfDip);  
			  }
		  }
		  
		  if ( dich.esisteAlmenoUnCampo(quadro, riga,new String[]{"714","715","716","C17","D17","718"},modulo)  ){
				// The branches are tested in order and only the first match reports, so at most
				// one 6394 message is raised per row.
				if ( (dich.esisteCampo(quadro+riga+"711"+modulo) ) && ( (dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"712","713"},modulo)) ) ){
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6394",quadro+riga+"711"+modulo,"","","",cfDip);  
				}
				else if ( ( dich.esisteCampo(quadro+riga+"712"+modulo) )  && ( dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"711","713"},modulo) )){
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6394",quadro+riga+"712"+modulo,"","","",cfDip);
					}
				else if ( ( dich.esisteCampo(quadro+riga+"713"+modulo) )  && ( dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"711","712"},modulo) )){
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6394",quadro+riga+"713"+modulo,"","","",cfDip);
					}
				else if ( ( !(dich.esisteCampo(quadro+riga+"711"+modulo) ))  && ( !(dich.esisteCampo(quadro+riga+"712"+modulo) ))  && ( !(dich.esisteCampo(quadro+riga+"713"+modulo) ))){
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6394",quadro+riga+"711"+modulo,"","","",cfDip);}
			  }
		  
		  if ( (dich.esisteAlmenoUnCampo(quadro, riga,new String[]{"711","712","713","714","715","C17","D17","718"},modulo) ) && 
				  !(dich.esisteCampo(quadro+riga+"715"+modulo) ) ){
			  rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6348",quadro+riga+"715"+modulo,S(quadro+riga+"715"+modulo),"","",cfDip);
		  }
		  	
		  // Same comparison as for 708 against 707, applied to the familiari columns 716 and 715.
		  if ( ( L(quadro+riga+"716"+modulo) > L(quadro+riga+"715"+modulo) ))
		  {
			  rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6395",quadro+riga+"716"+modulo,S(quadro+riga+"716"+modulo),"","",cfDip);
		  }
		  
		  // D17 together with 712 is reported as incoherent whatever the other columns hold.
		  if (( dich.esisteCampo(quadro+riga+"D17"+modulo)) && (dich.esisteCampo(quadro+riga+"712"+modulo))){
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6398",quadro+riga+"D17"+modulo,S(quadro+riga+"D17"+modulo),"","",cfDip);
			}
		  
		  
		  if ( dich.esisteAlmenoUnCampo(quadro, riga,new String[]{"711","712","713","714","715","716","718"},modulo)  ){
				if ( (dich.esisteCampo(quadro+riga+"C17"+modulo) ) && ( (dich.esisteCampo(quadro+riga+"D17"+modulo)) ) ){
						rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6397",quadro+riga+"C17"+modulo,"","","",cfDip);  
				}
				else if ( ( !(dich.esisteCampo(quadro+riga+"C17"+modulo) ))  && ( !(dich.esisteCampo(quadro+riga+"D17"+modulo) ))){
					rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6397",quadro+riga+"C17"+modulo,"","","",cfDip);  
				  }
			  }
		  
		  // The row count covers the whole quadro for this modulo, not just the row being checked.
		  int maxRighe = dich.maxRigaDaQuadroModulo(quadro, modulo);
		  int righiFamiliari = 0;
		  
		  for (int r=1;r<=maxRighe;r++){
			  String col1[] = new String[]{"701"};
			  String col2[] = new String[]{"704","705"};
			  String col3[] = new String[]{"711","712","713"};
			  // The loop variable r is never used; every pass tests the same riga, so
			  // righiFamiliari ends as 0 or maxRighe per matching column group, not a count across
			  // rows.
			  if (dich.esisteAlmenoUnCampo(quadro, riga,col1,modulo)) righiFamiliari++;
			  if (dich.esisteAlmenoUnCampo(quadro, riga,col2,modulo)) righiFamiliari++;
			  if (dich.esisteAlmenoUnCampo(quadro, riga,col3,modulo)) righiFamiliari++; 
		  }
		  
		  // Column 719 draws a confirmation only when fewer than four matches were counted above;
		  // with maxRighe of 2 and all three groups present the count is 6, so no message.
		  if ( (dich.esisteCampo(quadro+riga+"719"+modulo)) && (righiFamiliari<4) ) rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6399",quadro+riga+"719"+modulo,S(quadro+riga+"719"+modulo),"","",cfDip);
		  
		
		  
		return rc;
	}
    
    private int controlloSX_certificazioni() {
    	int rc = 0;
    	// Both credit checks use modulo 1, formatted by Util.formNum to eight characters.
    	String modulo = Util.formNum(8, 1);
    	
    	/* verifica arrotondamenti lodi certificazioni */
    	String codice_campo = "";
    	
    	codice_campo = "SX038002"+modulo;
		
		// A null result means no rounding message is raised; equal limits give a single expected
		// value, otherwise the range is reported.
		long limiti[] = restituisciLimitiTroncamento(SX_credito_famiglie_recup, credito_famiglie_recup, numeroCreditoFamiglieRecup, 0);
		
			if (limiti!=null) {
			if(limiti[0]==limiti[1])
    			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6479",codice_campo,SX_credito_famiglie_recup,limiti[0],"","");
    		else
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6479",codice_campo,SX_credito_famiglie_recup,limiti[0],limiti[1],"");
			}
		
		codice_campo = "SX039002"+modulo;
		
		 limiti = restituisciLimitiTroncamento(SX_credito_locazioni_recup, credito_locazioni_recup, numeroCreditoLocazioniRecup, 0);
		
			if (limiti!=null) {
			if(limiti[0]==limiti[1])
    			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6481",codice_campo,SX_credito_locazioni_recup,limiti[0],"","");
    		else
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6481",codice_campo,SX_credito_locazioni_recup,limiti[0],limiti[1],"");
			}
		
    	
		return rc;
	}
	
    private int liquidaDBAnnotazioniFamiliariBassoreddito(String modulo) {
		String quadro = "DB";
		String riga = "";
		int rc = 0;
		String[] cols;
		boolean isDatiRelativiAlConiugeFamiliariCarico;

		int numMaxRighi = ((Dichiarazione77S12) dich).maxRigaDaQuadroModulo(
				quadro, modulo);

		/*
		 * per ogni riga vanno effettuati i controlli sulle colonne delle annotazioni
		 */
		for (int indriga = 1; indriga <= numMaxRighi; indriga++) {

			riga = Util.formNum(3, indriga);

			// si utilizzano un array una variabile boolean
			// per verificare se esistono dati relativi al
			// coniuge/familiari a carico

			cols = new String[] { "701", "702", "703", "704", "705", "706",
					"707", "708", "C09", "D09", "710", "711", "712", "713",
					"714", "715", "716", "C17", "D17", "718", "719" };
			isDatiRelativiAlConiugeFamiliariCarico = dich
					.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

			// Annotation columns 601 to 650 are never checked on row 001.
			for (int colonna = 601; colonna <= 650; colonna++) {

				if ((!riga.equals("001"))
						&& (dich.esisteCampo(quadro + riga + colonna + modulo)))
					if (isCodiceAnnotazioni(S(quadro + riga + colonna + modulo)))
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
								"6402", quadro + riga + colonna + modulo,
								S(quadro + riga + colonna + modulo), "", "", cfDip);

			}
			// Coniuge and familiari checks run only for rows holding at least one of the listed
			// columns, so empty rows produce no messages from them.
			if (isDatiRelativiAlConiugeFamiliariCarico) {
			rc = Util.aggRc(rc, liquidaConiugeFamiliariCarico(quadro, riga,
							modulo));
			}

		}

		return rc;
	}
	
	private int liquidaDC(String modulo) {
		int rc = 0;
		String quadro = "DC";
		String riga = "";

		int numMaxRighi = ((Dichiarazione77S12) dich).maxRigaDaQuadroModulo(quadro, modulo);

		// Only the first eight slots are filled; the ninth stays null.
		String colINPSnocococo[] = new String[9];

		String colINPS[] = new String[14];

		// Columns 001 to 008 go into both arrays; colINPS then gets 009 to 014.
		for (int i = 1; i <= 8; i++) {
			colINPSnocococo[i - 1] = Util.formNum(3, i);
			colINPS[i - 1] = Util.formNum(3, i);
		}

		for (int i = 9; i <= 14; i++) {
			colINPS[i - 1] = Util.formNum(3, i);
		}

		String colINPDAP[] = new String[19];
		colINPDAP[0] = "015";
		colINPDAP[1] = "016";
		colINPDAP[2] = "017";
		colINPDAP[3] = "018";
		colINPDAP[4] = "A19";
		colINPDAP[5] = "B19";
		// Indexes 6 to 18 take columns 020 to 032, after the six fixed entries.
		for (int i = 20; i <= 32; i++) {
			colINPDAP[i - 14] = Util.formNum(3, i);

		}

		String colINAIL[] = new String[6];
		// Columns 033 to 038 fill indexes 0 to 5.
		for (int i = 33; i <= 38; i++) {
			colINAIL[i - 33] = Util.formNum(3, i);

		}

		/*
		 * bisogna fare dei controlli preliminari sul rigo 001
		 */
		mancaRigo1INPS = dich.esistenzaTuttiCampi(quadro, "001", colINPS, modulo, false);
		mancaRigo1INPDAP = dich.esistenzaTuttiCampi(quadro, "001", colINPDAP, modulo, false);
		mancaRigo1INAIL = dich.esistenzaTuttiCampi(quadro, "001", colINAIL, modulo, false);

		/*
		 * mi metto a controllare riga per riga
		 */

		for (int indriga = 1; indriga <= numMaxRighi; indriga++) {

			riga = Util.formNum(3, indriga);

			if (dich.esisteAlmenoUnCampo(quadro, riga, colINPSnocococo, modulo))
				rc = Util.aggRc(rc, liquidaDCInps(quadro, riga, modulo));

			if (dich.esisteAlmenoUnCampo(quadro, riga, colINPDAP, modulo))
				rc = Util.aggRc(rc, liquidaDCInpdapBlok(quadro, riga, modulo));

			if (dich.esisteAlmenoUnCampo(quadro, riga, colINAIL, modulo))
				rc = Util.aggRc(rc, liquidaDCInailBlok(quadro, riga, modulo));

		}

		return rc;
	}
    
    private int liquidaDCInailBlok(String quadro, String riga, String modulo) {
		int rc = 0;
		String quadroRiga = quadro + riga;
		String codCat = "";

		// controlli classici su DC

		// prima tutto quello che deve scattare se esistono campi
		// INAIL
		boolean datiINAIL = dich.esisteAlmenoUnCampo(quadro, riga, new String[] {
				"035", "036", "037", "038" }, modulo);

		// The flag is cleared after the first report, so message 6057 appears at most once per
		// call even when many rows hold INAIL data.
		if (mancaRigo1INAIL) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "6057", "DC      "
					+ modulo, "", "", "", cfDip);
			mancaRigo1INAIL = false;
		}

		// Column 034 is required once any of 035 to 038 is present; it is validated by
		// controllaMatricolaINAIL either way.
		if (datiINAIL) {

			if (!dich.esisteCampo(quadro, riga, "034", modulo)) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6288",
						quadroRiga + "034" + modulo, "", "", "", cfDip);

			}

			// 034
			rc = Util.aggRc(rc, controllaMatricolaINAIL(quadroRiga + "034"
					+ modulo, cfDip));

		}

		if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "033", "034",
				"035", "036", "037", "038" }, modulo)) {
			String codDataInizio = quadroRiga + "035" + modulo;
			String codDataFine = quadroRiga + "036" + modulo;

			// Day and month congruence is checked only when both dates are present.
			if ((dich.esisteCampo(quadro, riga, "035", modulo))
					&& dich.esisteCampo(quadro, riga, "036", modulo))
				rc = Util.aggRc(rc, congruenzaGiorniMesi(codDataInizio, codDataFine, cfDip,
						codGravDatiIncoerenti));

			// vanno fatti controlli su codice comune e/o persona
			String codiceComune = quadroRiga + "037" + modulo;
			String valComune = S(codiceComune);

			boolean isCodCom = dich.esisteCampo(quadro, riga, "037", modulo);
			boolean isPers = dich.esisteCampo(quadro, riga, "038", modulo);

			if (isCodCom) {
				// The first character decides the kind of code: values starting with Z skip the
				// municipality lookup.
				codCat = valComune.substring(0, 1);
				if ((!codCat.equals("Z"))
						&& (!ComuniProvincia.esisteCodCat(valComune))) 
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
							"1012", codiceComune, valComune, "", "", cfDip);
			}

			// Columns 037 and 038 exclude each other, yet one of them must be given whenever the
			// row holds INAIL columns.
			if (isCodCom && isPers)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6336", quadroRiga + "037" + modulo, S(quadroRiga + "037"
								+ modulo), "", "", cfDip);

			if ((!isCodCom) && (!isPers))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6337", quadroRiga + "038" + modulo, "", "", "", cfDip);

		}

		return rc;
	}
    
}
