package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.ComuniProvincia;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2014.AliquoteBean;

public class Modello73014 extends ModelloLiquidazione implements Assistenza {

	/**
	 * Checks record B and merges the result codes of every sub-check into one returned rc.
	 */
	private int controllaTRecB() {

		int rc = 0;

		if (BS("Codice fiscale del soggetto dichiarante").trim().equals(BS("Codice fiscale del sostituto").trim())) 
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2121", "XXB02", "", "");
		
		// The length check keeps an empty coniuge code from matching an empty sostituto code.
		if (BS("Codice Fiscale Coniuge").trim().length() > 0 && 
		    BS("Codice Fiscale Coniuge").trim().equals(BS("Codice fiscale del sostituto").trim())) 
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2121", "XXB88", "", "");

		String CF10 = "";

		// substring(0, 10) needs at least 10 characters, so shorter codes leave CF10 empty and are
		// never treated as absent.
		if (codFiscDichiarante.length() > 9)
			CF10 = codFiscDichiarante.substring(0, 10);
		
		// un codice fiscale che inizia con 'PROG REC N' indica un CF assente
		boolean isCfAssente = CF10.equals("PROG REC N");

		// The placeholder code skips the format check, so only 1014 is reported for it.
		if (!isCfAssente && !Util.controlloCF(codFiscDichiarante))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1055", "XXB02", codFiscDichiarante, "");

		if (isCfAssente)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1014", "XXB02", "", "");

		/*
		 * Dati anagrafici del dichiarante
		 */

		if (BS("Cognome Dic").trim().length() == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB18", "", "");

		if (BS("Nome Dic").trim().length() == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB19", "", "");

		if (BS("Sesso Dic").trim().length() == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB20", "", "");

		if (BI("Data di nascita Dic") == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB21", "", "");

		if (BS("Comune o stato estero di nascita Dic").trim().length() == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB22", "", "");

		// Lo stato civile non può essere vuoto
		if (BI("Stato civile del soggetto dichiarante") == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB24", "", "");

		/*
		 * Residenza e domicilio fiscale del dichiarante
		 */
		rc=Util.aggRc(rc,controllaTRecB_Residenza(1));
		
		rc=Util.aggRc(rc,controllaTRecB_DomicilioFiscale(1));

		rc=Util.aggRc(rc,controllaTRecB_Caselle());

		/*
		 * Dati del coniuge
		 */
		if (Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) && 
			BI("Casella dichiarazione congiunta") != 1){

			// Without a coniuge code and without a joint declaration, any value in fields 88-130
			// is an error. The else branch is also entered for a joint declaration with no coniuge
			// code, which line 79 then reports.
			if (Util.esisteAlmenoUnCampo(recordB, 88, 130)) rc = d.DIA(rc, 16, codFiscDichiarante, "2841", "XXB10", "", "");

		} else {

			if (Util.isNonValorizzato((BS("Codice Fiscale Coniuge"))))
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967", "XXB88", "", "");

			if (BS("Cognome Con").trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967", "XXB89", "", "");

			if (BS("Nome Con").trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967", "XXB90", "", "");

			if (BS("Sesso Con").trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967", "XXB91", "", "");

			if (BI("Data di nascita Con") == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967", "XXB92", "", "");

			if (BS("Comune o stato estero di nascita Con").trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967", "XXB93", "", "");

			if (BI("Stato civile del  Con") == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB95", "", "");

			/*
			 * Residenza e domicilio fiscale del coniuge
			 */

			rc=Util.aggRc(rc,controllaTRecB_Residenza(2));
			
			rc=Util.aggRc(rc,controllaTRecB_DomicilioFiscale(2));

		}

		rc=Util.aggRc(rc,controllaTRecB_Sostituto());

		/*
		 * Con stato civile vedovo o deceduto il rigo TD deve essere presente
		 */
		if (((BI("Stato civile del soggetto dichiarante") == 7) || (BI("Stato civile del soggetto dichiarante") == 8))
				&& !dich.esisteQuadro("TD"))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2934", "XXB", "", "");

		/*
		 * Il righo TD in presenza di stato civile diverso da vedovo o deceduto
		 */
		if (!((BI("Stato civile del soggetto dichiarante") == 7) || (BI("Stato civile del soggetto dichiarante") == 8))
				&& (dich.esisteQuadro("TD")))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2924", "XXB", "", "");

		// TD is validated whenever it is present, even after 2924 has flagged it as unexpected.
		if (dich.esisteQuadro("TD")){
			rc=Util.aggRc(rc,controllaTD());
		}

		// The scelte and assistenza fiscale checks run only when ASSISTENZA is false.
		if (!d.getInf().ASSISTENZA)
			rc=Util.aggRc(rc,controllaTRecB_Scelte());

		/**
		 * Dati dell' assistenza fiscale
		 */
		if (!d.getInf().ASSISTENZA)
			rc=Util.aggRc(rc,controllaTRecB_AssistenzaFiscale());
		
		// These are fields 29, 33 and 36 for the dichiarante and the same fields shifted by 71
		// (100, 104, 107) for the coniuge; the value "EE" is rejected in any of them.
		int codiceCampo[]={29,33,36,100,104,107};
		
		for (int i=0;i<codiceCampo.length;i++){
			if (BS(codiceCampo[i]).trim().equals("EE"))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1012", restituisciCodiceCampo(codiceCampo[i]), BS(codiceCampo[i]), "");
		}

		return rc;
	}

	private int controllaTRecB_AssistenzaFiscale() {
		
		int rc=0;
		
		if (BI("Data di consegna riportata nel mod. 730-2") == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX70", "", "");
		
		if (BI("Soggetto che ha prestato l'assistenza fiscale") == 0) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX71", "", "");
		
		// The bounds are 31 January and 25 October; ANNO is appended to the fixed day-month
		// prefixes to complete each date.
		if (!Util.isData1compresatraData2eData3(BS("Data di consegna riportata nel mod. 730-2"),"310120"+ANNO,  "251020"+ANNO))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1012", "XXX70", BS("Data di consegna riportata nel mod. 730-2"), "");	
		
		// A fornitore of type 1 must declare soggetto 1.
		if (getTipoFornitore()==1 && BI("Soggetto che ha prestato l'assistenza fiscale")!=1)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2016", "XXX71", BS("Soggetto che ha prestato l'assistenza fiscale"), "");	
		
		
		boolean sezioneSostituto, sezioneCaf,sezioneProfessionista,sezioneAssociazione;
		
		// Each section is detected by whether any field in its range is valued. Every filled
		// section must agree with the soggetto code 1-4, so filling two sections reports at least
		// one mismatch.
		sezioneSostituto = !Util.isNonValorizzato(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3"));
		sezioneCaf = Util.esisteAlmenoUnCampo(recordB, 173, 178);
		
		sezioneProfessionista=Util.esisteAlmenoUnCampo(recordB, 179, 185);
		sezioneAssociazione=Util.esisteAlmenoUnCampo(recordB, 186, 194);
		
		if (sezioneSostituto && BI("Soggetto che ha prestato l'assistenza fiscale")!=1) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "2116", "XXX71", "", "");	
		
		if (sezioneCaf && BI("Soggetto che ha prestato l'assistenza fiscale")!=2) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "2113", "XXX71", "", "");	
		
		if (sezioneProfessionista && BI("Soggetto che ha prestato l'assistenza fiscale")!=3) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "2114", "XXX71", "", "");	
		
		if (sezioneAssociazione && BI("Soggetto che ha prestato l'assistenza fiscale")!=4) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "2115", "XXX71", "", "");	
		
		// Only the branch matching the soggetto code is checked; any other value, including 0,
		// skips all section checks.
		if (BI("Soggetto che ha prestato l'assistenza fiscale")==1){
			if (Util.isNonValorizzato(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3")))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX72", "", "");	
			else
				if (!BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3").equals(BS("Codice fiscale del sostituto")))
					rc = d.DIA(rc, 16, codFiscDichiarante, "2017","XXX72", "", "");
			
		} else 
			if (BI("Soggetto che ha prestato l'assistenza fiscale")==2){
				if (Util.isNonValorizzato(BS("Codice fiscale del CAF che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX73", "", "");
				// This runs even when the code is empty, so an empty CAF code gets both 1016 and
				// 2019.
				if (!BS("Codice fiscale del CAF che ha prestato l'assistenza fiscale indicato nel mod. 730-3").equals(getCodFiscFornitore()))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2019", "XXX73", "", "");
				if (Util.isNonValorizzato(BS("Codice fiscale del responsabile dell'assistenza fiscale")))
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX76", "", "");
			} else
				if (BI("Soggetto che ha prestato l'assistenza fiscale")==3){
					if (Util.isNonValorizzato(BS("Codice fiscale del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX79", "", "");
					if (Util.isNonValorizzato(BS("Cognome del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX80", "", "");
					if (Util.isNonValorizzato(BS("Nome del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX81", "", "");
					if (Util.isNonValorizzato(BS("Sesso-  professionista abilitato che ha prestato l'assistenza fiscale")))
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX82", "", "");
					if (Util.isNonValorizzato(BS("Data di nascita - professionista abilitato che ha prestato l'assistenza fiscale")))
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX83", "", "");
					if (Util.isNonValorizzato(BS("Comune o stato estero di nascita -  professionista abilitato che ha prestato l'assistenza fiscale")))
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX84", "", "");		
					if (!BS("Codice fiscale del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3").equals(getCodFiscFornitore()))
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2019", "XXX79", "", "");
				} else
				   if (BI("Soggetto che ha prestato l'assistenza fiscale")==4){
					   if (Util.isNonValorizzato(BS("Codice fiscale dell'Associazione professionale che ha prestato l'assistenza fiscale")))
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX86", "", "");
					   if (Util.isNonValorizzato(BS("Denominazione dell'Associazione professionale che ha prestato l'assistenza fiscale")))
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX87", "", "");
					   if (Util.isNonValorizzato(BS("Codice fiscale del professionista che ha sottoscritto il mod. 730-3")))
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX88", "", "");
					   if (Util.isNonValorizzato(BS("Cognome del professionista  che ha sottoscritto il  mod. 730-3")))
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX89", "", "");
					   if (Util.isNonValorizzato(BS("Nome del professionista che ha sottoscritto il  mod. 730-3")))
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX90", "", "");
					   if (Util.isNonValorizzato(BS("Sesso-  professionista che ha sottoscritto il  mod. 730-3")))
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX91", "", "");
					   if (Util.isNonValorizzato(BS("Data di nascita - professionista che ha sottoscritto il  mod. 730-3")))
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX92", "", "");
					   if (Util.isNonValorizzato(BS("Comune o stato estero di nascita -  professionistache ha sottoscritto il  mod. 730-3")))
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX93", "", "");		
					   if (!BS("Codice fiscale dell'Associazione professionale che ha prestato l'assistenza fiscale").equals(getCodFiscFornitore()))
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2019", "XXX86", "", "");
				   }
		
		return rc;
	}

	/**
	 * Sets the signature and coniuge boxes, then warns if the dichiarante signature is still 0.
	 */
	private int controllaTRecB_Caselle() {
		int rc = 0;
		boolean esisteConiuge = false;

		if (d.getInf().ASSISTENZA) {
			// In assistenza mode, coniuge presence comes from field 10 being "1"; otherwise any
			// coniuge quadro (AC to RC) counts.
			esisteConiuge = recordB.prendiValore(10).equals("1");
		} else {
			esisteConiuge = ( 	dich.esisteQuadro("AC")
							 ||dich.esisteQuadro("BC")
							 ||dich.esisteQuadro("CC")
							 ||dich.esisteQuadro("DC")
							 ||dich.esisteQuadro("EC")
							 ||dich.esisteQuadro("FC")
							 ||dich.esisteQuadro("GC")
							 ||dich.esisteQuadro("IC")
							 ||dich.esisteQuadro("PC")
							 ||dich.esisteQuadro("RC"));
		}

		// The signature is written before it is read at line 269, so the warning depends on what
		// inserisciRecB stores.
		inserisciRecB("1", "Firma del dichiarante");

		if (esisteConiuge) {
			inserisciRecB("1", "Casella coniuge dichiarante");
			inserisciRecB("1", "Casella dichiarazione congiunta");
			inserisciRecB("1", "Firma del coniuge dichiarante");
		}

		if (BI("Firma del dichiarante") == 0)
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2942", "XXX40", "", "");

		return rc;
	}

	/**
	 * tipoDic 1 checks the dichiarante and any other value the coniuge; the result is returned as
	 * an rc to be merged by the caller.
	 */
	private int controllaTRecB_DomicilioFiscale(int tipoDic) {
		int rc = 0;
		int codice=0, scarto=0;
		String quadro;
		
		// i campi del coniuge si trovano 71 posizioni dopo quelli del dichiarante
		scarto = (tipoDic==1) ? 0 : 71; 
		quadro = (tipoDic==1) ? "HD" : "HC";

		codice=28+scarto;
		if (BS(codice).trim().length() == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(codice), "", "");
		
		codice=29+scarto;
		if (BS(codice).trim().length() == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(codice), "", "");
		
		codice=30+scarto;
		String codCat = BS(codice).trim();
			if (codCat.length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(codice), "", "");
			else {
				AliquoteBean aliqBean = getAddizionaleBean(codCat);
				// A saldo_tipologia of -1 means the code was not resolved, and it is reported with
				// the code itself as the value.
				if ((aliqBean.saldo_tipologia == -1))
					rc = d.DIA(rc, 16, codFiscDichiarante, "1012", restituisciCodiceCampo(codice), codCat, "");
			}

		// This is the same test that later sets domAl311207, so province and code checks for
		// fields 31-34 run only when that block is in use.
		if((BS(32+scarto).trim().length() != 0) || (BS(33+scarto).trim().length() != 0) || (BS(34+scarto).trim().length() != 0))			
			{
		 
			codice=33+scarto;
			if (BS(codice).trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(codice), "", "");
			 
			String regione = ComuniProvincia.getRegDaProv(BS(codice));
		 
			codice=31+scarto;
			// When field 31 is 1, the region derived from the province in field 33 must be "21".
			if (BI(codice) == 1) 
				if (!regione.equals("21")) 
					rc = d.DIA(rc, 16, codFiscDichiarante, "2227", restituisciCodiceCampo(codice), BI(codice), "");
			 
			codice=34+scarto;
			codCat = BS(codice).trim();
				if (codCat.length() != 0) {
					AliquoteBean aliqBean = getAddizionaleBean(codCat);
					if ((aliqBean.acconto_tipologia == -1))
						rc = d.DIA(rc, 16, codFiscDichiarante, "1012", restituisciCodiceCampo(codice), codCat, "");
				}
		 }

		 codice=37+scarto;
		 codCat = BS(codice).trim();
		if (codCat.length() != 0) {
			AliquoteBean aliqBean = getAddizionaleBean(codCat);
			if ((aliqBean.acconto_tipologia == -1))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1012", restituisciCodiceCampo(codice), codCat, "");
		}

		// Fields 28-30 were already checked at the top with code 1016; an empty field here also
		// adds the 2229 warning, so it yields both diagnostics.
		codice=28+scarto;
		if (BS(codice).trim().length() == 0)
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2229", restituisciCodiceCampo(codice), "", "");		 
		
		codice=29+scarto;
		if (BS(codice).trim().length() == 0)
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2229", restituisciCodiceCampo(codice), "", "");		 
		
		codice=30+scarto;
		if (BS(codice).trim().length() == 0)
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2229", restituisciCodiceCampo(codice), "", "");

		boolean domAl311207 = false;

		boolean domAl010108 = false;
		if ((BS(32+scarto).trim().length() != 0) || (BS(33+scarto).trim().length() != 0) || (BS(34+scarto).trim().length() != 0)) {
			domAl311207 = true;
		}

		if ((BS(35+scarto).trim().length() != 0) || (BS(36+scarto).trim().length() != 0) || (BS(37+scarto).trim().length() != 0)) {
			domAl010108 = true;
		}

		// deve essere compilato esattamente uno dei due domicili
		if (!XOR(domAl311207, domAl010108)) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2705", "", "", "");
		}

		// 31/12/07 ----------------------------------------------------------------------------------- 
 
		if (domAl311207) {

			if (BS(32+scarto).trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(32+scarto), "", "");
			
			if (BS(33+scarto).trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(33+scarto), "", "");
			
			if (BS(34+scarto).trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(34+scarto), "", "");
 		}

		// 01/01/08 ----------------------------------------------------------------------------------

		if (domAl010108) {
			if (BS(35+scarto).trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(35+scarto), "", "");

			if (BS(36+scarto).trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(36+scarto), "", "");
		
			if (BS(37+scarto).trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(37+scarto), "", "");
		}

		return rc;
	}

}
