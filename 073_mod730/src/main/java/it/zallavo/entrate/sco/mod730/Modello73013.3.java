package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.ComuniProvincia;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.AddizionaleRegionale;
import it.zallavo.entrate.sco.liquidatori2013.AliquoteBean;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2013.Scelte;
import it.zallavo.entrate.sco.liquidatori2013.ScelteCinque;
import it.zallavo.entrate.sco.liquidatori2013.Sezione;
import it.zallavo.entrate.sco.resources.RecordParser;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

public class Modello73013 extends ModelloLiquidazione implements Assistenza {
	
	protected RecordParser recordM;
	
	private UtilizzaRisorsa tabCatastali=null;
	
	ContenutoDocumento doc;
	
	private int controllaTRecB_Residenza(int tipoDic) {
		int rc=0;
		int codiceNum=0;
		
		// Only tipoDic 1 selects HD; any other value selects HC.
		String quadro = (tipoDic == 1) ? "HD" : "HC";
		// Phone and mobile field numbers shift by this offset for the spouse: 25 and 26 become
		// 25+71=96 and 26+71=97.
		int scarto = (tipoDic == 1) ? 0 : 71;
		
		String codice="";
		int limite=0;
		int numCaratteri=0;
	
		// lunghezza massima dei campi
		codice=quadro+"001001"+"00000001";
		limite=40;
		numCaratteri=S(codice).trim().length();
		// Lengths are measured after trimming. Each field is reported with 1448, its actual length
		// and its limit.
		if(numCaratteri>limite) rc =d.DIA(rc, 16, codFiscDichiarante, "1448",codice,numCaratteri,limite);

		codice=quadro+"005001"+"00000001";
		limite=20;
		numCaratteri=S(codice).trim().length();
		if(numCaratteri>limite) rc =d.DIA(rc, 16, codFiscDichiarante, "1448",codice,numCaratteri,limite);

		codice=quadro+"006001"+"00000001";
		limite=35;
		numCaratteri=S(codice).trim().length();
		if(numCaratteri>limite) rc =d.DIA(rc, 16, codFiscDichiarante, "1448",codice,numCaratteri,limite);

		codice=quadro+"007001"+"00000001";
		limite=10;
		numCaratteri=S(codice).trim().length();
		if(numCaratteri>limite) rc =d.DIA(rc, 16, codFiscDichiarante, "1448",codice,numCaratteri,limite);

		codice=quadro+"008001"+"00000001";
		limite=35;
		numCaratteri=S(codice).trim().length();
		if(numCaratteri>limite) rc =d.DIA(rc, 16, codFiscDichiarante, "1448",codice,numCaratteri,limite);
		
		/*
		 * se sono valorizzati i campi 009 o 010, servono i dati anagrafici
		 */
		boolean variazioneAnagrafica_PrimaDich=false;
		
		// If field 009 or 010 is filled, fields 001, 002, 003, 004 and 006 are required. Otherwise
		// they must all be blank, and any filled one is reported with 2225.
		if( (!Util.isNonValorizzato(S(quadro+"009001"+"00000001"))) || (!Util.isNonValorizzato(S(quadro+"010001"+"00000001"))) ) variazioneAnagrafica_PrimaDich=true;
		
		if(variazioneAnagrafica_PrimaDich){
			if(S(quadro+"001001"+"00000001").equals("0")) rc =d.DIA(rc, 16, codFiscDichiarante, "1016",quadro+"001001"+"00000001","","");
			if(S(quadro+"002001"+"00000001").equals("0")) rc =d.DIA(rc, 16, codFiscDichiarante, "1016",quadro+"002001"+"00000001","","");
			//controllo codice catastale
			codice=S(quadro+"003001"+"00000001").trim();
			if(codice.equals("0")){
				rc =d.DIA(rc, 16, codFiscDichiarante, "1016",quadro+"003001"+"00000001","","");
				}
			else if(!ComuniProvincia.esisteCodCat(codice)) rc =d.DIA(rc, 16, codFiscDichiarante, "1012",quadro+"002001"+"00000001",codice,"");
			if(L(quadro+"004001"+"00000001") == 0)  rc =d.DIA(rc, 16, codFiscDichiarante, "1016",quadro+"004001"+"00000001","","");
			if(S(quadro+"006001"+"00000001").equals("0")) rc =d.DIA(rc, 16, codFiscDichiarante, "1016",quadro+"006001"+"00000001","","");
		}
		else{
			// With no 009/010 data, each of these fields must be blank ("0" or zero).
			if(!S(quadro+"001001"+"00000001").equals("0")) rc =d.DIA(rc, 16, codFiscDichiarante, "2225",quadro+"001001"+"00000001","","");
			if(!S(quadro+"002001"+"00000001").equals("0")) rc =d.DIA(rc, 16, codFiscDichiarante, "2225",quadro+"002001"+"00000001","","");
			//controllo codice catastale
			codice=S(quadro+"003001"+"00000001").trim();
			if(!codice.equals("0")) rc =d.DIA(rc, 16, codFiscDichiarante, "2225",quadro+"003001"+"00000001","","");
			if(L(quadro+"004001"+"00000001") != 0)  rc =d.DIA(rc, 16, codFiscDichiarante, "2225",quadro+"004001"+"00000001","","");
			if(!S(quadro+"006001"+"00000001").equals("0")) rc =d.DIA(rc, 16, codFiscDichiarante, "2225",quadro+"006001"+"00000001","","");
		}

		/*
		 * la data del campo 009, se presente, deve essere compresa tra 01012012 e 31122013
		 */
		if(( L(quadro+"009001"+"00000001") !=0 )&& !Util.isData1compresatraData2eData3(S(quadro+"009001"+"00000001"),"01012012","31122013")){
			rc = d.DIA(rc, 16, codFiscDichiarante, "1012", quadro+"009001"+"00000001", S(quadro+"009001"+"00000001"),"");
		}
		
		// telefono, se presente (check numerico)
		codiceNum = 25+scarto;
		String tel=BS(codiceNum).trim();
		// A blank phone number is allowed. Only a non-blank value has to be all digits.
		if(tel.length() != 0 && !Util.isNumericoAssoluto(tel)) 
			rc =d.DIA(rc, 16, codFiscDichiarante, "1011",restituisciCodiceCampo(codiceNum),tel,"");
		
		// cellulare, se presente (check numerico)
		codiceNum = 26+scarto;
		String cel=BS(codiceNum).trim();
		if(cel.length() != 0 && !Util.isNumericoAssoluto(cel)) 
			rc =d.DIA(rc, 16, codFiscDichiarante, "1011",restituisciCodiceCampo(codiceNum),cel,"");		
			
		return rc;
	}
	
		
	
