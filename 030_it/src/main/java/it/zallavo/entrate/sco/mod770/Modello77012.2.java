package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.CF;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

public class Modello77012 extends ModelloLiquidazione implements Assistenza {
	protected TabellaRiassuntivi12 sommaSX;
	protected static int CODWARNING = 4;
	protected boolean assistenza = false;
	protected String casella152 = "";
	protected int codErrore;
	
	/**
	 * Somma gli importi del prospetto SX per colonna e li confronta con quelli dichiarati nel primo modulo.
	 * 
	 * @return it contiene il risultato dei controlli.
	 */
	protected int sommaProspettoSX(){
	int rc = 0;
	String riga = "";
	String quadro = "SX";
	String modulo = "";
	
		sommaSX = new TabellaRiassuntivi12();
		// Every module and rows 5 to 30 are scanned; each present cell of columns 002-007 is
		// accumulated under the key SX004 plus the same column, so the totals can later be checked
		// against row 4 of module 1.
		for(int i=1;i<=dich.maxModuli();i++){
			modulo = Util.formNum(8, i);			
			for(int indriga=5;indriga<=30;indriga++){
				riga = Util.formNum(3, indriga);
				// Each found amount counts as one positive entry and no negative ones; the table
				// adds these counts across calls.
				if(dich.esisteCampo(quadro + riga + "002" + modulo)) {
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					String CFSostituto = "";
					String codice_campo_SX4 = "SX004002";

					valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+riga+"002"+modulo);
					valori[TabellaRiassuntivi12.POSITIVI]=1;
					valori[TabellaRiassuntivi12.NEGATIVI]=0;
					valori[TabellaRiassuntivi12.TROVATO_SS]=0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4,valori);
				}
				if(dich.esisteCampo(quadro + riga + "003" + modulo)) {
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					String CFSostituto = "";
					String codice_campo_SX4 = "SX004003";

					valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+riga+"003"+modulo);
					valori[TabellaRiassuntivi12.POSITIVI]=1;
					valori[TabellaRiassuntivi12.NEGATIVI]=0;
					valori[TabellaRiassuntivi12.TROVATO_SS]=0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4,valori);
				}
				if(dich.esisteCampo(quadro + riga + "004" + modulo)) {
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					String CFSostituto = "";
					String codice_campo_SX4 = "SX004004";

					valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+riga+"004"+modulo);
					valori[TabellaRiassuntivi12.POSITIVI]=1;
					valori[TabellaRiassuntivi12.NEGATIVI]=0;
					valori[TabellaRiassuntivi12.TROVATO_SS]=0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4,valori);
				}
				if(dich.esisteCampo(quadro + riga + "005" + modulo)) {
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					String CFSostituto = "";
					String codice_campo_SX4 = "SX004005";

					valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+riga+"005"+modulo);
					valori[TabellaRiassuntivi12.POSITIVI]=1;
					valori[TabellaRiassuntivi12.NEGATIVI]=0;
					valori[TabellaRiassuntivi12.TROVATO_SS]=0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4,valori);
				}
				if(dich.esisteCampo(quadro + riga + "006" + modulo)) {
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					String CFSostituto = "";
					String codice_campo_SX4 = "SX004006";

					valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+riga+"006"+modulo);
					valori[TabellaRiassuntivi12.POSITIVI]=1;
					valori[TabellaRiassuntivi12.NEGATIVI]=0;
					valori[TabellaRiassuntivi12.TROVATO_SS]=0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4,valori);
				}
				if(dich.esisteCampo(quadro + riga + "007" + modulo)) {
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					String CFSostituto = "";
					String codice_campo_SX4 = "SX004007";

					valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+riga+"007"+modulo);
					valori[TabellaRiassuntivi12.POSITIVI]=1;
					valori[TabellaRiassuntivi12.NEGATIVI]=0;
					valori[TabellaRiassuntivi12.TROVATO_SS]=0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4,valori);
				}
			}
		}
		// With no SX cells at all nothing is compared and rc stays 0.
		if(sommaSX.size()!=0){
		    String CFSostituto="";
		    String modulo1="00000001";
		    for (int indcol=2;indcol<=7;indcol++){
		    	String codice_campo = "";

		    	codice_campo = "SX004"+Util.formNum(3,indcol);
				long[] valori=sommaSX.leggiValori(CFSostituto,codice_campo);
				// This local severity hides the field of the same name, so the field is left
				// unchanged.
				int codErrore;
				// When casella152 is "1" and the amount declared in module 1 exceeds the summed
				// column, the difference is reported only as a warning (CODWARNING); in every
				// other case the confirmation severity applies.
				if(casella152.equals("1")&&L(codice_campo+modulo1)>valori[0]){
					codErrore=CODWARNING;
				}else{
					codErrore=codGravConferma;
				}
				// The totals are written back under the same key before comparing, so the table
				// holds the column sums after this loop.
				sommaSX.inserisciValori(CFSostituto, codice_campo, valori);
				// Compares the value declared in module 1 with the column total, allowing for the
				// positive and negative counts; a null result means the two agree and no
				// diagnostic is raised.
				long[] limiti=restituisciLimitiTroncamento(L(codice_campo+modulo1),valori[TabellaRiassuntivi12.IMPORTO], valori[TabellaRiassuntivi12.POSITIVI], valori[TabellaRiassuntivi12.NEGATIVI]);
				if(limiti!=null){
					// When both limits coincide a single expected value is reported, otherwise the
					// accepted range is passed as two bounds.
					if(limiti[0]==limiti[1]){
						rc=d.DIA(rc,codErrore,codFiscDichiarante,"6486",codice_campo+modulo1,L(codice_campo+modulo1),limiti[0],"","");
					}else{
						rc=d.DIA(rc,codErrore,codFiscDichiarante,"6486",codice_campo+modulo1,L(codice_campo+modulo1),limiti[0],limiti[1],"");
					}
				}
				
			}
			
		}
		return rc;
		
	}

	/**
	 * Liquida i controlli relativi sull'anagrafica di un percipiente
	 * @param quadro: quadro in liquidazione.
	 * @param riga: riga del quadro in liquidazione.
	 * @param modulo: modulo in liquidazione.
	 * @param cfPerc: codice fiscale del percipiente.
	 * @return it contiene il risultato dei controlli.
	 */
	protected int liquidaAnaPerc(String quadro, String riga, String modulo, String cfPerc) {
		int rc=0;
		String colStatoEstero="";
		String cfcampo;		
		cfcampo=quadro+riga+"001"+modulo;
		
		// Liquidazione riga SR
		
		if (quadro.equals("SR")) {
		  // liquidazione casella percipiente SR
			rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"001",modulo,cfPerc,codGravDatiIncoerenti));
		}
		// liquidazione stato estero
		if (quadro.equals("SF")||quadro.equals("SK")||quadro.equals("SL")||quadro.equals("SO")||quadro.equals("SP"))
			colStatoEstero="011";
		else if (quadro.equals("AU"))
		  colStatoEstero="017";
		// A foreign-state column means a resident address is not expected; the 6024 diagnostic
		// fires only when both the foreign state and column 001 are empty.
		if (quadro.equals("SF")||quadro.equals("SK")||quadro.equals("SL")||quadro.equals("SO")||quadro.equals("SP")||quadro.equals("AU")) {
			boolean esisteStatoEstero = dich.esisteCampo(quadro, riga, colStatoEstero, modulo);
			String campo=quadro+riga+"001"+modulo;
			if (!esisteStatoEstero && !dich.esisteCampo(campo)) {
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6024", campo, S(campo),"", "", cfPerc);
			}
		}

		// Liquidazione casella Codice fiscale
		
		if (quadro.equals("AU")||quadro.equals("SF")||quadro.equals("SK")||quadro.equals("SL")||quadro.equals("SO")||
			quadro.equals("SR")||quadro.equals("SP")) {
			rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"002",modulo,cfPerc,codGravDatiIncoerenti));
			
			// Columns 003-006 become mandatory only for a non-empty, non-numeric fiscal code; a
			// purely numeric code skips these checks and the code consistency check.
			if (!cfPerc.equals("")&&!Util.isNumericoAssoluto(cfPerc)) {
					String colonna="";
					for (int col=3;col<=6;col++) {
						colonna=Util.formNum(3, col);
						rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,colonna,modulo,cfPerc,codGravDatiIncoerenti));
					}
					String campo = quadro + riga + "007" + modulo;
					String campo1 = quadro + riga + "005" + modulo;
					int codErrore=0;
					if (assistenza) {
						codErrore=codGravDatiIncoerenti;
					} else {
						codErrore=codGravConferma;
					}
					// The consistency check is skipped when column 007 holds "EE" or "0", and when
					// the date in column 005 is zero or absent.
					if(!S(campo).trim().equals("EE")){
						if(!S(campo).trim().equals("0")){
							if(L(campo1)>0 ) {
							
				            CF c = new CF( 
					            S(quadro + riga + "001" + modulo),     // cod.fisc
					            S(quadro + riga + "002" + modulo),     // cognome
					            S(quadro + riga + "003" + modulo),     // nome
					            S(quadro + riga + "005" + modulo).substring(4,8), // anno
					            Integer.parseInt(S(quadro + riga + "005" + modulo).substring(2,4)), // mese
					            Integer.parseInt(S(quadro + riga + "005" + modulo).substring(0,2)), // giorno 
					            S(quadro + riga + "004" + modulo));   // comune	           
				            // Return codes 5, 6 and 7 flag a mismatch with surname, first name and
				            // birth date respectively, each reported on its own field; other codes
				            // raise nothing here.
				            if (c.getCfCodiceRitorno() == 5){
				            	rc=d.DIA(rc, codErrore, codFiscDichiarante,
										 "6119", quadro+riga+"002"+modulo, 
										 S(quadro+riga+"002"+modulo),"","",cfPerc);		
				            }
				            
				            if (c.getCfCodiceRitorno() == 6){
				            	rc=d.DIA(rc, codErrore, codFiscDichiarante,
										 "6120", quadro+riga+"003"+modulo, 
										 S(quadro+riga+"003"+modulo),"","",cfPerc);		
				            }
				            
				            if (c.getCfCodiceRitorno() == 7){
				            	rc=d.DIA(rc, codErrore, codFiscDichiarante,
										 "6121", quadro+riga+"005"+modulo, 
										 S(quadro+riga+"005"+modulo),"","",cfPerc);		
				            }
							}
						}
					}
				
			}
			// Reports 6220 when column 001 is empty while some of the personal data 003-006 is
			// given but not the full set 002-006.
			if(!dich.esisteCampo(cfcampo) && dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"003","004","005","006"},modulo) && 
					!dich.esistenzaTuttiCampi(quadro,riga,new String[]{"002","003","004","005","006"},modulo,true))
				rc=d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante,"6220", quadro + riga +"   "+modulo, "","", "", cfPerc);
		}
	
			
		if (quadro.equals("SK")||quadro.equals("SL")||quadro.equals("SO")||quadro.equals("SR")||quadro.equals("SP")) {
			rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"008",modulo,cfPerc,codGravConferma));			
			
		} 
		// For AU and SF, column 008 is required only when no foreign state is declared in the
		// quadro's state column.
		if ((quadro.equals("AU")||quadro.equals("SF"))&&!dich.esisteCampo(quadro, riga, colStatoEstero, modulo)) {
			rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"008",modulo,cfPerc,codGravConferma));			
		}
		
		// Liquidazione sedi legali/indirizzo
		
		if (quadro.equals("SF")||quadro.equals("SK")||quadro.equals("SL")||quadro.equals("SO")||quadro.equals("SP")) {
			boolean trovato = dich.esisteCampo(quadro, riga, colStatoEstero, modulo);

			String campoPR = quadro + riga + "009" + modulo;
			// Without a foreign state, a missing province or one set to "EE" is an error; with a
			// foreign state, any province other than "EE" or "0" is an error.
			if (!trovato && (!dich.esisteCampo(campoPR)||S(campoPR).trim().equals("EE")))
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante, "6029", campoPR,S(campoPR),"","", cfPerc);
			if (trovato && dich.esisteCampo(campoPR)&&!S(campoPR).trim().equals("EE")&&!S(campoPR).trim().equals("0")) {
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante, "6025", campoPR,S(campoPR),"","", cfPerc);
			}
			String campoIndirizzo=quadro + riga + "010" + modulo;
			if (!trovato && !dich.esisteCampo(campoIndirizzo))
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante, "6024", campoIndirizzo, S(campoIndirizzo),"", "", cfPerc);
		}
		
		if(quadro.equals("SR")) {
			String campo=quadro+riga+"009"+modulo;
			// For SR, column 010 is required only when the province in column 009 is present and
			// is not one of "EE", "PL", "ZA" or "FU".
			if (dich.esisteCampo(campo)&&!S(campo).equals("EE")&&!S(campo).equals("PL")&&!S(campo).equals("ZA")&&
					!S(campo).equals("FU"))
				rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"010",modulo,cfPerc,codGravConferma));
		}
		return rc;
	}
	
	/**
	 * col lists the column codes used in order: 0 fiscal code, 1 surname or name, 2 first name, 3
	 * municipality, 4 birth date, 5 sex, 6 province of birth, 7-9 further mandatory fields, 10
	 * foreign-state column; the array needs at least 11 entries.
	 */
	private int liquidaAnaRapr(String quadro, String riga, String[] col, String modulo, String cfPerc) {
		int rc = 0;
		String cf = quadro + riga + col[0] + modulo;
		String cognDenom = quadro + riga + col[1] + modulo;
		
		boolean esisteCognDenom = dich.esisteCampo(cognDenom);
		if (!dich.esisteCampo(cognDenom)) {
			rc=d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante,"1016", cognDenom,"","", "", cfPerc);
		}
		if (esisteCognDenom) {
			// A non-numeric fiscal code with a surname requires all of first name, municipality,
			// date and sex.
			if (!Util.numerico(S(cf))&& !dich.esistenzaTuttiCampi(quadro,riga,new String[]{col[2],col[3],col[4],col[5]},modulo,true))
				rc=d.DIA(rc,codGravConferma, codFiscDichiarante,"6049", quadro+riga+"   "+modulo, "","", "", cfPerc);
			rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,col[7],modulo,cfPerc,codGravConferma));
			String prov = quadro + riga + col[8] + modulo;
			// Province 6029 fires only when it is missing or "EE" and no foreign state is given in
			// col[10].
			if ((!dich.esisteCampo(prov) || S(prov).trim().equals("EE")) && !dich.esisteCampo(quadro, riga, col[10], modulo))
				rc=d.DIA(rc,codGravConferma, codFiscDichiarante,"6029", quadro + riga + col[8] + modulo,"","", "", cfPerc);
			rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,col[9],modulo,cfPerc,codGravConferma));
		}
		// Diagnostic 6219 covers partial personal data; only when it is not raised is the fiscal
		// code checked against the data.
		if (dich.esisteAlmenoUnCampo(quadro, riga, new String[]{col[2],col[3],col[4],col[5]},modulo) 
				&& !dich.esistenzaTuttiCampi(quadro, riga, new String[]{col[1],col[2],col[3],col[4],col[5]}, modulo, true))
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante, "6219", quadro + riga  + "   "+ modulo, "","", "", cfPerc);
		else {
			String prov = quadro + riga + col[6] + modulo;
			String data = quadro + riga + col[4] + modulo;
			String codFisc = quadro + riga + col[0] + modulo;
			int codErrore=0;
			if (assistenza) {
				codErrore=codGravDatiIncoerenti;
			} else {
				// Outside assistance mode mismatches in the representative's code are only
				// warnings.
				codErrore=CODWARNING;
			}
			if (!S(prov).trim().equals("EE")&&!S(prov).trim().equals("0")&&L(data)>0 && dich.esisteCampo(codFisc)) {
	            CF c = new CF( 
		            S(quadro + riga + col[0] + modulo),     // cod.fisc
		            S(quadro + riga + col[1] + modulo),     // cognome
		            S(quadro + riga + col[2] + modulo),     // nome
		            S(quadro + riga + col[4] + modulo).substring(4,8), // anno
		            Integer.parseInt(S(quadro + riga + col[4] + modulo).substring(2,4)), // mese
		            Integer.parseInt(S(quadro + riga + col[4] + modulo).substring(0,2)), // giorno 
		            S(quadro + riga + col[3] + modulo));   // comune
	            
	            // Return codes 1-4 concern the fiscal code itself and are reported as 1013 on
	            // col[0].
	            if (c.getCfCodiceRitorno() > 0 && c.getCfCodiceRitorno() < 5) {
	            	 rc=d.DIA(rc, codErrore, codFiscDichiarante,
                             "1013", quadro+riga+col[0]+modulo, 
                             "","","",cfPerc);
	            }
	            
	            if (c.getCfCodiceRitorno() == 5){
	            	 rc=d.DIA(rc, codErrore, codFiscDichiarante,
                             "6119", quadro+riga+col[1]+modulo, 
                             "","","",cfPerc);
	
	            }
	            if (c.getCfCodiceRitorno() == 6){
	            	 rc=d.DIA(rc, codErrore, codFiscDichiarante,
                             "6120", quadro+riga+col[2]+modulo, 
                             "","","",cfPerc);
	            }
	            
	            if (c.getCfCodiceRitorno() == 7){
	            	 rc=d.DIA(rc, codErrore, codFiscDichiarante,
                             "6121", quadro+riga+col[4]+modulo, 
                             "","","",cfPerc);
	            }
			}
		}
		return rc;
	}
}
