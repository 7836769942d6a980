package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.BaseTelem;
import it.zallavo.entrate.sco.generale2013.MainGen;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;
import it.zallavo.entrate.sco.mod7302013.RecordM;
import it.zallavo.entrate.sco.resources.RecordParser;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

public class Modello73013 extends ModelloLiquidazione implements Assistenza {

	private long liquidaPLTassSeparata(int col,int indCol) 
	{
			float comodo=(float)0.0, accontoDovuto = (float)0.0;
			String quadro;
			// indCol 1 selects DD; any other value selects DC.
			if(indCol == 1)
				quadro = "DD";
			else
				quadro = "DC";
			int numMaxMod = dich.maxModuliDaQuadro(quadro);
			
			for (int indmod=1;indmod<=numMaxMod;indmod++)
			{
				String mioModello = Util.formNum(8, indmod);
				
				// Only module rows whose column 007 is zero contribute to the advance.
				if(dich.esisteQuadroRigaModello(quadro+"006"+mioModello) &&
					F(quadro+"006007"+mioModello)==0.0)
				{
					comodo = 0;
					float reddito = F(quadro+"006004"+mioModello);
					boolean tassazioneSep = false;
					if(B(quadro+"006001"+mioModello,"1-9,11,12,"))
						tassazioneSep = true;
					// Code 10 counts as separate taxation only when column 002 is zero.
					if(F(quadro+"006001"+mioModello) == 10 && F(quadro+"006002"+mioModello) == 0)
						tassazioneSep = true;
					if(tassazioneSep)
					{
						if(B(quadro+"006001"+mioModello,"1,2,3,4,5,6,7,10,11,12,"))
							comodo = reddito - F(quadro+"006006"+mioModello);
						else if (F(quadro+"006001"+mioModello) == 8)
							comodo = reddito - reddito*(float)0.25 - F(quadro+"006006"+mioModello);
						else if (F(quadro+"006001"+mioModello) == 9)
							comodo = reddito - reddito*(float)0.15 - F(quadro+"006006"+mioModello);															
					}
					// A negative base is clamped to zero before the 20% rate is applied.
					if(comodo < 0)
						comodo = 0;
					comodo = comodo*(float)0.2;
					accontoDovuto+=comodo;
				}

				if(dich.esisteQuadroRigaModello(quadro+"007"+mioModello) &&
					F(quadro+"007007"+mioModello) == 0.0)
				{
					comodo = 0;
					float reddito = F(quadro+"007004"+mioModello);
					boolean tassazioneSep = false;
					if(B(quadro+"007001"+mioModello,"1-8,")&& 
								F(quadro+"007002"+mioModello) == 0)
						tassazioneSep = true;
					if(tassazioneSep)
					{
						// In section 007, 20% of reddito is added directly, with no deduction and
						// no floor at zero.
						accontoDovuto += reddito * 0.20;
					}
				}
			}
		long longAccontoDovuto = Math.round(accontoDovuto);
		if(col==5)
		{
			// The rounded total is split by size: 0 to 12 goes to column 5 and more than 12 goes
			// to column 6, so each column gets either the total or 0. For example, 12.4 rounds to
			// 12 and lands in column 5, while 12.6 rounds to 13 and lands in column 6.
			return longAccontoDovuto>=0&&longAccontoDovuto<=12?longAccontoDovuto:0;
		}
		else if(col==6)
		{
			return longAccontoDovuto>12?longAccontoDovuto:0;
		}
		else
			return 0;
}	
	
	ContenutoDocumento doc;