	private int controllaTRecB_Scelte() {
		int rc=0;
		//1. CONTROLLO SE VALORIZZATE SCELTE (campi 38-49 e 109-120)
		boolean verificaScelteSostituto=false;
		
		// Severity for the choice errors. It is always 16 when the supplier type is 1, otherwise
		// the confirmation level.
		int rcAppo = codGravConferma;
		if(getTipoFornitore()==1) rcAppo = 16;
			
		if (BI("Soggetto che ha prestato l'assistenza fiscale") == 1 && 
				(Util.esisteAlmenoUnCampo(recordB, 38, 49) || Util.esisteAlmenoUnCampo(recordB, 109, 120))){
			String codice="XXX20";
			// The code defaults to the spouse range (109-120) and switches to XXB49 when the
			// declarant range 38-49 is filled.
			if (Util.esisteAlmenoUnCampo(recordB, 38, 49)) codice = "XXB49";
			rc =d.DIA(rc, rcAppo, codFiscDichiarante, "2021",codice,"","");
			// Only at severity 8 are the choices still processed after the error.
			if (rcAppo==8) verificaScelteSostituto=true;
		}
			
		//Se soggetto che ha prestato l'assistenza fiscale non è un sostituto...
		if ( ((BI("Soggetto che ha prestato l'assistenza fiscale") != 1) || verificaScelteSostituto )){
			Sezione sez = new 	Scelte(d,doc,38);
			sez.liquida();
			
			//Se c'è la casella coniuge del dichiarante...
			if(BI("Casella coniuge dichiarante") == 1){
				sez = new 	Scelte(d,doc,109);
				sez.liquida();
			}
		}
				
		//2.1 CONTROLLO SE VALORIZZATE SCELTE ULTERIORI DESTINATARI 5/1000.
		verificaScelteSostituto=false;

		if (BI("Soggetto che ha prestato l'assistenza fiscale") == 1 && (Util.esisteAlmenoUnCampo(recordB, 50, 62) || Util.esisteAlmenoUnCampo(recordB, 121, 133))){
			String codice="XXX33";
			if (Util.esisteAlmenoUnCampo(recordB, 50, 62)) codice = "XXB62";
			rc =d.DIA(rc, rcAppo, codFiscDichiarante, "2117",codice,"","");
			if (rcAppo==8) verificaScelteSostituto=true;
		}
		
		//Se soggetto che ha prestato l'assistenza fiscale non è un sostituto...
		if ( (BI("Soggetto che ha prestato l'assistenza fiscale") != 1) || verificaScelteSostituto ){
			Sezione sez = new 	ScelteCinque(d, doc, "73013_CinquePerMille_Dic");
			sez.liquida();
		
			//Se c'è la casella coniuge del dichiarante...
			if(BI("Casella coniuge dichiarante") == 1){
				sez = new 	ScelteCinque(d, doc, "73013_CinquePerMille_Con");
				sez.liquida();
			}
		}
		return rc;
	}

