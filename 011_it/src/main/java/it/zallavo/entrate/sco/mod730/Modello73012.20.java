package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.mod7302012.RecordM;
import it.zallavo.entrate.sco.resources.RecordParser;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

public class Modello73012 extends ModelloLiquidazione implements Assistenza{
	
	ContenutoDocumento doc;
	UtilizzaRisorsa tabellaSostituti;
	
private int liquidaPLEsclusione(){
	
		// Size 131 allows indices up to 130; only the indices named in the range string below are
		// filled.
		int[] flagEsclusione = new int[131];
		int rc = 0;
		
		flagEsclusione[74] = (int)varGlob.ricavaImporto("RecBDic");
		flagEsclusione[75] = (int)varGlob.ricavaImporto("RecBSost");
		flagEsclusione[76] = (int)varGlob.ricavaImporto("RecBTutore");
		
		flagEsclusione[77] = (int)varGlob.ricavaImporto("AD");
		flagEsclusione[78] = (int)varGlob.ricavaImporto("BD");
		flagEsclusione[79] = (int)varGlob.ricavaImporto("CD");
		flagEsclusione[80] = (int)varGlob.ricavaImporto("DD");
		flagEsclusione[81] = (int)varGlob.ricavaImporto("FD");
		
		flagEsclusione[125] = (int)varGlob.ricavaImporto("RecBCon");		
		flagEsclusione[126] = (int)varGlob.ricavaImporto("AC");
		flagEsclusione[127] = (int)varGlob.ricavaImporto("BC");
		flagEsclusione[128] = (int)varGlob.ricavaImporto("CC");
		flagEsclusione[129] = (int)varGlob.ricavaImporto("DC");
		flagEsclusione[130] = (int)varGlob.ricavaImporto("FC");
		

				
		rc = Util.aggRc(rc, controlloCodiciEclusione(rc,flagEsclusione,"74-81,125-130,"));
	
		return rc;
	}
	
	
	private long liquidaPLTassSeparata(int col,int indCol){
		float comodo=0;
		float accontoDovuto = 0;
		String quadro;
		if (indCol == 1) quadro = "DD";
		else quadro = "DC";
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		for(int indmod=1;indmod <= numMaxMod;indmod++){
			boolean tassazioneSep;
			String mioModello = Util.formNum(8, indmod);
			if (dich.esisteQuadroRigaModello(quadro+"006"+mioModello)){
				// Rows with a nonzero column 007 add nothing to the total.
				if (F(quadro+"006007"+mioModello)==0){
					comodo = 0;
					float reddito = F(quadro+"006004"+mioModello);
					tassazioneSep = false;
					if (B(quadro+"006001"+mioModello,"1-9,11,12,")) tassazioneSep = true;
					// Code 10 counts as separate taxation only when column 002 is zero.
					if (F(quadro+"006001"+mioModello) == 10 && F(quadro+"006002"+mioModello) == 0) tassazioneSep = true;
					if (tassazioneSep){
						if (B(quadro+"006001"+mioModello,"1,2,3,4,5,6,7,10,11,12,")){
							comodo = reddito - F(quadro+"006006"+mioModello);
						}
						else if (F(quadro+"006001"+mioModello) == 8) {
							// Code 8 takes 25% off the income before subtracting column 006. For
							// example, 1000 - 250 - 100 = 650, and 20% of that is 130.
							comodo = reddito - (reddito*0.25f) - F(quadro+"006006"+mioModello);
						}
						else if (F(quadro+"006001"+mioModello) == 9) {
							// Code 9 takes 15% off the income before subtracting column 006.
							comodo = reddito - (reddito*0.15f) - F(quadro+"006006"+mioModello);
						}
					}
					// A negative result is clamped to zero before the 20% rate is applied, so it
					// cannot reduce the total.
					if (comodo < 0) comodo=0;
					comodo = comodo * 0.20f;
					accontoDovuto+= comodo;
				}
			}		
			if (dich.esisteQuadroRigaModello(quadro+"007"+mioModello)){
				if (F(quadro+"007007"+mioModello)==0){
					comodo = 0;
					float reddito = F(quadro+"007004"+mioModello);
					tassazioneSep = false;
					if (B(quadro+"007001"+mioModello,"1-8,") && F(quadro+"007002"+mioModello) == 0) 
						tassazioneSep = true;
					if (tassazioneSep){
						// The double product is narrowed back to float by the compound assignment.
						accontoDovuto+= reddito * 0.20;
					}
				}
			}
		}
		// Column 5 takes a rounded total from 0 to 12 and column 6 a total above 12; any other
		// column, or a negative total, yields 0. For example, 12.4 rounds to 12 and goes to column
		// 5, while 12.6 rounds to 13 and goes to column 6.
		long longAccontoDovuto = Math.round(accontoDovuto);
		if (col == 5) {
			if (longAccontoDovuto>=0 && longAccontoDovuto<=12) return longAccontoDovuto;
			else return 0; 
		}
		else if (col == 6) {
			if (longAccontoDovuto>12) return longAccontoDovuto;
			else return 0; 
		}
		else return 0;
	}	
	
private	int liquidaRecordM(int rc){
		boolean isAssenteRecM;
		String quadro = "FM";
		boolean presenteQuadroM = dich.esisteQuadro(quadro);
		isAssenteRecM = BS("Flag assenza record M mod. 730-4 per assenza di importi da conguagliare a cura del sostituto di imposta").equals("1");
	    boolean isIntegrativaTipo1 = BS("Casella mod. 730 integrativo").equals("1");
		String cf_dic = BS("Codice fiscale del soggetto dichiarante");
		String codiceSostituto = BS("Codice fiscale del sostituto");
		BS("Codice Sede");
		int soggettoAssistenza = BI("Soggetto che ha prestato l'assistenza fiscale");
		// The checks run in this order and each one returns on its first hit, so the later checks
		// and the record M liquidation are skipped.
		if (soggettoAssistenza==1 && presenteQuadroM){
			rc = d.DIA(rc,16,cf_dic,"2651","","",""); 
			return rc;      
		}
		else if (isCFEscluso(codiceSostituto) && presenteQuadroM){
			rc = d.DIA(rc,16,cf_dic,"2652","","",""); 
			return rc;
		}
		else if (soggettoAssistenza != 1){
			if (tabellaSostituti != null && tabellaSostituti.esisteCodice(codiceSostituto.trim())){ 
				if (!presenteQuadroM && sonoPresentiEsiti() && !isIntegrativaTipo1){
					rc = d.DIA(rc,16,cf_dic,"2653","","",""); 
					return rc;
				}
				if (!presenteQuadroM && !isAssenteRecM){
					rc = d.DIA(rc,16,cf_dic,"2654","","",""); 
					return rc;
				}
			}
			else {
				if (presenteQuadroM || isAssenteRecM){
					rc = d.DIA(rc,16,cf_dic,"2664","","",""); 
					return rc; 
				}
			}
		} 
		if (presenteQuadroM){
			if (isIntegrativaTipo1) {
				if (esistonoCampiOrdinari()){
					rc = d.DIA(rc,16,cf_dic,"2691","","","");
				}	
			}
			else if (esistonoCampiIntegrativi()){
				rc = d.DIA(rc,16,cf_dic,"2690","","","");
			}
		
			// Clearing d's return code first means restituisciRC reports only what the RecordM run
			// produced, and that result is then merged into rc.
			d.azzeraRC();
			RecordM rm = new RecordM(d,new ContenutoDocumento(recordB,dich));
			rm.liquida();
			rc = Util.aggRc(rc,d.restituisciRC());
		}
		return rc;	
	}

private boolean esisteSede(String codiceSede,String descrizione){
	// The sede code must be exactly three characters after trimming; it then matches if it appears
	// anywhere in the description.
	if (codiceSede.trim().length() != 3) return false;
	if (descrizione.indexOf(codiceSede)>=0){
		return true;
	}			
	else return false;
}
	
@Override
public int liquidaTRecA(){
	int CODGRAV24 = 24;
	int rc = 0;
	String cfRecA = "AAAAAAAAAAAAAAAA";
	// Under system 2 the supplier's fiscal code replaces the placeholder in diagnostics.
	if (BaseTelem.currentSystem == 2) {
		cfRecA = getCodFiscFornitore();
	}
	// A nonzero field 11 or 12 marks the whole supply as incorrect.
	if(AI(11) != 0 || AI(12) != 0){
		MainGen.fornituraCorretta = false;
		rc = d.DIA(rc, CODGRAV24, cfRecA, "1047", "XXA", "", "");
	}
	return rc;
}
		
@Override
public int liquidaTRecZ(int ctrRecords[]){
	
	long num;
	int rc = 0;

	String cfRecZ = "ZZZZZZZZZZZZZZZZ";

	num = ZL(3);
	// ctrRecords must hold at least four counts, matched in order to Z fields 3 to 6.
	if (num != ctrRecords[0]) rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ03", num, ctrRecords[0]);
	num = ZL(4);
	if (num != ctrRecords[1]) rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ04", num, ctrRecords[1]);
	num = ZL(5);
	if (num != ctrRecords[2]) rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ05", num, ctrRecords[2]);
	num = ZL(6);
	if (num != ctrRecords[3]) rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ06", num, ctrRecords[3]);
	

	return rc;
}
	