	private int liquidaRecordM(int rc) {
		// The table is loaded only when the supplier type is not 1. For type 1 it stays null, so
		// every substitute is treated as unknown below.
		if ((tabellaSostituti == null) && (getTipoFornitore()!=1))
			caricaTabellaSostituti();
		String quadro = "FM";
		boolean presenteQuadroM = dich.esisteQuadro(quadro);
		boolean isAssenteRecM=BS("Flag assenza record M mod. 730-4 per assenza di importi da conguagliare a cura del sostituto di imposta").equals("1");
		boolean isIntegrativaTipo1=BS("Casella mod. 730 integrativo").equals("1");
		String cf_dic = BS("Codice fiscale del soggetto dichiarante");
		String codiceSostituto = BS("Codice fiscale del sostituto");
		BS("Codice Sede");
		int soggettoAssistenza = BI("Soggetto che ha prestato l'assistenza fiscale");
		// With no assistance subject, error 1016 is raised and no further checks run.
		if (soggettoAssistenza==0){
			rc = d.DIA(rc, 16, cf_dic,"1016", "XXX99", soggettoAssistenza, "");
			return rc;
		}else if (soggettoAssistenza==1){
			if (presenteQuadroM){
				rc = d.DIA(rc, 16, cf_dic,"2651", "","", "");
				return rc;
			}else if (isAssenteRecM){
				rc = d.DIA(rc, 16, cf_dic,"2655", "","", "");
				return rc;
			}
		}else{
			// An unknown substitute must have neither quadro M nor the absence flag.
			if (tabellaSostituti == null || !tabellaSostituti.esisteCodice(codiceSostituto.trim())){
				if (presenteQuadroM || isAssenteRecM)
					rc = d.DIA(rc, 16, cf_dic,"2664", "","", "");
				return rc;
			}else{
				boolean presenzaEsitiContabili = sonoPresentiEsiti();
				if (!isIntegrativaTipo1){
					if (!presenteQuadroM && presenzaEsitiContabili){
						rc = d.DIA(rc, 16, cf_dic,"2653", "","", "");
						return rc;
					}else if (presenteQuadroM && !presenzaEsitiContabili){
						rc = d.DIA(rc, 16, cf_dic,"2656", "","", "");
						return rc;
					}
				}
				// Once the consistency checks pass, either quadro M or the absence flag is
				// required.
				if (!presenteQuadroM && !isAssenteRecM){
					rc = d.DIA(rc, 16, cf_dic,"2654", "","", "");
					return rc;
				}
			}
		}//fine else
		if (presenteQuadroM){
			if (!isIntegrativaTipo1){
				if (esistonoCampiIntegrativi())
					rc = d.DIA(rc, 16, cf_dic,"2690", "","", "");
			}else{
				if (esistonoCampiOrdinari())
					rc = d.DIA(rc, 16, cf_dic,"2691", "","", "");
			}
			// The return codes are reset so that restituisciRC reports only what RecordM produced,
			// which is then merged into rc.
			d.azzeraRC();
			RecordM rm = new RecordM(d,new ContenutoDocumento(recordB,dich));
			rm.liquida();
			rc = Util.aggRc(rc,d.restituisciRC());
		}
		return rc;
	}
	
	private boolean esisteSede(String codiceSede,String descrizione){
		if (codiceSede.trim().length()!=3)
			return false;
		else{
			if (descrizione.indexOf(codiceSede)>=0)
				return true;
			else
				return false;
		}
	}

	public int liquidaTRecA(){
		int rc = 0;
		int CODGRAV24 = 24;
		String cfRecA = BaseTelem.currentSystem == 2 ? getCodFiscFornitore() : "AAAAAAAAAAAAAAAA";
		// A nonzero value in field 11 or 12 marks the whole supply as incorrect, with severity 24.
		if (AI(11) != 0 || AI(12) != 0){
			MainGen.fornituraCorretta = false;
			rc = d.DIA(rc, CODGRAV24, cfRecA, "1047", "XXA", "", "");
		}
		return rc;
	}

	public int liquidaTRecZ(int[] ctrRecords){
		int rc = 0;
		String cfRecZ = "ZZZZZZZZZZZZZZZZ";
		long num = ZL(3);
		// Each trailer counter 3 to 6 is compared with ctrRecords[0] to [3] in that order. A
		// mismatch only raises a warning.
		if (num != ctrRecords[0])
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ03", num, ctrRecords[0]);
		num = ZL(4);
		if (num != ctrRecords[1])
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ04", num, ctrRecords[1]);
		num = ZL(5);
		if (num != ctrRecords[2])
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ05", num, ctrRecords[2]);
		num = ZL(6);
		if (num != ctrRecords[3])
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ06", num, ctrRecords[3]);
		return rc;
	}

