package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2012.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2012.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneRedditiEsteri;

public class Modello73012 extends ModelloLiquidazione implements Assistenza {

	/**
	 * Ten rates, passed unchanged as the last argument of SezioneRedditiEsteri in liquidaG.
	 */
	float[] aliquote = {(float) 45.5, (float) 45.5, (float) 45.5, 45, 45, 45, 45, 43, 43, 43};
	ContenutoDocumento doc; // Memorizza il contenuto del file

	private int liquidaG(String quadro){

		int rc = 0, numMaxMod=0;
		String mod1, colonna="";
		long totale_contributi = 0;
		int credito;
		long totCredito_Sisma_Altri_Imm = 0;
		double totCredito_Sisma_Abitaz = 0; //Potrebbe essere float
		boolean G3_compilato = false, rata2_Sisma_Abitaz = false;
		String quadroE;
		
		// "GD" selects column 001 of PL and quadro ED; any other value selects column 002 and EC.
		if (quadro.equals("GD")){
			colonna = "001";
			quadroE="ED";
		}
		else{
			colonna = "002";
			quadroE="EC";
		}

		mod1 = "00000001";
		// Controllo n.3
		if (F(quadro+"001"+"003"+mod1) > F(quadro+"001"+"001"+mod1) + F(quadro+"001"+"002"+mod1) ){
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2972", quadro+"001"+"003"+mod1,  "", "");
		}	
		numMaxMod = dich.maxModuliDaQuadro(quadro);		

		for (int indmod=1;indmod<=numMaxMod;indmod++){

			//Costruzione modulo
			String mioModello=Util.formNum(8,indmod);

			// Controlli sul quadro G3:
			if(dich.esisteQuadroRigaModello(quadro+"003"+mioModello)){
				G3_compilato = true;
				// Controllo n.6
				if (L(quadro+"003"+"001"+mioModello)==0 && L(quadro+"003"+"005"+mioModello)!=0){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003"+"001"+mioModello,  "", "");
				}
				// Controllo n.7
				if (L(quadro+"003"+"002"+mioModello)==0 && L(quadro+"003"+"005"+mioModello)!=0){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003"+"002"+mioModello,  "", "");
				}
				// Controllo n.8
				if (L(quadro+"003"+"003"+mioModello)==0 && L(quadro+"003"+"005"+mioModello)!=0){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003"+"003"+mioModello,  "", "");
				}
				// Controllo n.9
				if (L(quadro+"003"+"005"+mioModello)==0 && (L(quadro+"003"+"001"+mioModello)!=0 || 
						L(quadro+"003"+"002"+mioModello)!=0 || L(quadro+"003"+"003"+mioModello)!=0)){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003"+"004"+mioModello,  "", "");
				}
				// Controllo n.10
				credito = Math.round(I(quadro+"003"+"003"+mioModello)*(float) 0.23);
				if (I(quadro+"003"+"005"+mioModello) > credito+1){
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1027", quadro+"003"+"005"+mioModello,  I(quadro+"003"+"005"+mioModello), credito);
				}
			}

			// Controlli sul quadro G5:
			if(dich.esisteQuadroRigaModello(quadro+"005"+mioModello)){
				// Summed across every module and kept as a double until the check after the loop.
				totCredito_Sisma_Abitaz += D(quadro+"005"+"003"+mioModello);

				// Any one module with 2 or 3 in field 002 sets the flag, which allows field 004 of
				// the first module (check 13).
				if (L(quadro+"005"+"002"+mioModello)==2 || L(quadro+"005"+"002"+mioModello)==3){
					rata2_Sisma_Abitaz = true;
				}
				// Controllo n.15
				if (L(quadro+"005"+"002"+mioModello)==0){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"005"+"002"+mioModello,  "", "");
				}
				// Controllo n.16
				if (L(quadro+"005"+"003"+mioModello)==0){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"005"+"003"+mioModello,  "", "");
				}
			}

