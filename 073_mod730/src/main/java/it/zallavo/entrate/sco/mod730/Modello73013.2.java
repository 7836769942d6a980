package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.ComuniProvincia;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.AliquoteBean;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;

public class Modello73013 extends ModelloLiquidazione implements Assistenza {

	/**
	 * Checks the section on who gave the tax assistance. No check returns early, so every failing
	 * field is reported in the same pass, with rc carried through each DIA call.
	 */
	private int controllaTRecB_AssistenzaFiscale(){
		int rc=0;

		if (BI("Data di consegna riportata nel mod. 730-2")==0)//data di consegna non valorizzata
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX70","","");
		if (BI("Soggetto che ha prestato l'assistenza fiscale")==0)//soggetto che ha prestato l'assistenza fiscale
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX71","","");

		// The bounds are built by appending ANNO to fixed day/month prefixes; if ANNO is 13 they
		// read 31012013 and 25102013.
		if(!Util.isData1compresatraData2eData3(BS("Data di consegna riportata nel mod. 730-2"),"310120"+ANNO,"251020"+ANNO))
			rc=d.DIA(rc,16,codFiscDichiarante,"1012","XXX70",BS("Data di consegna riportata nel mod. 730-2"),"");

		if(getTipoFornitore()==1 && BI("Soggetto che ha prestato l'assistenza fiscale")!=1)
			rc=d.DIA(rc,16,codFiscDichiarante,"2016","XXX71",BS("Soggetto che ha prestato l'assistenza fiscale"),"");

		// The substitute's section counts as filled only when its fiscal code has a value. The
		// other three sections count as filled when any field in their range has a value: CAF
		// 173-178, professional 179-185, association 186-194.
		boolean sezioneSostituto = !Util.isNonValorizzato(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3")); 
		boolean sezioneCaf = Util.esisteAlmenoUnCampo(recordB, 173, 178);  
		boolean sezioneProfessionista = Util.esisteAlmenoUnCampo(recordB, 179, 185);
		boolean sezioneAssociazione = Util.esisteAlmenoUnCampo(recordB, 186, 194);
		// Each filled section must match the declared subject code 1 to 4. Filling several
		// sections reports one error for each section that doesn't match.
		if(sezioneSostituto && BI("Soggetto che ha prestato l'assistenza fiscale")!=1)
			rc=d.DIA(rc,16,codFiscDichiarante,"2116","XXX71","","");
		if(sezioneCaf && BI("Soggetto che ha prestato l'assistenza fiscale")!=2)
			rc=d.DIA(rc,16,codFiscDichiarante,"2113","XXX71","","");
		if(sezioneProfessionista && BI("Soggetto che ha prestato l'assistenza fiscale")!=3)
			rc=d.DIA(rc,16,codFiscDichiarante,"2114","XXX71","","");
		if(sezioneAssociazione && BI("Soggetto che ha prestato l'assistenza fiscale")!=4)
			rc=d.DIA(rc,16,codFiscDichiarante,"2115","XXX71","","");
		if(BI("Soggetto che ha prestato l'assistenza fiscale")==1){//sostituto di imposta
			// The substitute's code is compared with the substitute in the record only when it has
			// a value, so an empty code gives just 1016.
			if (Util.isNonValorizzato(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX72","","");
			else 
				if(!BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3").equals(BS("Codice fiscale del sostituto")))
					rc=d.DIA(rc,16,codFiscDichiarante,"2017","XXX72","","");
		}
		else if(BI("Soggetto che ha prestato l'assistenza fiscale")==2){//CAF
			if (Util.isNonValorizzato(BS("Codice fiscale del CAF che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX73","","");
			// This comparison with the supplier's fiscal code is reported with codGravConferma
			// severity, not 16, and runs whether or not the code is empty.
			if(!BS("Codice fiscale del CAF che ha prestato l'assistenza fiscale indicato nel mod. 730-3").equals(getCodFiscFornitore()))
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2019","XXX73","","");
			if(Util.isNonValorizzato(BS("Codice fiscale del responsabile dell'assistenza fiscale")))//responsabile ASF
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX76","","");				
		}
		else if(BI("Soggetto che ha prestato l'assistenza fiscale")==3){//professionista abilitato
			if (Util.isNonValorizzato(BS("Codice fiscale del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX79","","");
			if (Util.isNonValorizzato(BS("Cognome del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX80","","");
			if (Util.isNonValorizzato(BS("Nome del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX81","","");
			
			if (Util.isNonValorizzato(BS("Sesso-  professionista abilitato che ha prestato l'assistenza fiscale")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX82","","");
			if (Util.isNonValorizzato(BS("Data di nascita - professionista abilitato che ha prestato l'assistenza fiscale")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX83","","");
			if (Util.isNonValorizzato(BS("Comune o stato estero di nascita -  professionista abilitato che ha prestato l'assistenza fiscale")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX84","","");
			if(!BS("Codice fiscale del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3").equals(getCodFiscFornitore()))
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2019","XXX79","","");	
		}
		else if(BI("Soggetto che ha prestato l'assistenza fiscale")==4){//associazione professionale
			if (Util.isNonValorizzato(BS("Codice fiscale dell'Associazione professionale che ha prestato l'assistenza fiscale")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX86","","");
			if (Util.isNonValorizzato(BS("Denominazione dell'Associazione professionale che ha prestato l'assistenza fiscale")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX87","","");
			if (Util.isNonValorizzato(BS("Codice fiscale del professionista che ha sottoscritto il mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX88","","");
			if (Util.isNonValorizzato(BS("Cognome del professionista  che ha sottoscritto il  mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX89","","");
			if (Util.isNonValorizzato(BS("Nome del professionista che ha sottoscritto il  mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX90","","");
			
			if (Util.isNonValorizzato(BS("Sesso-  professionista che ha sottoscritto il  mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX91","","");
			if (Util.isNonValorizzato(BS("Data di nascita - professionista che ha sottoscritto il  mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX92","","");
			if (Util.isNonValorizzato(BS("Comune o stato estero di nascita -  professionistache ha sottoscritto il  mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX93","","");
			if(!BS("Codice fiscale dell'Associazione professionale che ha prestato l'assistenza fiscale").equals(getCodFiscFornitore()))//CF ass.prof.
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2019","XXX86","","");	
		}
		return rc;
	}
	private int controllaTRecB() {
		int rc=0;

		if (d.getInf().ASSISTENZA){
			// Only in assistance mode: when field 145 is 1, field 63 must equal this literal;
			// otherwise the same literal is rejected.
			if (BI(145)==1){//dichiarazione effettuata dall'ass.fiscale
				if (!BS(63).trim().equals("20137302013"))//codice autorizzazione
					rc=d.DIA(rc,16,codFiscDichiarante,"2621","XXB63","","");
				if (BI(13)!=0)//contribuente irreperibile
					rc=d.DIA(rc,16,codFiscDichiarante,"2622","XXB13","","");
			}
			else //contr.con ass.fiscale
				if (BS(63).trim().equals("20137302013"))//codice autorizzazione
					rc=d.DIA(rc,16,codFiscDichiarante,"1013","XXB63","","");				
		}	

		
		if(BS("Codice fiscale del soggetto dichiarante").trim().equals(BS("Codice fiscale del sostituto").trim()))
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2121","XXB02","","");

		// The spouse code must be non-empty before comparing, so a blank spouse code is not
		// flagged for matching a blank substitute code.
		if (BS("Codice Fiscale Coniuge").trim().length()>0 && BS("Codice Fiscale Coniuge").trim().equals(BS("Codice fiscale del sostituto").trim()))
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2121","XXB88","","");

		//controllo codice fiscale
		String CF10="";
		// The guard avoids substring failing on codes shorter than ten characters. Such codes
		// leave CF10 empty and go to controlloCF.
		if (codFiscDichiarante.length()>9) 
			CF10=codFiscDichiarante.substring(0,10);
		// A code starting with "PROG REC N" skips the format check and is reported as 1014
		// instead.
		boolean isCfAssente=CF10.equals("PROG REC N");					
		if(!(isCfAssente) && !Util.controlloCF(codFiscDichiarante))
			rc=d.DIA(rc,16,codFiscDichiarante,"1055","XXB02",codFiscDichiarante,"");
		if(isCfAssente)
			rc=d.DIA(rc,16,codFiscDichiarante,"1014","XXB02","","");

		if (BS("Cognome Dic").trim().length()==0)			
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB18","","");
		if (BS("Nome Dic").trim().length()==0)
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB19","","");
		if (BS("Sesso Dic").trim().length()==0)
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB20","","");
		if (BI("Data di nascita Dic")==0)
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB21","","");
		if (BS("Comune o stato estero di nascita Dic").trim().length()==0)
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB22","","");
		if (BI("Stato civile del soggetto dichiarante")==0)
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB24","","");

		rc=Util.aggRc(rc,controllaTRecB_Residenza(1));
		rc=Util.aggRc(rc,controllaTRecB_DomicilioFiscale(1));
		
		rc=Util.aggRc(rc,controllaTRecB_Caselle());

		// With no spouse code and no joint declaration, any value in fields 88-130 is an error.
		// Otherwise the spouse data becomes mandatory, including when only the joint declaration
		// box is set.
		if (Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) && (BI("Casella dichiarazione congiunta")!=1)){//soggetto non coniugato e non dichiarazione congiunta non valorizzata
            if (Util.esisteAlmenoUnCampo(recordB, 88, 130))
            	rc=d.DIA(rc,16,codFiscDichiarante,"2841","XXB10","",""); //campi del coniuge non vuoti senza codice fiscale del coniuge
		}
		else{
			if (Util.isNonValorizzato(BS("Codice Fiscale Coniuge")))//controllo codice fiscale obbligatorio se soggetto coniugato 
				rc=d.DIA(rc,16,codFiscDichiarante,"2967","XXB88","","");				
			if (BS("Cognome Con").trim().length()==0)			
				rc=d.DIA(rc,16,codFiscDichiarante,"2967","XXB89","","");
			if (BS("Nome Con").trim().length()==0)
				rc=d.DIA(rc,16,codFiscDichiarante,"2967","XXB90","","");
			if (BS("Sesso Con").trim().length()==0)
				rc=d.DIA(rc,16,codFiscDichiarante,"2967","XXB91","","");
			if (BI("Data di nascita Con")==0)
				rc=d.DIA(rc,16,codFiscDichiarante,"2967","XXB92","","");
			if (BS("Comune o stato estero di nascita Con").trim().length()==0)
				rc=d.DIA(rc,16,codFiscDichiarante,"2967","XXB93","","");
			if (BI("Stato civile del  Con")==0)
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB95","","");
			rc=Util.aggRc(rc,controllaTRecB_Residenza(2));
			rc=Util.aggRc(rc,controllaTRecB_DomicilioFiscale(2));
		}

		rc=Util.aggRc(rc,controllaTRecB_Sostituto());

		// Marital status 7 or 8 and the presence of the TD quadro must go together. Each direction
		// has its own code.
		if ((BI("Stato civile del soggetto dichiarante")==7 || BI("Stato civile del soggetto dichiarante")==8) && !dich.esisteQuadro("TD"))
			rc=d.DIA(rc,16,codFiscDichiarante,"2934","XXB","","");

		if ((BI("Stato civile del soggetto dichiarante")!=7 && BI("Stato civile del soggetto dichiarante")!=8) && dich.esisteQuadro("TD"))
			rc=d.DIA(rc,16,codFiscDichiarante,"2924","XXB","","");

		if (dich.esisteQuadro("TD"))
			rc=Util.aggRc(rc,controllaTD());

		// Choices and assistance data are checked only outside assistance mode.
		if (!d.getInf().ASSISTENZA)
			rc=Util.aggRc(rc,controllaTRecB_Scelte()); 

		if (!d.getInf().ASSISTENZA)
			rc=Util.aggRc(rc,controllaTRecB_AssistenzaFiscale()); 

		//nomi campi riferiti ad E.E.
		int codiceCampo[]={29,33,36,101,104,107};
		for (int i=0;i<codiceCampo.length;i++){
			// None of these fields may hold "EE". The field's own value goes into the message.
			if(BS(codiceCampo[i]).trim().equals("EE"))
				rc=d.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codiceCampo[i]),BS(codiceCampo[i]),"");
		}

		return rc;//restitusco il valore dell'rc
	}
	private int controllaTRecB_Caselle(){
		int rc=0;
		boolean esisteConiuge=false;
		// In assistance mode field 10 equal to "1" marks a spouse. Otherwise any spouse quadro
		// (AC, BC, CC, DC, EC, FC, GC, IC, PC, RC) does.
		if (d.getInf().ASSISTENZA)//software di assistenza
			esisteConiuge=recordB.prendiValore(10).equals("1");
		else
			esisteConiuge=dich.esisteQuadro("AC")||dich.esisteQuadro("BC")||dich.esisteQuadro("CC")||dich.esisteQuadro("DC")||
			dich.esisteQuadro("EC")||dich.esisteQuadro("FC")||dich.esisteQuadro("GC")||dich.esisteQuadro("IC")||
			dich.esisteQuadro("PC")||dich.esisteQuadro("RC");		
		// The signature boxes are written before the warning check below reads the signer's
		// signature.
		inserisciRecB("1","Firma del dichiarante");
		if(esisteConiuge){
			inserisciRecB("1","Casella coniuge dichiarante");
			inserisciRecB("1","Casella dichiarazione congiunta");
			inserisciRecB("1","Firma del coniuge dichiarante");		
		}

		if(BI("Firma del dichiarante")==0)
			rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2942","XXX31","","");
		return rc;
	}
	/**
	 * tipoDic 1 checks the declarant's fields 28-37. Any other value shifts them by 71 to the
	 * spouse's fields, e.g. field 30 becomes 101.
	 */
	private int controllaTRecB_DomicilioFiscale(int tipoDic){
		int rc=0;
		int codice=0;
		int scarto=(tipoDic==1?0:71);
		String quadro=(tipoDic==1?"HD":"HC");
		codice=28+scarto;
		if (BS(codice).trim().length()==0)
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");

		codice=29+scarto;
		if (BS(codice).trim().length()==0)
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");
		codice=30+scarto;
		String codCat=BS(codice).trim();
		if (codCat.length()==0)
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");
		else{//controllo saldo
			// A saldo_tipologia of -1 for the municipality code is rejected, and the code goes
			// into the message.
			AliquoteBean aliqBean=getAddizionaleBean(codCat);
			if (aliqBean.saldo_tipologia==-1)
				rc=d.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
		}

		// The field-31 checks depend on the province in field 33, so they run only when the 32-34
		// section has some value.
		if(BS(32+scarto).trim().length()!=0 ||
				BS(33+scarto).trim().length()!=0 ||
				BS(34+scarto).trim().length()!=0){
			codice=33+scarto;
			if (BS(codice).trim().length()==0)
				rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");
			String regione=ComuniProvincia.getRegDaProv(BS(codice));
			codice=31+scarto;
			// Value 1 is accepted only for region codes "10" or "21", value 2 only for "21".
			if (BI(codice)==1 && !(regione.equals("10") || regione.equals("21") ))
				rc=d.DIA(rc,16,codFiscDichiarante,"2227",restituisciCodiceCampo(codice),BI(codice),"");
			if (BI(codice)==2 && !regione.equals("21"))
				rc=d.DIA(rc,16,codFiscDichiarante,"2706",restituisciCodiceCampo(codice),BI(codice),"");
			codice=34+scarto;
			codCat=BS(codice).trim();
			if (codCat.length()!=0){
				AliquoteBean aliqBean=getAddizionaleBean(codCat);
				if (aliqBean.acconto_tipologia==-1)
					rc=d.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
			}
		}

		codice=37+scarto;
		codCat=BS(codice).trim();
		if (codCat.length()!=0){//controllo acconto/acconto 2
			AliquoteBean aliqBean=getAddizionaleBean(codCat);
			if (aliqBean.acconto_tipologia==-1)
				rc=d.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
		}				

		// These repeat the emptiness checks above as warnings, so an empty field yields both 1016
		// and 2229.
		codice=28+scarto;
		if (BS(codice).trim().length()==0)
			rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");
		codice=29+scarto;
		if (BS(codice).trim().length()==0)
			rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");
		codice=30+scarto;
		if (BS(codice).trim().length()==0)
			rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");

		boolean domAl311207=false,domAl010108=false;

		// Fields 32-34 and 35-37 form two alternative sections. Exactly one must hold any value,
		// else 2705. Within the one used, all three fields are required.
		if(BS(32+scarto).trim().length()!=0 ||
				BS(33+scarto).trim().length()!=0 ||
				BS(34+scarto).trim().length()!=0)
			domAl311207=true;
		if(BS(35+scarto).trim().length()!=0 ||
				BS(36+scarto).trim().length()!=0 ||
				BS(37+scarto).trim().length()!=0)
			domAl010108=true;					

		//almeno una sezione valorizzata xor
		if(!XOR(domAl311207,domAl010108))
			rc=d.DIA(rc,16,codFiscDichiarante,"2705","","","");

		if(domAl311207 && (BS(32+scarto).trim().length()==0))
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(32+scarto),"","");
		if(domAl311207 && (BS(33+scarto).trim().length()==0))
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(33+scarto),"","");
		if(domAl311207 && (BS(34+scarto).trim().length()==0))
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(34+scarto),"","");

		if(domAl010108 && (BS(35+scarto).trim().length()==0))
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(35+scarto),"","");
		if(domAl010108 && (BS(36+scarto).trim().length()==0))
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(36+scarto),"","");
		if(domAl010108 && (BS(37+scarto).trim().length()==0))
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(37+scarto),"","");

		return rc;
	}
}