	private boolean prospettoDicConUguali(){
		boolean stessiFigli = false;
		int numMaxModPD = dich.maxModuliDaQuadro("PD");
		int numMaxModPC = dich.maxModuliDaQuadro("PC");
		for (int indmod=1;indmod<=numMaxModPD;indmod++){
			String Modello = Util.formNum(8, indmod);
			for (int indriga=2;indriga<=6;indriga++){
				String Riga = Util.formNum(3, indriga);
				Modello = Util.formNum(3, indmod);
				if (S("PD"+Riga+"001"+Modello).equals("F") || S("PD"+Riga+"001"+Modello).equals("D")){
					for (int indmodCon=1;indmodCon<=numMaxModPC && !stessiFigli;indmodCon++){
						String ModelloCon = Util.formNum(8, indmodCon);
						for (int indrigaCon=2;indrigaCon<=6 && !stessiFigli;indrigaCon++){
							String RigaCon = Util.formNum(3, indrigaCon);
							ModelloCon = Util.formNum(3, indmodCon);
							if (S("PD"+Riga+"001"+Modello).equals(S("PC"+RigaCon+"001"+ModelloCon)))
								stessiFigli = true;
						}
					}
					if (!stessiFigli)
						return stessiFigli;
				}
			}
		}
		for (int indmod=1;indmod<=numMaxModPC;indmod++){
			String Modello = Util.formNum(8, indmod);
			for (int indriga=2;indriga<=6;indriga++){
				String Riga = Util.formNum(3, indriga);
				Modello = Util.formNum(3, indmod);
				if (S("PC"+Riga+"001"+Modello).equals("F") || S("PC"+Riga+"001"+Modello).equals("D")){
					for (int indmodCon=1;indmodCon<=numMaxModPD && !stessiFigli;indmodCon++){
						String ModelloCon = Util.formNum(8, indmodCon);
						for (int indrigaCon=2;indrigaCon<=6 && !stessiFigli;indrigaCon++){
							String RigaCon = Util.formNum(3, indrigaCon);
							ModelloCon = Util.formNum(3, indmodCon);
							if (S("PC"+Riga+"001"+Modello).equals(S("PD"+RigaCon+"001"+ModelloCon)))
								stessiFigli = true;
						}
					}
					if (!stessiFigli)
						return stessiFigli;
				}
			}
		}
		return stessiFigli;
	}

	public boolean XOR(boolean first, boolean second) {
		if(!first && !second || first && second)
			return true;
		return false;
	}

	public void resetSezioneIntermediario(RecordParser recordB, String [] datiIntermediario) {
}
	private String restituisciCodiceCampo(int codiceCampo)
	{
		// Below 100 the code becomes XXB; from 100 to 199 it becomes XXX with 100 subtracted; from
		// 200 it becomes XXY with 200 subtracted. For example, 205 becomes XXY followed by 5 in
		// two digits.
		if(codiceCampo<100)
			return "XXB"+Util.formNum(2, codiceCampo);
		else if(codiceCampo >= 100 && codiceCampo<200)
			return "XXX"+Util.formNum(2, codiceCampo-100);
		else
			return "XXY"+Util.formNum(2, codiceCampo-200);
	}
	UtilizzaRisorsa tabellaSostituti = null;
	

	private boolean sonoPresentiEsiti(){
		String[] campiEsiti = { "091004", "091006",
				"092004", "092006",
				"093004", "093006",
				"094006", "095006", "096006", "097006",
				"098006", "099004", "099006", "100006",
				"101006", "102006", "111004", "111006",
				"112004", "112006", "113004", "113006",
				"114006",
				"115006", "116006", "117006", "118006",
				"119004", "119006", "120006", "121006", "122006" };
		for (int i=0;i<campiEsiti.length;i++){
			// Any single positive esito field is enough to count as accounting results being
			// present.
			if(L("PL"+campiEsiti[i]+"00000001")>0)
				return true;
		}
		return false;
	}
	
