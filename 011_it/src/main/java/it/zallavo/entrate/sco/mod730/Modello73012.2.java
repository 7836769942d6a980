package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

/**
 * Checks record B of the 730 return. Every failed check reports through d.DIA, and the sub-checks
 * are merged into one return code with Util.aggRc.
 */
public class Modello73012 extends ModelloLiquidazione implements Assistenza {
	
	private int controllaTRecB() {
		int rc = 0;
		// The declarant or spouse matching the withholding agent uses codGravConferma instead of
		// severity 16.
		if(BS("Codice fiscale del soggetto dichiarante").trim().equals(BS("Codice fiscale del sostituto").trim()))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2121","XXB02","","");
		if(BS("Codice Fiscale Coniuge").trim().length()>0 && 
				BS("Codice Fiscale Coniuge").trim().equals(BS("Codice fiscale del sostituto").trim()))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2121","XXB83","","");
		String CF10 = "";
		if(codFiscDichiarante.length()>9)
			CF10=codFiscDichiarante.substring(0,10);
		// A prefix of "PROG REC N" marks the taxpayer code as absent. Codes shorter than ten
		// characters leave CF10 empty, so they are still checked by controlloCF.
		boolean isCfAssente = CF10.equals("PROG REC N");
		if(!isCfAssente && !Util.controlloCF(codFiscDichiarante))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1055","XXB02",codFiscDichiarante,"");
		if(isCfAssente)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1014","XXB02","","");
		if(BS("Cognome Dic").trim().length()==0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXB18","","");
		if(BS("Nome Dic").trim().length()==0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXB19","","");
		if(BS("Sesso Dic").trim().length()==0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXB20","","");
		if(BI("Data di nascita Dic")==0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXB21","","");
		if(BS("Comune o stato estero di nascita Dic").trim().length()==0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXB22","","");
		if(BI("Stato civile del soggetto dichiarante")==0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXB24","","");
		// Argument 1 selects the declarant and 2 the spouse, as in the calls inside the spouse
		// branch.
		rc = Util.aggRc(rc, controllaTRecB_Residenza(1));
		rc = Util.aggRc(rc, controllaTRecB_DomicilioFiscale(1));
		rc = Util.aggRc(rc, controllaTRecB_Caselle());
		
		// With no spouse code and the joint return box not set to 1, fields 83 to 122 must all be
		// empty. Otherwise the full spouse block is required. That includes the case where the box
		// is 1 but the code is blank, which line 45 catches.
		if(Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) && BI("Casella dichiarazione congiunta")!=1){
			if(Util.esisteAlmenoUnCampo(recordB,83,122))
				rc = d.DIA(rc, 16, codFiscDichiarante, "2841","XXB10","","");
		}
		else{
			if(Util.isNonValorizzato(BS("Codice Fiscale Coniuge")))
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967","XXB83","","");
			if(BS("Cognome Con").trim().length()==0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967","XXB84","","");
			if(BS("Nome Con").trim().length()==0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967","XXB85","","");
			if(BS("Sesso Con").trim().length()==0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967","XXB86","","");
			if(BI("Data di nascita Con")==0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967","XXB87","","");
			if(BS("Comune o stato estero di nascita Con").trim().length()==0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967","XXB88","","");
			if(BI("Stato civile del  Con")==0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXB90","","");
			rc = Util.aggRc(rc, controllaTRecB_Residenza(2));
			rc = Util.aggRc(rc, controllaTRecB_DomicilioFiscale(2));
		}
		
		rc = Util.aggRc(rc, controllaTRecB_Sostituto());

		// Marital status 7 or 8 and the presence of quadro TD must go together. Each direction
		// raises its own code, and TD is only validated when it exists.
		if((BI("Stato civile del soggetto dichiarante")==7||BI("Stato civile del soggetto dichiarante")==8) && !dich.esisteQuadro("TD"))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2934","XXB","","");
		if(BI("Stato civile del soggetto dichiarante")!=7 && BI("Stato civile del soggetto dichiarante")!=8 && dich.esisteQuadro("TD"))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2924","XXB","","");
		if(dich.esisteQuadro("TD")){
			rc = Util.aggRc(rc, controllaTD());
		}
		
		rc = Util.aggRc(rc, controllaTRecB_Scelte());
		
		// The tax assistance block is validated only when not running in assistance mode.
		if(!d.getInf().ASSISTENZA) {
			rc = Util.aggRc(rc, controllaTRecB_AssistenzaFiscale());
		}
		
		// Record B field codes where the value "EE" is rejected with code 1012.
		int [] codiceCampo = new int[] { 29, 33, 36, 95, 99 };

		for(int i=0; i<codiceCampo.length; i++){
			if(BS(codiceCampo[i]).trim().equals("EE"))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1012",restituisciCodiceCampo(codiceCampo[i]),BS(codiceCampo[i]),"");
		}
		
		return rc;
	}
	
	private int controllaTRecB_AssistenzaFiscale(){
		int rc = 0;

		if(BI("Data di consegna riportata nel mod. 730-2")==0) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX61","","");
		}
		if(BI("Soggetto che ha prestato l'assistenza fiscale")==0) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX62","","");
		}
		// The delivery date must fall between two bounds built by appending ANNO to "310120" and
		// "251020".
		if(!Util.isData1compresatraData2eData3(BS("Data di consegna riportata nel mod. 730-2"),
				"310120"+ANNO,"251020"+ANNO))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1012","XXX61",
					BS("Data di consegna riportata nel mod. 730-2"),"");
		// Supplier type 1 only accepts assistance type 1.
		if(getTipoFornitore()==1 && !(BI("Soggetto che ha prestato l'assistenza fiscale")==1))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2016","XXX62",
					BS("Soggetto che ha prestato l'assistenza fiscale"),"");
		
		// Each filled section must match the assistance type: sostituto 1, CAF 2 (fields 164-169),
		// professional 3 (fields 170-176), association 4 (fields 177-185).
		boolean sezioneSostituto = 
			!Util.isNonValorizzato(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3"));
		
		boolean sezioneCaf = Util.esisteAlmenoUnCampo(recordB,164,169);
		
		boolean sezioneProfessionista = Util.esisteAlmenoUnCampo(recordB,170,176);
		boolean sezioneAssociazione = Util.esisteAlmenoUnCampo(recordB,177,185);
		
		if(sezioneSostituto && !(BI("Soggetto che ha prestato l'assistenza fiscale")==1))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2116","XXX62","","");
		if(sezioneCaf && !(BI("Soggetto che ha prestato l'assistenza fiscale")==2))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2113","XXX62","","");
		if(sezioneProfessionista && !(BI("Soggetto che ha prestato l'assistenza fiscale")==3))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2114","XXX62","","");
		if(sezioneAssociazione && !(BI("Soggetto che ha prestato l'assistenza fiscale")==4))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2115","XXX62","","");
		
		if(BI("Soggetto che ha prestato l'assistenza fiscale")==1){
			if(Util.isNonValorizzato(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX63","","");
			} else {
				// This is an exact comparison without trim, unlike the trimmed comparisons in
				// controllaTRecB.
				if(!(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3")
						.equals(BS("Codice fiscale del sostituto")))) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2017","XXX63","","");
				}
			}
		}
		else if(BI("Soggetto che ha prestato l'assistenza fiscale")==2){
			if(Util.isNonValorizzato(BS("Codice fiscale del CAF che ha prestato l'assistenza fiscale indicato nel mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX64","","");
			}
			// This runs even when the CAF code is blank, so a blank code can raise both 1016 and
			// 2019.
			if(!(BS("Codice fiscale del CAF che ha prestato l'assistenza fiscale indicato nel mod. 730-3")
					.equals(getCodFiscFornitore()))) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2019","XXX64","","");
			}
			if(Util.isNonValorizzato(BS("Codice fiscale del responsabile dell'assistenza fiscale"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX67","","");
			}
		}
		else if(BI("Soggetto che ha prestato l'assistenza fiscale")==3){
			if(Util.isNonValorizzato(BS("Codice fiscale del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX70","","");
			}
			if(Util.isNonValorizzato(BS("Cognome del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX71","","");
			}
			if(Util.isNonValorizzato(BS("Nome del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX72","","");
			}
			if(Util.isNonValorizzato(BS("Sesso-  professionista abilitato che ha prestato l'assistenza fiscale"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX73","","");
			}
			if(Util.isNonValorizzato(BS("Data di nascita - professionista abilitato che ha prestato l'assistenza fiscale"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX74","","");
			}
			if(Util.isNonValorizzato(BS("Comune o stato estero di nascita -  professionista abilitato che ha prestato l'assistenza fiscale"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX75","","");
			}
			if(!(BS("Codice fiscale del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")
						.equals(getCodFiscFornitore())) ) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2019","XXX70","","");
			}
		}
		else if(BI("Soggetto che ha prestato l'assistenza fiscale")==4){
			if(Util.isNonValorizzato(BS("Codice fiscale dell'Associazione professionale che ha prestato l'assistenza fiscale"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX77","","");
			}
			if(Util.isNonValorizzato(BS("Denominazione dell'Associazione professionale che ha prestato l'assistenza fiscale"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX78","","");
			}
			if(Util.isNonValorizzato(BS("Codice fiscale del professionista che ha sottoscritto il mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX79","","");
			}
			if(Util.isNonValorizzato(BS("Cognome del professionista  che ha sottoscritto il  mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX80","","");
			}
			if(Util.isNonValorizzato(BS("Nome del professionista che ha sottoscritto il  mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX81","","");
			}
			if(Util.isNonValorizzato(BS("Sesso-  professionista che ha sottoscritto il  mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX82","","");
			}
			if(Util.isNonValorizzato(BS("Data di nascita - professionista che ha sottoscritto il  mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX83","","");
			}
			if(Util.isNonValorizzato(BS("Comune o stato estero di nascita -  professionistache ha sottoscritto il  mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX84","","");
			}
			if(!(BS("Codice fiscale dell'Associazione professionale che ha prestato l'assistenza fiscale")
					.equals(getCodFiscFornitore())) ) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2019","XXX77","","");
			}
		}

		return rc;
	}
	
	private int controllaTRecB_Caselle(){
		int rc = 0;
		boolean esisteConiuge = false;
		// In assistance mode the spouse comes from field 10 of record B. Otherwise any spouse
		// quadro (AC to RC) implies one.
		if(d.getInf().ASSISTENZA) {
			esisteConiuge = recordB.prendiValore(10).equals("1");
		} else {
			esisteConiuge=dich.esisteQuadro("AC") || dich.esisteQuadro("BC") || 
				dich.esisteQuadro("CC") || dich.esisteQuadro("DC") || dich.esisteQuadro("EC") || 
				dich.esisteQuadro("FC") || dich.esisteQuadro("GC") || dich.esisteQuadro("IC") || 
				dich.esisteQuadro("PC") || dich.esisteQuadro("RC");
		}
		
		inserisciRecB("1","Firma del dichiarante");
		
		if(esisteConiuge) {
			inserisciRecB("1","Casella coniuge dichiarante");
			inserisciRecB("1","Casella dichiarazione congiunta");
			inserisciRecB("1","Firma del coniuge dichiarante");
		}
		
		// This runs after the boxes above are filled in, so it sees the values written there. A
		// missing signature is only a warning.
		if(BI("Firma del dichiarante")==0)
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2942","XXX31","","");
		
		return rc;
	}
}