	private int controllaTRecB_Sostituto() {
		int rc=0;
		// This exact literal skips the tax code check. Any other value must pass controlloCF.
		if(Util.isNonValorizzato(BS("Codice fiscale del sostituto"))) rc =d.DIA(rc, 16, codFiscDichiarante, "1014","XXB63","","");
		else if(!BS("Codice fiscale del sostituto").trim().equals("20137302013") && !Util.controlloCF(BS("Codice fiscale del sostituto"))) rc =d.DIA(rc, 16, codFiscDichiarante, "1013","XXB63","","");
		
		/*
		 * devono essere valorizzati cognome e nome oppure la denominazione
		 */
		boolean noCognome = Util.isNonValorizzato(BS("Cognome del sostituto"));
		boolean noNome = Util.isNonValorizzato(BS("Nome del sostituto"));
		boolean noDenominazione = Util.isNonValorizzato(BS("Denominazione del sostituto"));
		
		if(noCognome && noNome && noDenominazione) rc =d.DIA(rc, 16, codFiscDichiarante, "2853","XXB","","");
		// Surname/name and denomination are mutually exclusive. With no denomination, surname and
		// name must both be present (1016 names the missing one).
		if((!noCognome) && (!noDenominazione)) rc =d.DIA(rc, 16, codFiscDichiarante, "2854","XXB","","");
		if((!noNome) && (!noDenominazione)) rc =d.DIA(rc, 16, codFiscDichiarante, "2855","XXB","","");
		
		if(noDenominazione){
			if(noCognome && (!noNome)) rc =d.DIA(rc, 16, codFiscDichiarante, "1016","XXB65","","");
			if(noNome && (!noCognome)) rc =d.DIA(rc, 16, codFiscDichiarante, "1016","XXB64","","");
		}

		if(BS("Comune  del sostituto").trim().length()==0) rc =d.DIA(rc, 16, codFiscDichiarante, "1016","XXB67","","");
		if(BS("Sigla della provincia del sostituto").trim().length()==0) rc =d.DIA(rc, 16, codFiscDichiarante, "1016","XXB68","","");
		if(BS("Indirizzo del sostituto").trim().length()==0) rc =d.DIA(rc, 16, codFiscDichiarante, "1016","XXB71","","");

		String cap=BS("Cap  del sostituto").trim();
		// A CAP of "0" (blank) is reported with 1011.
		if(cap.equals("0")) rc =d.DIA(rc, 16, codFiscDichiarante, "1011","XXB73",cap,"");
		return rc;
	}
	
	
	/**
	 * A flag of 12 means the field is expected to be 1, and a flag below 12 means it is expected
	 * to be 0. A mismatch is only a warning. flagEsclusione must be indexable by every value in
	 * range.
	 */
	private int controlloCodiciEclusione(int rc,int[] flagEsclusione,String range){
		int[] valori = Util.generaValoriDaRange(range);
		for(int i=0;i<valori.length;i++){
			if(BI(valori[i])==1 && flagEsclusione[valori[i]]<12)
				rc=d.DIA(rc,CODWARNING,codFiscDichiarante, "1019",(valori[i]<100)?"XXB"+valori[i]:("XXX"+valori[i]%100),BS(valori[i]),"0");
			if(BI(valori[i])==0 && flagEsclusione[valori[i]]==12)
				rc=d.DIA(rc,CODWARNING,codFiscDichiarante, "1019",(valori[i]<100)?"XXB"+valori[i]:("XXX"+valori[i]%100),BS(valori[i]),"1");
		}				
		return rc;
	}
	
