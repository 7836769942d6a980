/*
 * Checks and copies the data of record B for an assistance declaration, and records each problem
 * as a diagnostic through d.DIA with severity 16, an error code and a field tag. liquidaAssistenza
 * is the entry point: it starts a fresh diagnostics instance, takes the declarant code from field
 * 2 and dispatches on the section code. "AN" runs the full record B check, while "AA" and "BB"
 * first copy record B fields into the section and then test its dates. The record B check also
 * rewrites record B fields 38, 41, 43 to 47 and 64, and ends by preparing AA or BB according to
 * flags 9 and 10. Every section field is written through inserisciCampo, which filters by
 * BaseTelem.currentSystem.
 */
package it.zallavo.entrate.sco.modCPM;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.dic.common.v5.CF;
import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.TelefonoFaxEmail;
import it.zallavo.entrate.sco.resources.RecordParser;

/**
 * Liquida record B
 */

public class ModelloCPM12  extends ModelloLiquidazione implements Assistenza{
	
	boolean assistenza=true;

	@Override
	public String getVersione() {
		return "";
	}
	
	
	@Override
	public boolean isDatiIncoerentiBanchePoste() {
		return false;
	}
	
	/**
	 * Each matching branch runs in turn, so AA and BB run their Prepara copy before their date
	 * checks; any other section code runs nothing.
	 */
	@Override
	public void liquidaAssistenza(String quadro,String modulo){
		// Inizializza parametro
		this.setNomeDGN("");
		Inf info=new Inf();
		this.getDiagnostici().newIstance(info);
		// Trimmed here, whereas liquidaTRecBAssistenza sets it again from the untrimmed BS(2).
		codFiscDichiarante=BS(2).trim();
		if (quadro.equals("AN")){
			this.liquidaTRecBAssistenza();	
		}
		
		if (quadro.equals("TX")){
			this.liquidaTX();	
		}
		
		
		if (quadro.equals("AA")){
			this.liquidaAAPrepara();
		}
		
		if (quadro.equals("AA")){
			this.liquidaAA();
		}
		
		if (quadro.equals("BB")){
			this.liquidaBBPrepara();
		}
		
		if (quadro.equals("BB")){
			this.liquidaBB();
		}
		
	}
	
	public int liquidaTXPrepara() {
		int rc=0;
		String dicitura="";
		// Each later flag equal to 1 overwrites dicitura, so only the last set flag from 11 to 19
		// supplies the description; with no flag set it stays empty.
		for (int i =11;i<20;i++){
			if (BI(i)==1)
				dicitura=BaseTelem.getInstance().getDescrizione("B"+Util.formNum(2, i));
		}
		
		inserisciCampo("TX00100100000001",BS(2));
		inserisciCampo("TX00200100000001",dicitura.toUpperCase());
		
		// Denomination data are written only for this intermediary code, the same one
		// liquidaTRecBAssistenza uses to fill fields 43 to 47.
		if (BS(39).trim().equals("06363391001")){
			String denom=Util.accapo(100, BS(43));
			// The text from Util.accapo is split at its first newline, with the part before it
			// going to TX003 and the rest to TX004; a newline at position 0, or none at all, puts
			// the whole trimmed text in TX003 and blanks TX004.
			int pos=denom.indexOf('\n');
			if (pos>0){
				inserisciCampo("TX00300100000001",denom.substring(0,pos));
				inserisciCampo("TX00400100000001",denom.substring(pos+1));
			}else{
				inserisciCampo("TX00300100000001",denom.trim());
				inserisciCampo("TX00400100000001","");
			}
			inserisciCampo("TX00500100000001",BS(45).trim());
			inserisciCampo("TX00600100000001",BS(44).trim());
			inserisciCampo("TX00700100000001",BS(47).trim());
			inserisciCampo("TX00800100000001",BS(46).trim());
		}
		return rc;
	}
	
	
	public void inserisciCampo(String codice,String valore){
		// With currentSystem 0 every field is written; otherwise only codes starting with X, Y or
		// Z are, so the TX, AA and BB codes used here are dropped, and codice must not be empty
		// because charAt(0) is read.
		if (BaseTelem.currentSystem==0)
			dich.scriviValoreCampo(codice,valore);
		else{
			if ((codice.charAt(0)=='X')||(codice.charAt(0)=='Y')||(codice.charAt(0)=='Z'))
				dich.scriviValoreCampo(codice,valore);
		}
	}
	
	
	