	private float totDetrCred(String colonna,boolean isSaldo){
		float tot=0.0f;
		float nonRicalcolati=0.0f;
		String prospetto="PR";
		if (isSaldo)
			prospetto="PL";
		for (int i=21;i<=37;i++){
			String riga=Util.formNum(3, i);
			tot+=F(prospetto+riga+colonna+"00000001");
		}
		if (!isSaldo){
			// In advance mode, rows 29, 30 and 33 take the PL value when the PR value is zero.
			if (F("PR029"+colonna+"00000001")==0.0)
				nonRicalcolati+=F("PL029"+colonna+"00000001");
			if (F("PR030"+colonna+"00000001")==0.0)
				nonRicalcolati+=F("PL030"+colonna+"00000001");
			if (F("PR033"+colonna+"00000001")==0.0)
				nonRicalcolati+=F("PL033"+colonna+"00000001");		
			tot+=nonRicalcolati;
		}
		return tot;
	}
	
	private int verificaEsitoLiq(int colonna,String valoreCalcolato, String codErr,int rc){
		String cf_dic = BS("Codice fiscale del soggetto dichiarante");
		String codiceCampo="FM001"+Util.formNum(3, colonna)+"00000001";
		String valore = S(codiceCampo);
		int controllo = getControlli().getFormato(codiceCampo.substring(0, 8));
		try{
			// Numeric formats are parsed as long so that leading zeros do not break the
			// comparison. For example, "000123" becomes "123". If parsing fails, the trimmed raw
			// text is compared instead.
			if ( controllo == 100 || controllo == 10 || controllo == 101)
				valore=""+Long.parseLong(dich.prendiValoreCampo(codiceCampo).trim());
		}catch(Exception e) {
			valore=dich.prendiValoreCampo(codiceCampo).trim();
		}
		if (!valore.equals(valoreCalcolato)){
			rc = d.DIA(rc, 16, cf_dic,codErr, codiceCampo, valoreCalcolato,valore);
		}
		return rc;
	}
	private int liquidaPL_DeduzioneAbitazionePrincipale(String colonna) 
	{		int rc = 0;
			String cf_dic = BS("Codice fiscale del soggetto dichiarante");

			String quadro = colonna.equals("001")?"BD":"BC";
			String quadroPL =  colonna.equals("001")?"XN":"YN";
			int ctr = 0;				// conta quante righe contribuiscono alla liquidazione
			double comodo=0;
			int numMaxMod=doc.dich.maxModuliDaQuadro(quadro);
			for (int indmod=1;indmod<=numMaxMod;indmod++)
			{
				String mioModello=Util.formNum(8, indmod);
				for (int indriga=1;indriga<=8;indriga++)
				{	
					String miaRiga=Util.formNum(3, indriga);
					if(doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello) 
							&& (
								L(quadro+miaRiga+"002"+mioModello)==1
								|| L(quadro+miaRiga+"002"+mioModello)==5
								|| L(quadro+miaRiga+"002"+mioModello)==6
							   )
						)
					{
						// Each row contributes amount * days/365 * percentage/100. For example,
						// 1000 * 182/365 * 50/100 is about 249.3.
						comodo += L(quadro+miaRiga+"001"+mioModello) * (D(quadro+miaRiga+"003"+mioModello)/365.0) *
								   (D(quadro+miaRiga+"004"+mioModello)/100.0);
						ctr++;		
					}
				}
			}
			// comodo è la detrazione che il contribuente si potrebbe prendere 
			String codice = "PL012"+colonna+"00000001";
			comodo=Math.round(comodo);
			if(comodo < L(quadroPL+"012001"+"00000001"))	// se quanto recuperabile è < di quello della HR, 
				comodo = L(quadroPL+"012001"+"00000001");	// quest'ultimo viene accettato senza controlli
			if(D(codice) > D("PL012"+colonna+"00000001"))
				rc = d.DIA(rc, d.getInf().BLOCCANTE_NO_BP,cf_dic,"1377", codice,S(codice),D("PL012"+colonna+"00000001"));
			else if(D(codice) > comodo+ctr)
						rc = d.DIA(rc, d.getInf().BLOCCANTE_NO_BP,cf_dic,"1027", codice,S(codice),comodo);
					 else 
						if(Math.abs(D(codice) - D(quadroPL+"012001"+"00000001")) > ctr+1) 
							rc = d.DIA(rc,d.getInf().CONFERMA,cf_dic,"1018", codice.substring(0,8),S(codice),D(quadroPL+"012001"+"00000001"));
			return rc;
	}
	


}