	private boolean verificaCondizionePerDetrazioneAltriRedditi(int i) {
		boolean detrAltriRedditi=false;
		
		// i == 1 selects the declarant quadri (CD, DD). Any other value selects the spouse (CC,
		// DC).
		String quadroC = (i == 1) ?  "CD" : "CC";
		String quadroD = (i == 1) ?  "DD" : "DC";
		String riga="";
		String modulo="";
		int indmod=0;	
		int numMaxMod = dich.maxModuliDaQuadro(quadroC);
		
		for (indmod = 1; indmod <= numMaxMod; indmod++) {
			modulo = mod(indmod);
			for (int j = 6; j <= 8; j++) {
					riga=Util.formNum(3,j);
					// Rows 6 to 8 trigger the deduction when column 002 has an amount and column
					// 001 is zero.
					if (L(quadroC+riga+"002"+modulo ) > 0 && L(quadroC+riga+"001"+modulo ) == 0) detrAltriRedditi = true;
			}
		}
			
		numMaxMod = dich.maxModuliDaQuadro(quadroD);
		for (indmod = 1; indmod <= numMaxMod; indmod++) {
			modulo = Util.formNum(8,indmod);
			if (L(quadroD +"003002"+modulo) > 0 || L(quadroD +"005002"+modulo) > 0)	detrAltriRedditi = true;
		}
		
		return detrAltriRedditi;
	
	}
	
	
	private boolean isCFEscluso(String cf){
		//Codici fiscali esclusi
		String[] cf_esclusi={"97210890584",	"06363391001",	"97181460581",	"80198830582",	"95031190630",
							 "80427570587",	"80202870582",	"80218670588",	"80207790587",	"00472690585",	
							 "92000450582",	"80020250488",	"80211730587",	"80213330584",	"97047140583",
							 "80415740580",	"97420690584",	"80185250588",	"80425650589",	"80184430587",
							 "80242250589",	"97099470581",	"80230390587",	"97532760580",	"80237250586",
							 "80188210589",	"80188230587",	"80185110584",	"91009730598",	"97474140585"};
		
		// The match is exact, with no trimming, so the caller must pass a bare code.
		for(int i=0;i<cf_esclusi.length;i++) 
			if (cf_esclusi[i].equals(cf)) return true;
		
		return false;
	}
	
	
	private boolean esistonoCampiOrdinari(){
		//verifica se almeno un campo del quadro FM è valorizzato
		int[] campiNumerici= {70,71,72,73,74,75,76,77,78,79,80,81,82,83,84,85,87,89,92,94,95,
				 			  96,97,98,99,100,101,102,103,104,106,108,109,110,111,112,113,114,
							  115,116,117,118,119,120,121,122,123,124,125,126,127,128,129}; // non comprende 86 e 88
	
		int[] campiAlfaNumerici= {86,88,91,93,105,107};

		String col="";

		// campi numerici
		for(int i=0; i<campiNumerici.length;i++){
			col=Util.formNum(3,campiNumerici[i]);
	
			try{
				if(L("FM"+"001"+col+"00000001") != 0){
					return true;
				}
			}//end try
			catch(Exception e){
				return true;
			}
		}//end for

		// campi alfa-numerici
		for(int i=0; i<campiAlfaNumerici.length;i++){
			col=Util.formNum(3,campiAlfaNumerici[i]);
			// "0" is how a blank alphanumeric field reads here, as in the other checks.
			if(!(S("FM"+"001"+col+"00000001").equals("0"))){
				return true;
			}
		}//end for 
		return false;
	}