	/**
	 * Does no checks and returns 0; TX fields are filled by liquidaTXPrepara, which
	 * liquidaAssistenza does not call.
	 */
	public int liquidaTX(){
		return 0;
	}
	
	public int liquidaAA(){
		
		int rc=0;
		
		//Data procura
		String data=dich.prendiValoreCampo("AA00200600000001");
		// The procuration date must lie between today and the fixed end date, both in the ddmmyyyy
		// form parsed elsewhere in this class; a stored "0" skips the check.
		String dataFine="31032013";
		String dataInizio=Util.getDataCorrente();
		if (!data.equals("0")){
			if (!Util.isData1compresatraData2eData3(data,dataInizio,dataFine))
				rc=d.DIA(rc,16,data,"5047","AA00200600000001","","");
		}
		
		//Data albo
		String dataAlbo=dich.prendiValoreCampo("AA00200100000001");
		// The register date must not be after today; "0" skips it.
		if (!dataAlbo.equals("0")){
			if (!Util.isData1minoreUgualeData2(dataAlbo,Util.getDataCorrente()))
				rc=d.DIA(rc,16,data,"5047","AA00200100000001","","");
		}
		
		// Returns 0 whatever was recorded, so problems reach callers only through the diagnostics.
		return 0;		
	}


	public int liquidaAAPrepara() {
		int rc=0;
		// Copies the signing representative fields, the declarant code in field 2 and fields 54 to
		// 56, 59 and 60 into the AA001 fields; it always returns 0.
		inserisciCampo("AA00100100000001",BS(27));
		inserisciCampo("AA00100200000001",BS(26));
		inserisciCampo("AA00100300000001",BS(30));
		inserisciCampo("AA00100400000001",BS(31));
		inserisciCampo("AA00100500000001",BS(29));
		inserisciCampo("AA00100600000001",BS(25));
		inserisciCampo("AA00101200000001",BS(2));
		inserisciCampo("AA00100700000001",BS(54));
		inserisciCampo("AA00100800000001",BS(55));
		inserisciCampo("AA00100900000001",BS(56));
		inserisciCampo("AA00101000000001",BS(59));
		inserisciCampo("AA00101100000001",BS(60));
		
		return rc;
	}


	public int liquidaBB() {		
		int rc=0;
		
		//Data procura
		String data=dich.prendiValoreCampo("BB00200600000001");
		// Same procuration date window as liquidaAA, with no register date check.
		String dataFine="31032013";
		String dataInizio=Util.getDataCorrente();
		if (!data.equals("0")){
			if (!Util.isData1compresatraData2eData3(data,dataInizio,dataFine))
				rc=d.DIA(rc,16,data,"5047","BB00200600000001","","");
		}
		
		return 0;
	}


	public int liquidaBBPrepara() {		
		int rc=0;
		// Same copy as liquidaAAPrepara but into BB001, plus field 65 into BB002001 and fields 66
		// to 68 into BB003001 to BB003003, the fields checked when flag 10 is 1.
		inserisciCampo("BB00100100000001",BS(27));
		inserisciCampo("BB00100200000001",BS(26));
		inserisciCampo("BB00100300000001",BS(30));
		inserisciCampo("BB00100400000001",BS(31));
		inserisciCampo("BB00100500000001",BS(29));
		inserisciCampo("BB00100600000001",BS(25));
		inserisciCampo("BB00101200000001",BS(2));
		inserisciCampo("BB00100700000001",BS(54));
		inserisciCampo("BB00100800000001",BS(55));
		inserisciCampo("BB00100900000001",BS(56));
		inserisciCampo("BB00101000000001",BS(59));
		inserisciCampo("BB00101100000001",BS(60));
		
		inserisciCampo("BB00200100000001",BS(65));

		inserisciCampo("BB00300100000001",BS(66));
		inserisciCampo("BB00300200000001",BS(67));
		inserisciCampo("BB00300300000001",BS(68));
		
		return rc;
	}