	/**
	 * Returns false when a PD row typed F or D has no equal value among PC rows, or the reverse.
	 */
	private boolean prospettoDicConUguali(){
		boolean stessiFigli=false;
		String Modello,Riga;
		int numMaxModPD = dich.maxModuliDaQuadro("PD");
		int numMaxModPC = dich.maxModuliDaQuadro("PC");
		for(int indmod=1;indmod <= numMaxModPD;indmod++){
			 Modello = Util.formNum(8, indmod);
			 for(int indriga=2;indriga <= 6;indriga++){
				 Riga = Util.formNum(3, indriga);
				 Modello = Util.formNum(3, indmod);
				 if(S("PD"+Riga+"001"+Modello).equals("F") || S("PD"+Riga+"001"+Modello).equals("D")){
					 for(int indmodCon=1;indmodCon <= numMaxModPC && !stessiFigli;indmodCon++){
						 String ModelloCon = Util.formNum(8, indmodCon);
						 for(int indrigaCon=2;indrigaCon <= 6 && !stessiFigli;indrigaCon++){
							 String RigaCon = Util.formNum(3, indrigaCon);				 
							 ModelloCon = Util.formNum(3, indmodCon);
							 if(S("PD"+Riga+"001"+Modello).equals(S("PC"+RigaCon+"001"+ModelloCon))) stessiFigli=true;
									 
						 }//for indrigaCon
					  }//for indmodCon
					  if (!stessiFigli) return stessiFigli;	  
				 }
			 }//for indriga
		    
		}//for indmod
	
			 
		 
		  for(int indmod=1;indmod <= numMaxModPC;indmod++){
			  Modello = Util.formNum(8, indmod);
			  for(int indriga=2;indriga <= 6;indriga++){
				  Riga = Util.formNum(3, indriga);
				  Modello = Util.formNum(3, indmod);
				  if(S("PC"+Riga+"001"+Modello).equals("F") || S("PC"+Riga+"001"+Modello).equals("D")){
					  for(int indmodCon=1;indmodCon <= numMaxModPD && !stessiFigli;indmodCon++){
						  String ModelloCon = Util.formNum(8, indmodCon);
						  for(int indrigaCon=2;indrigaCon <= 6 && !stessiFigli;indrigaCon++){
				 String RigaCon = Util.formNum(3, indrigaCon);
				 ModelloCon = Util.formNum(3, indmodCon);
				 if(S("PC"+Riga+"001"+Modello).equals(S("PD"+RigaCon+"001"+ModelloCon))) stessiFigli=true;
					  }//for indrigaCon
				}//for indmodCon
				if (!stessiFigli) return stessiFigli;
			    }
			}//for indriga
	
		  }//for indmod
		  return stessiFigli;
	}