			// Controlli sul quadro G6:
			if(dich.esisteQuadroRigaModello(quadro+"006"+mioModello)){

				// This total across all modules is compared with 80000 after the loop (check 20).
				totCredito_Sisma_Altri_Imm += L(quadro+"006"+"005"+mioModello);
				// Controllo n.17
				if (L(quadro+"006"+"003"+mioModello)==0){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"006"+"003"+mioModello,  "", "");
				}
				// Controllo n.18
				if (L(quadro+"006"+"004"+mioModello)==0){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"006"+"004"+mioModello,  "", "");
				}
				// Controllo n.19
				if (L(quadro+"006"+"005"+mioModello)==0){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"006"+"005"+mioModello,  "", "");
				}
			}
		}
		// Controllo n.11 e n.12
		if (dich.esisteQuadroRigaModello(quadroE+"027"+mod1) || dich.esisteQuadroRigaModello(quadroE+"028"+mod1) ||
				dich.esisteQuadroRigaModello(quadroE+"029"+mod1) || dich.esisteQuadroRigaModello(quadroE+"030"+mod1) || 
				dich.esisteQuadroRigaModello(quadroE+"031"+mod1) ){
			// Uses fields 001 and 002 of rows 027 to 030, but fields 001 and 003 of row 031.
			totale_contributi = L(quadroE+"027"+"001"+mod1)+L(quadroE+"027"+"002"+mod1)+L(quadroE+"028"+"001"+mod1)+
			L(quadroE+"028"+"002"+mod1)+L(quadroE+"029"+"001"+mod1)+L(quadroE+"029"+"002"+mod1)+
			L(quadroE+"030"+"001"+mod1)+L(quadroE+"030"+"002"+mod1)+L(quadroE+"031"+"001"+mod1)+
			L(quadroE+"031"+"003"+mod1);
			// Only flags a filled G3 when total contributions are under 5165; without any row 027
			// to 031 no check is made.
			if (totale_contributi<5165 && G3_compilato){
				rc = d.DIA(rc, 16, codFiscDichiarante, "2308", quadro+"003"+"   "+mod1,  "", "");
			}
		}
		// Controllo n.13
		if (L(quadro+"005"+"004"+mod1)!=0 && rata2_Sisma_Abitaz == false){
			rc = d.DIA(rc, 16, codFiscDichiarante, "2309", quadro+"005"+"004"+mod1,  "", "");
		}
		// Controllo n.14
		totCredito_Sisma_Abitaz = Math.round(totCredito_Sisma_Abitaz/20);
		if (L(quadro+"005"+"004"+mod1)> totCredito_Sisma_Abitaz+1){
			rc = d.DIA(rc, 16, codFiscDichiarante, "2310", quadro+"005"+"004"+mod1,  L(quadro+"005"+"004"+mod1),totCredito_Sisma_Abitaz);
		}		
		// Controllo n.20
		if (totCredito_Sisma_Altri_Imm > 80000){
			rc = d.DIA(rc, 16, codFiscDichiarante, "2311", quadro+"006"+"   "+mod1,  "", "");
		}

		numMaxMod = dich.maxModuliDaQuadro(quadro);
		Sezione sezione = new SezioneRedditiEsteri(d, doc, quadro, numMaxMod, 4, 4,
				"73012_SezioneRedditiEsteri",
				D("PL011"+colonna+mod1), D("PL016"+colonna+mod1), D("PL051"+colonna+mod1),
				aliquote);
		sezione.liquida();

		// Controllo n.21
		if (F(quadro+"007"+"002"+mod1) >  F(quadro+"007"+"001"+mod1)){
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2701", quadro+"007"+"003"+mod1,  "", "");
		}
		// Controllo n.22
		if (F(quadro+"008"+"003"+mod1)> F(quadro+"008"+"001"+mod1) + F(quadro+"008"+"002"+mod1)){
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2701", quadro+"008"+"002"+mod1,  "", "");
		}
		// Merges this quadro's return code into the value stored for it, on top of the earlier
		// one.
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro), rc) );
		return Util.aggRc(rc,d.restituisciRC());
	}

	private int liquidaI(String quadro)
	{ 
		int rc=0;
		String mod1="00000001";

		// Controllo 1
		if(L(quadro+"001001"+mod1)>0 && L(quadro+"001002"+mod1)>0 ){
			rc = d.DIA(rc, 16, codFiscDichiarante, "2215", quadro+"001002"+mod1,  "", "");
		}

		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro), rc) );
		return rc;
	}

	private int liquidaPL()
	{ 
		int rc=0;

		// In assistance mode ND and NC are deleted, the searches run on BD, BC, ED and EC, and PL
		// is deleted before the calculation below.
		if(d.getInf().ASSISTENZA ){

			dich.eliminaQuadro("ND");
			dich.eliminaQuadro("NC");

			Sezione sez = new RicercaCanoniConvenzionaliPF(d, doc, "BD", dich.maxModuliDaQuadro("BD"), 1, 10, 11, 14, d.getInf().BLOCCANTE_NO_BP);
			sez.liquida();

			sez = new RicercaCanoniConvenzionaliPF(d, doc, "BC", dich.maxModuliDaQuadro("BC"), 1, 10, 11, 14, d.getInf().BLOCCANTE_NO_BP);
			sez.liquida();

			sez = new RicercaDatiRistrutturazione(d,doc, "ED", dich.maxModuliDaQuadro("ED"), 41, 44, 51,53, d.getInf().BLOCCANTE_NO_BP); 
			sez.liquida();	

			sez = new RicercaDatiRistrutturazione(d, doc, "EC", dich.maxModuliDaQuadro("EC"), 41, 44, 51, 53, d.getInf().BLOCCANTE_NO_BP);
			sez.liquida();

			dich.eliminaQuadro("PL");
		}

		// If BD exists, XN field 012001 is copied into PL column 1; otherwise XN is set to zero.
		// BC and YN do the same for column 2.
		if (doc.dich.esisteQuadro("BD")){
			inserisciCampo("PL01200100000001", F("XN01200100000001"));
		}
		else 
			inserisciCampo("XN01200100000001", 0);		
		
		if (doc.dich.esisteQuadro("BC"))
			inserisciCampo("PL01200200000001", F("YN01200100000001"));
		else 
			inserisciCampo("YN01200100000001", 0);
		// Each step runs for column 1 and then column 2. Adjustments come after both tax steps and
		// before the ICI steps.
		rc=Util.aggRc(rc,liquidaPL_RiepilogoRedditi(1));
		rc=Util.aggRc(rc,liquidaPL_RiepilogoRedditi(2));
		rc=Util.aggRc(rc,liquidaPL_CalcoloIRPEF_AltriDati(1));
		rc=Util.aggRc(rc,liquidaPL_CalcoloIRPEF_AltriDati(2));
		// The results of these two calls are not merged into rc.
		liquidaPL_CalcoloAddizionali(1);
		liquidaPL_CalcoloAddizionali(2);
		rc=Util.aggRc(rc,liquidaPL_Cedolare(1));
		rc=Util.aggRc(rc,liquidaPL_Cedolare(2));
		rc=Util.aggRc(rc,liquidaPL_Imposte(1));
		rc=Util.aggRc(rc,liquidaPL_Imposte(2));
		rc=Util.aggRc(rc,liquidaPL_Imposte_ICI(1));
		rc=Util.aggRc(rc,liquidaPL_Imposte_ICI(2));
		// Operazioni di conguaglio
		rc=Util.aggRc(rc,liquidaPL_OperazioniConguaglio());		
		rc=Util.aggRc(rc,liquidaPL_ICI(1));
		rc=Util.aggRc(rc,liquidaPL_ICI(2));

		//scrivo la data
		inserisciRecB(Util.getDataCorrente(), "Data di consegna riportata nel mod. 730-2");
		//scrivo il cf del sostituto
		inserisciRecB(BS("Codice fiscale del sostituto"), "Codice fiscale del sostituto " +
				"che  ha prestato l'assistenza fiscale indicato nel mod 730-3");

		if (d.getInf().ASSISTENZA) {
			liquidaPLscriviMessaggi("001");
			liquidaPLscriviMessaggi("002");
		}

		return rc;
	}

	/**
	 * Calcolo applicazione cedolare secca
	 * 
	 */
	private int liquidaPL_Cedolare(int i){

		int rc = 0;
		String colonna = Util.formNum (3,i);
		String quadroF = i==1 ? "FD":"FC";
		String codice = "";
		float comodo = 0, ImponibileOrdinario = 0, ImponibileAgevolato=0;

		//PL081 
		if (i==1)
		{
			ImponibileOrdinario = F("PL006A0100000001");
			ImponibileAgevolato = F("PL006B0100000001");

		}
		else 
		{
			ImponibileOrdinario = F("PL006A0200000001");
			ImponibileAgevolato = F("PL006B0200000001");
		}

		codice = "PL081"+colonna+"00000001";

		// Importo ordinario * 0,21 + importo agevolato * 0,19

		comodo = (float) (  
				Math.round(ImponibileOrdinario * 0.21) +
				Math.round(ImponibileAgevolato * 0.19) 
				);

		inserisciCampo(codice, comodo);
		// A gap of up to 1 is accepted here. For PL082 below, any difference raises 1018.
		if ( Math.abs(F(codice)-comodo) >1 ) rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);

		// PL082 - Detrazione dalla cedolare secca ripartita tra i titolari in ragione della quota posseduta spettante al soggetto titolare

		codice = "PL082"+colonna+"00000001";
		comodo = (F( quadroF+"001006"+"00000001") + F( quadroF+"001007"+"00000001") - F( quadroF+"001008"+"00000001") ); 
		// The deduction is clamped to zero when field 008 is larger than 006 plus 007.
		if ( comodo < 0 ) comodo = 0;

		inserisciCampo(codice,comodo);
		if (F(codice)!=comodo) rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);

		// Returns the higher of the local code and the one held by d.
		return Math.max(rc, d.restituisciRC());
	}	
}