	@Override
	public void resetSezioneIntermediario(RecordParser recB,
			String[] datiIntermediario) {
	
		// intermediario
		recB.impostaValore(datiIntermediario[1],39);
		// Fields 39 and 63 come from datiIntermediario[1] and [5], so the array needs at least six
		// elements; fields 40, 41 and 47 go back to "0" and 43 to 46 and 50 to a blank.
		recB.impostaValore(datiIntermediario[5],63);
		recB.impostaValore("0",40);
		recB.impostaValore("0",41);
		recB.impostaValore(" ",43);
		recB.impostaValore(" ",44);
		recB.impostaValore(" ",45);
		recB.impostaValore(" ",46);
		recB.impostaValore("0",47);
		recB.impostaValore(" ",50);
	}

	
	// Imposta valori inizali di default
    private void valorizzaCostanti() {
		d.getInf().ANNO_PRESENTAZIONE=2012;
		// Derived as the filing year minus one: 2012 - 1 = 2011.
		d.getInf().ANNO_RIFERIMENTO=d.getInf().ANNO_PRESENTAZIONE-1;		
		d.getInf().WARNING_CONTROLLI=16;
		// valorizzaCostanti runs just before the TelefonoFaxEmail section, so this happens before
		// that section and d.restituisciRC is read after it; the local rc of the caller is kept
		// apart and combined through Util.aggRc.
		d.azzeraRC();
		// CONFERMA is 8 when flag 8 is 1 and 14 otherwise.
		if (BI(8)==1){
			d.getInf().CONFERMA=8;
		}else{
		  d.getInf().CONFERMA=14;	
		}
		d.getInf().BLOCCANTE_NO_BP=16;
	  }
	
	
	public int liquidaTRecBAssistenza(){
		// rc starts at 0 and takes the value each d.DIA call returns, so one pass records many
		// diagnostics without stopping.
		int rc = 0;
		
		// Inizializza parametri
		codFiscDichiarante=BS(2);
		
		// Liquida record B
		if (BS(2).trim().length()==0){
			rc=d.DIA(rc,16,codFiscDichiarante,"1014","XXB02","","");			
		}
		// Fields 54 to 60 must all be filled, with 57 read as a number, whatever the intermediary;
		// several are later copied into fields 43 to 47.
		if (BS(54).trim().length()==0){
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB54","","");			
		}
		if (BS(55).trim().length()==0){
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB55","","");			
		}
		if (BS(56).trim().length()==0){
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB56","","");			
		}
		if (BI(57)==0){
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB57","","");			
		}
		if (BS(58).trim().length()==0){
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB58","","");			
		}
		if (BS(59).trim().length()==0){
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB59","","");			
		}
		if (BS(60).trim().length()==0){
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB60","","");			
		}
		
		// Flags 9 and 10 must differ: both "0" gives 5045 and both "1" gives 5046, since they pick
		// the AA or BB section prepared at the end.
		if (BS(9).equals("0")&&BS(10).equals("0")){
			rc=d.DIA(rc,16,codFiscDichiarante,"5045","XXB09","","");
		}		
		
		if (BS(9).equals("1")&&BS(10).equals("1")){
			rc=d.DIA(rc,16,codFiscDichiarante,"5046","XXB09","","");
		}	
		
		// With flag 9 set, at least one of flags 11 to 19 must be nonzero, the same flags
		// liquidaTXPrepara reads for its description.
		if (BS(9).equals("1")){
			if (BI(11)==0&&BI(12)==0&&BI(13)==0&&BI(14)==0&&BI(15)==0&&BI(16)==0&&BI(17)==0&&BI(18)==0&&BI(19)==0)
				rc=d.DIA(rc,16,codFiscDichiarante,"5026","XXB11","","");
		}
		
		if (BS(10).equals("1")){
			// Compared without trimming, so only an empty string records 1016 here.
			if (BS(65).equals("")){
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB65","","");
			}
			
			// Fields 66 to 68 may be neither all zero (1016) nor all nonzero (5046): 1, 0, 0
			// passes, while 1, 2, 3 gives 5046.
			if ((BI(66)==0)&&((BI(67)==0)&(BI(68)==0)))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB66","","");
			
			if ((BI(66)!=0)&&((BI(67)!=0)&(BI(68)!=0))){
				rc=d.DIA(rc,16,codFiscDichiarante,"5046","XXB66","","");
			}			
		}		
	
		this.valorizzaCostanti();
		
		// The phone, fax and e-mail section is checked on recordB and dich under section code AN.
		Sezione sezTel=new TelefonoFaxEmail(d,new ContenutoDocumento(recordB,dich),"AN","CPM10_TelefonoFaxEmail");
		sezTel.liquida();
		rc=Util.aggRc(rc,d.restituisciRC());
		
		
		// Dati rappresentante firmatario
		// Codice fiscale
		if (!(BS(25).trim().length()==16)){
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB25","","");
		}else{
			// Reached only with a 16 character field 25; in this chain the first failing check
			// records its code and skips the later ones, including the CF check.
			if (BS(26).trim().length()==0){
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB26","","");
			}else{
				if (BS(27).trim().length()==0){
					rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB27","","");
				}else if (BS(29).trim().length()<8){
					rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB29","","");
				}else{
					// BS(29) is read as a date in ddmmyyyy form: characters 0-2 give the day, 2-4
					// the month and 4-8 the year. For "15031970" this is day 15, month 3 and year
					// "1970". A blank or shorter value records 1016 on XXB29 above; a non-numeric
					// value throws before any diagnostic is recorded. This branch is reached only
					// when BS(25) is 16 characters and BS(26) and BS(27) are not blank.
					CF c=new CF(BS(25),BS(26),BS(27),BS(29).substring(4,8),Integer.parseInt(BS(29).substring(2,4)),Integer.parseInt(BS(29).substring(0,2)),BS(28),BS(30),BS(31));
					// Return codes 1 to 4 point at field 25 and 5 to 11 each at the field they
					// name; 0, 9 and any other value record nothing.
					if (c.getCfCodiceRitorno()>0&&c.getCfCodiceRitorno()<5){
						rc=d.DIA(rc,16,codFiscDichiarante,"1013","XXB25","","");
						}
					if (c.getCfCodiceRitorno()==5)
						rc=d.DIA(rc,16,codFiscDichiarante,"5021","XXB26","","");
					if (c.getCfCodiceRitorno()==6)
						rc=d.DIA(rc,16,codFiscDichiarante,"5020","XXB27","","");
					if (c.getCfCodiceRitorno()==7)
						rc=d.DIA(rc,16,codFiscDichiarante,"5022","XXB29","","");
					if (c.getCfCodiceRitorno()==8)
						rc=d.DIA(rc,16,codFiscDichiarante,"5022","XXB28","","");
					if (c.getCfCodiceRitorno()==10)
						rc=d.DIA(rc,16,codFiscDichiarante,"5023","XXB30","","");
					if (c.getCfCodiceRitorno()==11)
						rc=d.DIA(rc,16,codFiscDichiarante,"5024","XXB31","","");
					if (BS(30).trim().length()==0){
						rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB30","","");
					}
					// The value from ComuniProvincia.getCodCatastale for BS(31) and BS(30) is
					// stored in field 64, but only when BS(31) is neither "EE" nor blank.
					if (!BS(31).equals("EE")&&BS(31).trim().length()>0)
						recordB.impostaValore(ComuniProvincia.getCodCatastale(BS(31),BS(30)),64);
					}					
				}
			}
		
	
		// Carica di rappresentanza
		if (BS(32).trim().length()==0){
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB32","","");
		}
	
		// Impegno alla trasmissione		
		if (BS(33).trim().length()==0){
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB33","","");
		}
		
		// Data di impegno alla trasmissione
		if (BL(34)==0&&!(BS(33).trim().equals("EE"))){
			// Only an EE value in field 33 lets a zero date in field 34 pass.
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB34","","");
		}
		
		// Indirizzo di posta elettronica
		if (BS(35).trim().length()==0){
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB35","","");
		}
		
		
		// Dati intermediario
		
		recordB.impostaValore("1",38);
			
		// Field 38 is set to "1" unconditionally, while field 41 becomes "1" only when fields 39
		// to 40 hold data.
		if (Util.esisteAlmenoUnCampo(recordB,39,40)){	
			recordB.impostaValore("1",41);
			
			// Codice fiscale
			if (BS(39).trim().length()==0){			
				rc=d.DIA(rc,16,codFiscDichiarante,"5028","XXB39","","");
			}	
			
			// Data di impegno alla presentazione
			if (BL(40)==0){
				rc=d.DIA(rc,16,codFiscDichiarante,"5029","XXB40","","");
			}else{
				String data=BS(40);
				String dataInizio="01012008";
				String dataFine=  Util.getDataCorrente();
				// The window 01012008 to today is tested only when Util.controlloData accepts the
				// date.
				if (Util.controlloData(data)&&!Util.isData1compresatraData2eData3(data,dataInizio,dataFine)){
					rc=d.DIA(rc,16,codFiscDichiarante,"1012","XXB40",BS(40),"");
				}			
			}
		}
		
		// Dati specifici del CAA (Prepara raccolta)
		if (BS(39).trim().equals("06363391001")){
			// For this code fields 54 to 57 overwrite 43, 44, 45 and 47, so the CAF block below
			// checks the copied values; field 46 joins 58, 59 and 60 trimmed with single spaces,
			// so "A", "", "C" gives "A  C".
			recordB.impostaValore(BS(54),43);   // Denominazione
			recordB.impostaValore(BS(55),44);	// Partita iva
			recordB.impostaValore(BS(56),45);   // CF
			recordB.impostaValore(BS(57),47);   // Sottoscrizione 548
			recordB.impostaValore(BS(58).trim()+" "+BS(59).trim()+" "+BS(60).trim(),46);  // recapito
		}
		
		// Impegno alla presentazione come CAF
		if (BS(39).trim().equals("06363391001")&&!(BL(50)!=0)){
			// For this code a zero field 50 is an error even when no CAF field holds data.
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB50","","");
		}
	
		// Dati CAA (Prepara raccolta)
		if (Util.esisteAlmenoUnCampo(recordB,43,50)){
			//Cod fiscale
			if (!BS(39).trim().equals("06363391001")){		
				// CAF data present under any other intermediary code gives 5028.
				rc=d.DIA(rc,16,codFiscDichiarante,"5028","XXB39","","");
			}
			// Denominazione
			if (BS(43).trim().length()==0){
				rc=d.DIA(rc,16,codFiscDichiarante,"5030","XXB43","","");
			}
			if (BS(45).trim().length()==0){
				rc=d.DIA(rc,16,codFiscDichiarante,"5032","XXB45","","");
			}
			if (BS(44).trim().length()==0){
				rc=d.DIA(rc,16,codFiscDichiarante,"5031","XXB44","","");
			}		
			// Sottoscrizione qualità CAF
			if (BL(47)==0){
				rc=d.DIA(rc,16,codFiscDichiarante,"5034","XXB47","","");			
			}
			// Recapito
			if (BS(46).trim().length()==0){
				rc=d.DIA(rc,16,codFiscDichiarante,"5033","XXB46","","");
			}
			// Impegno alla trasmissione 
			if (BL(50)==0){
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB50","","");			
			}				
		}
		
		// The Prepara writes go through inserisciCampo, so they take effect only when
		// currentSystem is 0.
		if (BS(9).equals("1"))
			this.liquidaAAPrepara();
		
		if (BS(10).equals("1"))
			this.liquidaBBPrepara();
		
	return rc;
	}
	
	
	
	/**
	 * Does nothing and returns 0; the checks run through liquidaAssistenza.
	 */
	@Override
	public int liquida() {
		return 0;
	}


}