	/**
	 * Indices below 100 map to XXB, 100 to 199 map to XXX minus 100, and anything higher maps to
	 * XXY minus 200. For example, 105 becomes "XXX" + formNum(2, 5).
	 */
	private String restituisciCodiceCampo(int indiceCampo) {
		if(indiceCampo<100)
			return "XXB"+Util.formNum(2, indiceCampo);
		else if(indiceCampo<200)
			return "XXX"+Util.formNum(2, indiceCampo-100);
		else return "XXY"+Util.formNum(2, indiceCampo-200);
	}

	private boolean sonoPresentiEsiti(){
		String []campiEsiti = {	"091004","091006"
				,"092004","092006"
				,"093004","093006"
				,"094006"
				,"095006"
				,"096006"
				,"097006"
				,"098006"
				,"099004","099006"
				,"100006"
				,"101006"
				,"102006"
				,"111004","111006"
				,"112004","112006"
				,"113004","113006"
				,"114006"
				,"115006"
				,"116006"
				,"117006"
				,"118006"
				,"119004","119006"
				,"120006"
				,"121006"
				,"122006"};
		for(int i=0;i<campiEsiti.length;i++){
			// Returns true as soon as any listed PL field of module 1 is positive.
			if(L("PL"+campiEsiti[i]+"00000001")>0) return true;
		}
		return false;
	}
	