	/**
	 * @return the recordM
	 */
	public RecordParser getRecordM() {
		return recordM;
	}
	
	public String getVersione() {
		return "1.0.3";
	}
	
	
	private void impostaCostanti(boolean assistenza){
		d.getInf().ANNO_PRESENTAZIONE=2013;
		// The reference year is always the year before presentation (2012).
		d.getInf().ANNO_RIFERIMENTO=d.getInf().ANNO_PRESENTAZIONE-1;
		d.getInf().ASSISTENZA=assistenza;
		// Return codes are cleared before CONFERMA is derived. ASSISTENZA must already be set
		// because it takes precedence.
		d.azzeraRC();
		// Assistance forces 16. Otherwise the confirmation flag 1 gives 8, and anything else gives
		// 14.
		if(d.getInf().ASSISTENZA) d.getInf().CONFERMA=16;
		else if(BI("Flag conferma")==1) d.getInf().CONFERMA=8;
		else d.getInf().CONFERMA=14;
	}
	
	
	protected AliquoteBean getAddizionaleBean(String codcat) {
		
		// The table is loaded once per instance and reused for every later lookup.
		if ( tabCatastali == null ) {
			tabCatastali = new UtilizzaRisorsa("addizionali_comunali_13");
		}
		
		// The description holds "*"-separated values. The backslashes are needed because split
		// takes a regex.
		AliquoteBean bean = new AliquoteBean(codcat, tabCatastali.getDescrizione(codcat).split("\\*"));
		return bean;
	}
	
	
	private void impostaDatiAttivitaSportive(String quadro){
		
		/*
		 * Calcola e inserisce i totali, l'IRPEF e l'addizionale regionale
		 * per i redditi di tipo 7 del quadro D (dichiarante o coniuge)
		 */
		int numMaxMod=0;
		String mod1="00000001";
		String provincia_residenza="";
		float C1=(float)0.0;
		float C3=(float)0.0;
		float C4=(float)0.0;
		float R1=(float)0.0;
		float R2=(float)0.0;
		float R3=(float)0.0;
		float A1=(float)0.0;
		float A2=(float)0.0;
		float A3=(float)0.0;
		int casiPart=0;
		String quadroFam="PD";
		String quadroC="CD";
	
		//Gestione cedolare secca
		long cedolare_Secca=0;
		//imponibile per calcolo agevolazioni per l'abitazione principale, 
		//imponibile per l'applicazione delle detrazioni per oneri detraibili
		long imponibile_per_agevolazioni=0;
		
		String QuadroD;
		String QuadroF;
		String XD;
		String colonna;
				
		// Any quadro other than "DD" is treated as the spouse.
		if(quadro.equals("DD")) {
			colonna="001"; //dichiarante
			QuadroD = "DD";
			QuadroF = "FD";
			XD = "XD";
			casiPart=BI("Casella casi particolari addizionale regionale al 31122012 Dic");
			provincia_residenza=BS("Sigla della provincia di residenza al 31122012 Dic").trim();
			// If the province at 31/12 is blank, the current residence province is used instead.
			if(provincia_residenza.equals("")) provincia_residenza=BS("Sigla della provincia di residenza Dic");
			//Gestione cedolare secca
			cedolare_Secca=L("PL"+"006001"+mod1);
			imponibile_per_agevolazioni=L("PL"+"071001"+mod1);
		}//end if
		else{
			colonna="002"; //coniuge
			QuadroD = "DC";
			QuadroF = "FC";
			XD = "YD";
			casiPart=BI("Casella casi particolari addizionale regionale al 31122012 Con");
			provincia_residenza=BS("Sigla della provincia di residenza al 31122012 Con").trim();
			if(provincia_residenza.equals("")) provincia_residenza=BS("Sigla della provincia di residenza Con");
			quadroFam = "PC";
			quadroC="CC";
			
			//Gestione cedolare secca
			cedolare_Secca=L("PL"+"006002"+mod1);
			imponibile_per_agevolazioni=L("PL"+"071002"+mod1);
		}//end else
				
		//1. TOTALI DEI REDDITI DI TIPO 7 DEL QUADRO D
		numMaxMod=dich.maxModuliDaQuadro(QuadroD);
		for(int indmod=1;indmod<=numMaxMod;indmod++){
			String mioModello=Util.formNum(8,indmod);
			
			//solo redditi di tipo 7
			if ( F(QuadroD+"004001"+mioModello)==7) {
				C1+=F(QuadroD+"004002"+mioModello);
				R1+=F(QuadroD+"004004"+mioModello);
			}
		}//end indmod
		A1=F(QuadroF+"002004"+mod1);
		
		//2. BASE IMPONIBILE
		//se C1 <= 7500 allora C3=0
		if( C1 <= (float)7500.00 )
			C3 = (float) 0.00;
		
		//se C1 > 7500 e C1 <=28158 allora C3 = C1-7500
		if ( C1 > (float)7500.00 && C1 <= (float)28158.00)
			C3 = C1-(float)7500.00;
		
		//se C1 > 28158 allora C3 = 20658 	
		if ( C1 > (float)28158.00)
			C3 = 	(float)20658.00;
		
		
		//3.  C4=CALCOLO L ECCEDENZA OLTRE 28158
		C4=C1-(float)28158.00; 
		if (C4 < 0 ) C4=(float)0.00;
	
		
	
		//4. R2=CALCOLO L IRPEF
		R2= (float)Math.round(C3*0.23);
		
		//5. R3=R1-R2
		R3=R1-R2;
		// The result is floored at zero, so withholdings above R1 do not produce a negative
		// result.
		if(R3<0) R3=(float)0.00; 
		
		//calcolo A2 -- A3=A1-A2
		FamiliariAcarico fac = new FamiliariAcarico(d,doc, quadroFam, "", true);
		
		double detrazioneBolzano=0.00;
		// The Bolzano deduction is only applied for province BZ. Otherwise it stays 0.
		if(provincia_residenza.equals("BZ")) detrazioneBolzano=fac.restituisciDetrazioneBolzano();
		// colonna "001"/"002" becomes 1/2. The regional surcharge is computed on the rounded base
		// C3.
		AddizionaleRegionale ac = new AddizionaleRegionale(d, doc, "PL", 72, Integer.parseInt(colonna), Math.round(C3), provincia_residenza, detrazioneBolzano, cedolare_Secca, casiPart, imponibile_per_agevolazioni);
		A2=ac.calcolaAddizionaleRegionale();
		A3=A1-A2;
		// As with R3, the surcharge difference is never written as negative.
		if (A3<0) A3=(float)0.00;
		
		//PRINT
		inserisciCampo(XD +"001001"+mod1,C1);
		inserisciCampo(XD +"001003"+mod1,C3);
		inserisciCampo(XD +"001004"+mod1,C4);

		inserisciCampo(XD +"002001"+mod1,R1);
		inserisciCampo(XD +"002002"+mod1,R2);
		inserisciCampo(XD +"002003"+mod1,R3);
				
		inserisciCampo(XD +"003001"+mod1,A1);
		inserisciCampo(XD +"003002"+mod1,A2);
		inserisciCampo(XD +"003003"+mod1,A3);
	
	}
	
}
