package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2012.AliquoteBean;
import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2012.Scelte;
import it.zallavo.entrate.sco.liquidatori2012.ScelteCinque;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class Modello73012 extends ModelloLiquidazione implements Assistenza 
{
	
	ContenutoDocumento doc;
	
	/**
	 * Checks the fiscal domicile fields for tipoDic 1 or, shifted, for the other subject, and
	 * stores rate, advance rate and exemption threshold in varGlob under keys suffixed with
	 * tipoDic; every d.DIA call receives the current rc and its result becomes the new rc.
	 */
	private int controllaTRecB_DomicilioFiscale(int tipoDic)
    {
    	int rc=0;
    	
		int codice, scarto;
		String codCat;
		AliquoteBean aliqBean;
   		
    	// The other subject uses the same layout shifted by 66 fields, e.g. field 28 is read as 94
    	// when tipoDic is not 1.
    	scarto=tipoDic==1?0:66; 	
    	String quadro=tipoDic==1?"HD":"HC";
    	
    	// Dati del domicilio fiscale
    	codice=28+scarto;
    	if (BS(codice).trim().length()==0) 
    		rc = d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");

    	codice=29+scarto;
    	if (BS(codice).trim().length()==0) 
    		rc = d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");

    	codice=30+scarto;
    	codCat=BS(codice).trim();
    	if (codCat.length()==0) 
    		rc = d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");    	
    	else 
    	{
        	aliqBean =getAliquota(codCat); 
        	// This is stored before the -1 check, so an unknown code leaves -1 under this key
        	// while the advance rate and exemption threshold keep any value written earlier.
        	varGlob.scriviImporto("aliquota"+Util.formNum(3,tipoDic),aliqBean.aliquote);
        	if (aliqBean.aliquote==-1)
        	{
        		rc = d.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
        	}
        	else
        	{
	    		// Salvo le due aliquote e sogliaEsenzione per Domicilio
        		varGlob.scriviImporto("aliquotaAcconto"+Util.formNum(3,tipoDic),aliqBean.aliquotaAcconto);
				varGlob.scriviImporto("sogliaEsenzione"+Util.formNum(3,tipoDic),aliqBean.esenzione);	
        	}
    	}
    	// se è compilato qualche campo relativo al domicilio
    	if (BS(32+scarto).trim().length()!=0 || BS(33+scarto).trim().length()!=0 || BS(34+scarto).trim().length()!=0) 
    	{

	    	codice=33+scarto;
	    	if (BS(codice).trim().length()==0) 
	    		rc = d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");
	    	
	    	// regione della provincia del domicilio
	    	String regione = ComuniProvincia.getRegDaProv(BS(codice));

	    	// sempre nell'ambito del domicilio 
	    	codice=31+scarto;
	    	// Value 1 is accepted only for regions "10" and "21", value 2 only for "21".
	    	if (BI(codice)==1 && !regione.equals("10") && !regione.equals("21"))
	    		rc = d.DIA(rc,16,codFiscDichiarante,"2227",restituisciCodiceCampo(codice),BI(codice),"");
	    	if (BI(codice)==2 && !regione.equals("21"))
	    		rc = d.DIA(rc,16,codFiscDichiarante,"2706",restituisciCodiceCampo(codice),BI(codice),"");
	    	
	    	codice=34+scarto;
	    	codCat=BS(codice).trim();
	    	if (codCat.length()!=0)
	    	{
	    		aliqBean =getAliquota(codCat); 
		    	if (aliqBean.aliquote==-1)
		    		rc = d.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
		    	else
		    	{
		    		// Salvo le due aliquote e sogliaEsenzione per comune diverso da domicilio
		    		varGlob.scriviImporto("aliquotaAcconto"+Util.formNum(3,tipoDic),aliqBean.aliquotaAcconto);
		    		varGlob.scriviImporto("sogliaEsenzione"+Util.formNum(3,tipoDic),aliqBean.esenzione);
		    	}
	    	}		
    	}

        // se il comune é stato compilato
        codice=37+scarto;
        codCat=BS(codice).trim();
    	if (codCat.length()!=0)
    	{
		   	aliqBean =getAliquota(codCat); 
	    	if (aliqBean.aliquote==-1)
	    		rc = d.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
	    	else
	    	{
	    		// Salvo le due aliquote e sogliaEsenzione per comune diverso da domicilio
	    		varGlob.scriviImporto("aliquotaAcconto"+Util.formNum(3,tipoDic),aliqBean.aliquotaAcconto);
	    		varGlob.scriviImporto("sogliaEsenzione"+Util.formNum(3,tipoDic),aliqBean.esenzione);
	    	}
    	}
    		    	
    	// Avviso se dati del domicilio fiscale mancanti
    	codice=28+scarto;
    	// These fields already raised 1016 above; each empty one also adds warning 2229.
    	if(BS(codice).trim().length()==0)
        	rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");
    
    	codice=29+scarto;
    	if(BS(codice).trim().length()==0)
        	rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");	

    	codice=30+scarto;
    	if(BS(codice).trim().length()==0)
        	rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");

    	// Controllo domAl311207 e domAl010108
    	boolean domAl311207=false;
    	boolean domAl010108=false;
    	
    	if(BS(32+scarto).trim().length()!=0 || BS(33+scarto).trim().length()!=0 || BS(34+scarto).trim().length()!=0)
    		domAl311207=true;
    	if(BS(35+scarto).trim().length()!=0 || BS(36+scarto).trim().length()!=0 || BS(37+scarto).trim().length()!=0)
    		domAl010108=true;
    	
    	// Exactly one of the two groups, 32-34 or 35-37 (shifted by scarto), must be filled; both
    	// filled or neither filled gives 2705.
    	if(!XOR(domAl311207,domAl010108))
        	rc=d.DIA(rc,16,codFiscDichiarante,"2705","","","");
    	// Once a group is touched, all three of its fields are required.
    	if(domAl311207 && BS(32+scarto).trim().length()==0)
        	rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(32+scarto),"","");
    	if(domAl311207 && BS(33+scarto).trim().length()==0)
        	rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(33+scarto),"","");
    	if(domAl311207 && BS(34+scarto).trim().length()==0)
        	rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(34+scarto),"","");
    	if(domAl010108 && BS(35+scarto).trim().length()==0)
        	rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(35+scarto),"","");
    	if(domAl010108 && BS(36+scarto).trim().length()==0)
        	rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(36+scarto),"","");
    	if(domAl010108 && BS(37+scarto).trim().length()==0)
        	rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(37+scarto),"","");
    	
    	return rc;
    	
    }    
    
    // controlli Residenza
    private int controllaTRecB_Residenza(int tipoDic)
    {
    	int rc=0;
    	
    	String codice;
    	int scarto;
    	String quadro;
    	int codiceNum;
    	
    	scarto=tipoDic==1?0:66; 	
    	quadro=tipoDic==1?"HD":"HC";    	    	
    	int limite;
    	int numCaratteri;
    	
    	// CONTROLLI SULLA LUNGHEZZA DEI CAMPI
    	codice=quadro+"001001"+"00000001";			      
    	limite=40;							//	limite di caratteri
    	numCaratteri=S(codice).trim().length();
    	if(numCaratteri>limite)
       		rc=d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

    	codice=quadro+"005001"+"00000001";			      
    	limite=20;							//	limite di caratteri
    	numCaratteri=S(codice).trim().length();
    	if(numCaratteri>limite)
       		rc=d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);
		
    	codice=quadro+"006001"+"00000001";			      
    	limite=35;							//	limite di caratteri
    	numCaratteri=S(codice).trim().length();
    	if(numCaratteri>limite)
       		rc=d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);
    	
    	codice=quadro+"007001"+"00000001";			      
    	limite=10;							//	limite di caratteri
    	numCaratteri=S(codice).trim().length();
    	if(numCaratteri>limite)
       		rc=d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

    	codice=quadro+"008001"+"00000001";			      
    	limite=35;							//	limite di caratteri
    	numCaratteri=S(codice).trim().length();
    	if(numCaratteri>limite)
       		rc=d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

    	// verifico se è compilato uno dei campi 009001 o 010001
    	boolean variazioneAnagrafica_PrimaDich=false;
    	if (!Util.isNonValorizzato(S(quadro+"009001"+"00000001")) || !Util.isNonValorizzato(S(quadro+"010001"+"00000001")))
    		variazioneAnagrafica_PrimaDich=true;
    	
    	// If field 009 or 010 is filled, fields 001, 002, 003, 004 and 006 are required; otherwise
    	// each of them must be empty (2225). A "0" from S, or 0 from L, counts as empty.
    	if(variazioneAnagrafica_PrimaDich)
    	{
    		// verifico se sono stati compilati 
    		if (S(quadro+"001001"+"00000001").equals("0"))
        		rc=d.DIA(rc,16,codFiscDichiarante,"1016",quadro+"001001"+"00000001","","");
    		if (S(quadro+"002001"+"00000001").equals("0"))
        		rc=d.DIA(rc,16,codFiscDichiarante,"1016",quadro+"002001"+"00000001","","");
    		
        	String codCat= S(quadro+"003001"+"00000001").trim();

    		if (codCat.equals("0"))
        		rc=d.DIA(rc,16,codFiscDichiarante,"1016",quadro+"003001"+"00000001","","");
        	else
        	// se compilato verifico se esiste
        	if (!ComuniProvincia.esisteCodCat(codCat)) 
        		rc = d.DIA(rc,16,codFiscDichiarante,"1012",quadro+"003001"+"00000001",codCat,"");
 
		    if (L(quadro+"004001"+"00000001")==0) 
        		rc=d.DIA(rc,16,codFiscDichiarante,"1016",quadro+"004001"+"00000001","","");   
		    
	    	if (S(quadro+"006001"+"00000001").equals("0"))	    	
	    		rc=d.DIA(rc,16,codFiscDichiarante,"1016",quadro+"006001"+"00000001","","");		    
    	}
    	
    	else
    	{
    		// verifico se sono non compilati 
    		if (!S(quadro+"001001"+"00000001").equals("0"))
        		rc=d.DIA(rc,16,codFiscDichiarante,"2225",quadro+"001001"+"00000001","","");
    		if (!S(quadro+"002001"+"00000001").equals("0"))
        		rc=d.DIA(rc,16,codFiscDichiarante,"2225",quadro+"002001"+"00000001","","");
    		
        	String codCat= S(quadro+"003001"+"00000001").trim();

    		if (!codCat.equals("0"))
        		rc=d.DIA(rc,16,codFiscDichiarante,"2225",quadro+"003001"+"00000001","","");
  		
		    if (L(quadro+"004001"+"00000001")!=0) 
        		rc=d.DIA(rc,16,codFiscDichiarante,"2225",quadro+"004001"+"00000001","","");
		    
	    	if (!S(quadro+"006001"+"00000001").equals("0"))	    	
	    		rc=d.DIA(rc,16,codFiscDichiarante,"2225",quadro+"006001"+"00000001","","");		    
    	}

    	// verifico se è stata compilata in tal caso verifica sull'intervallo di date
    	if (L(quadro+"009001"+"00000001")!=0 && !Util.isData1compresatraData2eData3(S(quadro+"009001"+"00000001"),"01012010","31122012"))
    		rc=d.DIA(rc,16,codFiscDichiarante,"1012",quadro+"009001"+"00000001", S(quadro+"009001"+"00000001"),"");
    	// RECAPITO TELEFONICO
		codiceNum=25+scarto;
		String tel=BS(codiceNum).trim();
		// An empty number is allowed; a filled one must pass isNumericoAssoluto.
		if(tel.length()!=0 && !Util.isNumericoAssoluto(tel))
			rc = d.DIA(rc,16,codFiscDichiarante,"1011",restituisciCodiceCampo(codiceNum),tel,"");
		codiceNum=26+scarto;
		String cel=BS(codiceNum).trim();
		if(cel.length()!=0 && !Util.isNumericoAssoluto(cel))
			rc = d.DIA(rc,16,codFiscDichiarante,"1011",restituisciCodiceCampo(codiceNum),cel,"");
		
    	return rc;
    }
    
    // controlli scelte
    private int controllaTRecB_Scelte()
    {
    	int rc=0;
    	Sezione sez;
    	boolean verificaScelteSostituto=false;
    	
    	int rcAppo=codGravConferma;
    	
		// Severity for the reports at 279 and 307: codGravConferma, replaced by 16 when
		// getTipoFornitore() returns 1.
		if (getTipoFornitore()==1)
			rcAppo=16;
	
    	// Se compilati dati relativi alle scelte per Dichiarante e Coniuge
        if ((BI("Soggetto che ha prestato l'assistenza fiscale")==1 && (Util.esisteAlmenoUnCampo(recordB,38,46) || Util.esisteAlmenoUnCampo(recordB,104,112))))
        {
    		String codice="XXX12";
    		if (Util.esisteAlmenoUnCampo(recordB,38,46))
    			codice="XXB46";
    		
    		rc = d.DIA(rc,rcAppo,codFiscDichiarante,"2021",codice,"","");
    		
    		// With severity 8 the choices are still processed below despite the 2021 report; with
    		// any other severity they are skipped while the flag is 1.
    		if(rcAppo==8)	
    			verificaScelteSostituto=true;						
    	}
    	
    	// Liquida le scelte per Dichiarante e Coniuge			
    	if (BI("Soggetto che ha prestato l'assistenza fiscale")!=1 || verificaScelteSostituto)
    	{
			sez=new Scelte(d,doc,38);
			sez.liquida();
			
			if(BI("Casella coniuge dichiarante")==1) 
			{
				// The spouse section starts at 104, that is 38 plus the same 66-field offset used
				// for scarto.
				sez=new Scelte(d,doc,104);
				sez.liquida();
			}
    	}
    	
    	// Reset so the five per mille step depends only on its own report, not on the one for the
    	// choices.
    	verificaScelteSostituto=false;
    	
    	// Se compilati dati relativi al 5 per mille per Dichiarante e Coniuge
        if ((BI("Soggetto che ha prestato l'assistenza fiscale")==1 && (Util.esisteAlmenoUnCampo(recordB,47,58) || !Util.isNonValorizzato(recordB.prendiValore(136)) || Util.esisteAlmenoUnCampo(recordB,113,124) || !Util.isNonValorizzato(recordB.prendiValore(137)))))
        {
    		String codice="XXX24";
    		// Field 54 alone does not select XXB58; the code then stays XXX24.
    		if (Util.esisteAlmenoUnCampo(recordB,47,53) || Util.esisteAlmenoUnCampo(recordB,55,58) || !Util.isNonValorizzato(recordB.prendiValore(136)))
    			codice="XXB58";
    		
    		rc = d.DIA(rc,rcAppo,codFiscDichiarante,"2117",codice,"","");							
    		
    		if(rcAppo==8)	
    			verificaScelteSostituto=true;						
    	}    	
    	
    	// Liquida scelta 5 per mille per Dichiarante e Coniuge			
    	if (BI("Soggetto che ha prestato l'assistenza fiscale")!=1 || verificaScelteSostituto)
    	{
			sez=new ScelteCinque(d,doc,"73012_CinquePerMille_Dic");
			sez.liquida();
			
			if(BI("Casella coniuge dichiarante")==1) 
			{
				sez=new ScelteCinque(d,doc,"73012_CinquePerMille_Con");
				sez.liquida();
			}  
			
    	}    	
    
    	return rc;
    	
    }
    
    /**
     * Checks the identification, address and contact fields of the sostituto; every failing rule
     * adds its own d.DIA call, so several errors can accumulate.
     */
    private int controllaTRecB_Sostituto()
    {
    	
    	int rc=0;
    	   boolean noCognome, noNome, noDenominazione;
    	
		
		if(Util.isNonValorizzato(BS("Codice fiscale del sostituto")))
    		rc = d.DIA(rc,16,codFiscDichiarante,"1014","XXB59","","");					
		
		noCognome = (Util.isNonValorizzato(BS("Cognome del sostituto")));
		noNome = (Util.isNonValorizzato(BS("Nome del sostituto")));
		noDenominazione = (Util.isNonValorizzato(BS("Denominazione del sostituto")));
		
		// At least one of surname, name and denomination is required, and a denomination excludes
		// both surname and name.
		if ((noCognome && noNome && noDenominazione))
    		rc = d.DIA(rc,16,codFiscDichiarante,"2853","XXB","","");
		
		if ((!noCognome && !noDenominazione))
    		rc = d.DIA(rc,16,codFiscDichiarante,"2854","XXB","","");
		
		if ((!noNome && !noDenominazione))
    		rc = d.DIA(rc,16,codFiscDichiarante,"2855","XXB","","");
		
		// Without a denomination, surname and name must be given together.
		if(noDenominazione)
		{
			if (noCognome && !noNome)
	    		rc = d.DIA(rc,16,codFiscDichiarante,"1016","XXB61","","");
			if (noNome && !noCognome)
	    		rc = d.DIA(rc,16,codFiscDichiarante,"1016","XXB60","","");									
		}
	
		if ((BS("Comune  del sostituto").trim().length()==0))
    		rc = d.DIA(rc,16,codFiscDichiarante,"1016","XXB63","","");
		
		if ((BS("Sigla della provincia del sostituto").trim().length()==0))
    		rc = d.DIA(rc,16,codFiscDichiarante,"1016","XXB64","","");	
	
		if ((BS("Indirizzo del sostituto").trim().length()==0))
    		rc = d.DIA(rc,16,codFiscDichiarante,"1016","XXB66","","");		
	
		String cap=BS("Cap  del sostituto").trim();
		// A CAP of "0" is reported as an invalid value (1011), not as missing.
		if (cap.equals("0")) 
    		rc = d.DIA(rc,16,codFiscDichiarante,"1011","XXB68",cap,"");
		

		String tel=BS("Numero di telefono del sostituto").trim();
		if(tel.length()!=0 && !Util.isNumericoAssoluto(tel))
			rc = d.DIA(rc,16,codFiscDichiarante,"1011","XXB70",tel,"");				

		String fax=BS("Numero di fax del sostituto").trim();	
		if(fax.length()!=0 && !Util.isNumericoAssoluto(fax))
			rc = d.DIA(rc,16,codFiscDichiarante,"1011","XXB71",fax,"");			      
    	
    	return rc;
    }    
}