	private float totDetrCred(String colonna){
		float tot=0;
		// Rows 21 to 37 inclusive of module 1 are summed.
		for(int i=21;i<=37;i++){
			String riga=Util.formNum(3, i);
			tot+=F("PL"+riga+colonna+"00000001");
		}		
		return tot;
	}

	/**
	 * Returns true only when both arguments are equal.
	 */
	public boolean XOR(boolean b1,boolean b2){
		if(b1==false && b2==false || b1==true && b2==true)
			return true;
		return false;
	}
	
	private int verificaEsitoLiq(int colonna, String valoreCalcolato,String codErr,int rc){
		String cf_dic = BS("Codice fiscale del soggetto dichiarante");
		String codiceCampo=("FM001")+Util.formNum(3,colonna)+"00000001";
		String valore=S(codiceCampo);
		// For formats 100, 10 and 101 the value is parsed as a long so leading zeros drop out,
		// turning "00012" into "12". If parsing fails, the trimmed raw text is compared instead.
		int controllo = getControlli().getFormato(codiceCampo.substring(0,8));
		try{
			if ((controllo == 100) || (controllo == 10) || (controllo == 101)){
				valore=(new StringBuilder()).append(Long.parseLong(dich.prendiValoreCampo(codiceCampo).trim())).toString();
			}
		}
		catch(Exception e){
			valore = (String)dich.prendiValoreCampo(codiceCampo).trim();
		}
		if(!valore.equals(valoreCalcolato))
			rc = d.DIA(rc, 16, cf_dic, codErr, codiceCampo, valoreCalcolato, valore);
		return rc;
	}
	
	@Override
	public void resetSezioneIntermediario(RecordParser recordB,String[] campi){
		
	}
	
	private int liquidaPL_DeduzioneAbitazionePrincipale(String colonna){
		int rc =0;
		String cf_dic = BS("Codice fiscale del soggetto dichiarante");
		// Column "001" selects BD and XN, and any other column selects BC and YN.
		String quadro = colonna.equals("001") ? "BD" : "BC";
		String quadroPL = colonna.equals("001") ? "XN" : "YN";
		int ctr = 0;
		double comodo=0;
		int numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
		for(int indmod=1;indmod <= numMaxMod;indmod++){
			String mioModello = Util.formNum(8, indmod);
			for(int indriga=1;indriga<=8;indriga++){
				String miaRiga = Util.formNum(3, indriga);
				// Only rows 1 to 8 whose column 002 code is 1, 5 or 6 count, and each counted row
				// raises the tolerance by one.
				if(doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello) && (	L(quadro+miaRiga+"002"+mioModello)==1L || 
																					L(quadro+miaRiga+"002"+mioModello)==5L ||
																					L(quadro+miaRiga+"002"+mioModello)==6L)){
				  // Each row adds amount × days/365 × percent/100. For example, 1000 × 182/365 ×
				  // 50/100 is about 249.3.
				  comodo=comodo+(((double)L(quadro+miaRiga+"001"+mioModello))*(D(quadro+miaRiga+"003"+mioModello)/365)*(D(quadro+miaRiga+"004"+mioModello)/100));
				  ctr++;
				}
			}
		}
		String codice = "PL012"+colonna+"00000001";
		comodo = (double)Math.round(comodo);
		// The computed value is never allowed below the XN/YN row 012 figure.
		if (comodo < L(quadroPL+"012001"+"00000001")) comodo = L(quadroPL+"012001"+"00000001");
		if(D(codice)>D("PL012"+colonna+"00000001"))
			rc=d.DIA(rc,d.getInf().BLOCCANTE_NO_BP,cf_dic,"1377",codice,S(codice),D("PL012"+colonna+"00000001"));
		else if(D(codice)>comodo+ctr)
			rc=d.DIA(rc,d.getInf().BLOCCANTE_NO_BP,cf_dic,"1027",codice,S(codice),comodo);
	    else if(Math.abs(D(codice)-D(quadroPL+"012001"+"00000001"))>ctr+1){
			rc=d.DIA(rc,d.getInf().CONFERMA,cf_dic,"1018",codice.substring(0,8),S(codice),D(quadroPL+"012001"+"00000001"));
		}
		return rc;
	}
	
}
