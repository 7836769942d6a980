/*
 * Checks the records of an SCE 2013 submission and builds its telematic text fields. liquida marks
 * bank or postal providers (types 8 and 7), publishes the provider code in Util.CF_FORNITORE and
 * runs liquidaTRecB. liquidaTRecB first calls impostaCostanti, then checks the protocol, the
 * envelope data, the declarant and spouse personal data, the choice sections and flag 42.
 * liquidaTRecA and liquidaTRecZ check the header and trailer records. Each check calls d.DIA and
 * folds return codes with Util.aggRc. Here banchePoste and verificaAssistenza are only ever set to
 * true and CODWARNING only to 16, so their values carry into later calls on the same object.
 */
package it.zallavo.entrate.sco.modSCE;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.dic.common.v5.CF;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2012.Scelte;
import it.zallavo.entrate.sco.liquidatori2012.ScelteCinque;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.io.FileNotFoundException;
import java.io.IOException;

// cod fisc 10
// cognome 12
// nome 13
// sesso 14
// data nascita 15
// comune nascita 16
// provincia nascita 17

/**
 * Liquidatore del modello SCE 2013.
 */
public class ModelloSCE13 extends ModelloLiquidazione implements Assistenza
{
	/**
	 * Indica se la fornitura in analisi proviene dalle Poste Italiane
	 */
	public boolean banchePoste=false;
	
	/**
	 * Set to true by liquidaAssistenza for quadro AN. It makes impostaCostanti set ASSISTENZA,
	 * makes liquidaTRecB check the declarant data unconditionally and raises CODWARNING to 16 in
	 * the personal-data checks.
	 */
	protected boolean verificaAssistenza=false;	

	public String getVersione()
	  {
	     return "1.0.0";
	  }

	  /**
	 * Controlla la correttezza del protocollo delle Banche e delle Poste Italiane
	 * @param protocollo
	 * @param pacco
	 * @param sequenza
	 * @param modello
	 * @param fornitore
	 * @param altricasi2
	 * @param Cab
	 * @param annoCorrente
	 * @return
	 */
	public static String[] controlloProtocolloBanchePoste(String protocollo,String pacco,double sequenza,
	      String modello,int fornitore,int altricasi2,int Cab,int annoCorrente)
	  {
	     // Slots 0 to 3 hold "0" or an error code: 1070 for protocol format, 1071 when the type
	     // differs from the model, 1072 for the package and 1073 for the sequence. Later checks
	     // simply overwrite slot 0, so several faults still yield one 1070. A sequence above 0 and
	     // up to 100 passes; 0 or 101 sets slot 3.
	     String[] rc={"0","0","0","0","0"};
	     String abi="";
	     String cab="";
	     String tipo="";
	     String data8="";
	     String progr="";
	     String dataPoste="";
	     String agenzia="";

	     // A 25-character protocol is split as ABI 0-5, CAB 5-10, type 10-13, date 13-21 and
	     // progressive 21-25. An 18-character one takes the postal branch, and any other length
	     // fails. Length is measured after trim, but the substrings are taken from the untrimmed
	     // string.
	     if(protocollo.trim().length()==25)
	     {
	        /* protocollo banche (ABI/CAB) */
	        abi=protocollo.substring(0,5);
	        cab=protocollo.substring(5,10);
	        tipo=protocollo.substring(10,13);
	        data8=protocollo.substring(13,21);
	        progr=protocollo.substring(21,25);
	  		  
	        if(fornitore!=8) rc[0]="1070";
	        if(!Util.isNumericoAssoluto(abi) ||
	           abi.equals("00000")) rc[0]="1070";
	        if(!Util.isNumericoAssoluto(cab) ||
	           cab.equals("00000")) rc[0]="1070";
	        if(!(tipo.equals("UNI") ||
	             tipo.equals("SCE") ||
	             tipo.equals("SCS") ||
	                         tipo.equals("IVA") ||
	                         tipo.equals("730") ||
	            tipo.equals("U50") ||
	            tipo.equals("U60") ||
	            tipo.equals("U61") ||
	                           tipo.equals("770") ||
	             tipo.equals("77S")))						    		  rc[0]="1070";
	        // Compares with the first three characters of modello, so model SCE13 expects type
	        // SCE; modello needs at least three characters.
	        if(!tipo.equals(modello.substring(0,3))) rc[1]="1071";

	        // A mismatch is a format error only when altricasi2 is not 1. With altricasi2 equal to
	        // 1 only slot 1 is set, which liquidaProtocolli turns into a warning.
	        if(!tipo.equals(modello.substring(0,3)) &&
	           altricasi2 != 1) rc[0]="1070";

	        // Characters 4-8 of the date are read as the year, so the date is taken as ddMMyyyy.
	        // The else branch runs only for a numeric, valid, non-zero date.
	        if(!Util.isNumericoAssoluto(data8) ||
	           !Util.controlloData(data8) ||
	           data8.equals("00000000"))
	           rc[0]="1070";
	        else
	        {
	           // Accepts years from annoCorrente-1 to annoCorrente+4. With 2013, as passed by
	           // liquidaProtocolli, 2012 to 2017 pass, while 2011 or 2018 set 1070.
	           if(Util.valoreDouble(data8.substring(4,8)) != annoCorrente &&
	              Util.valoreDouble(data8.substring(4,8)) != (annoCorrente-1) &&
	              Util.valoreDouble(data8.substring(4,8)) != (annoCorrente+1) &&
	              Util.valoreDouble(data8.substring(4,8)) != (annoCorrente+2) &&
	              Util.valoreDouble(data8.substring(4,8)) != (annoCorrente+3) &&
	              Util.valoreDouble(data8.substring(4,8)) != (annoCorrente+4))
	              	rc[0]="1070";
	        }
	  
	        if(!Util.isNumericoAssoluto(progr)) rc[0]="1070";
	     }
	     else
	     {
	        if(protocollo.trim().length()==18)
	        {
	            /* protocollo Poste (agenzia) */
	           agenzia=protocollo.substring(0,5);
	           // Postal layout: agency 0-5, progressive 5-10 and date 10-18, with the same year
	           // window as the bank branch.
	           progr=protocollo.substring(5,10);
	           dataPoste=protocollo.substring(10,18);

	           // The postal layout is accepted only from provider type 7, just as the bank layout
	           // is accepted only from type 8.
	           if(fornitore!=7) rc[0]="1070";
	           if(!Util.isNumericoAssoluto(agenzia) ||
	              agenzia.equals("00000")) rc[0]="1070";
	           if(!Util.isNumericoAssoluto(progr)) rc[0]="1070";
	            if(!Util.isNumericoAssoluto(dataPoste) ||
					 !Util.controlloData(dataPoste) ||
					 dataPoste.equals("00000000"))
			 		rc[0]="1070";
				 else
		      	{
		          if(Util.valoreDouble(dataPoste.substring(4,8))!= annoCorrente &&
		              Util.valoreDouble(dataPoste.substring(4,8))!= (annoCorrente-1) &&
		              Util.valoreDouble(dataPoste.substring(4,8))!= (annoCorrente+1) &&
		              Util.valoreDouble(dataPoste.substring(4,8))!= (annoCorrente+2) &&
		              Util.valoreDouble(dataPoste.substring(4,8))!= (annoCorrente+3) &&
		              Util.valoreDouble(dataPoste.substring(4,8))!= (annoCorrente+4))
	        			rc[0]="1070";
		      	}
	        }
	        else
	        	rc[0]="1070";
	     }

	     /* pacco */
	     pacco=pacco.replace(' ','0');
	     // Spaces become zeros first, so a blank seven-character package becomes 0000000 and
	     // fails; any length over seven also fails.
	     if(pacco.equals("0000000") || pacco.length()>7)
	        rc[2]="1072";
	     else
	     {
	        /* per le Poste le prime due cifre del pacco devono
	           essere comprese tra 01 e 12 */
	        if(fornitore==7)
	        {
	           // For provider 7 the first two digits must be 01 to 12: 0312345 passes, while
	           // 1312345 and 0012345 fail. The package needs at least two characters here.
	           if((Util.valoreDouble(pacco.substring(0,2))==0 ||
	               Util.valoreDouble(pacco.substring(0,2))>12))
	              rc[2]="1072";
	        }
	     }

	     /* sequenza */
	     if(sequenza==0 || sequenza>100) rc[3]="1073";

	     return rc;
	  }

	  public boolean isDatiIncoerentiBanchePoste()
	  {
	     return false;
	  }

	  public int liquida()
	  {
	     // Provider types 7 and 8 set banchePoste; the flag is never reset here, so a later call
	     // for another provider keeps it true.
	     if(getTipoFornitore()==7 || getTipoFornitore()==8)
	     {
	       banchePoste=true;
	     }
	     
	     // Published globally so that liquidaBusta can test the provider through
	     // Util.isTesoroOrTalvalix.
	     Util.CF_FORNITORE = codFiscFornitore;
	     
	     // liquidaTRecB runs after the flag and Util.CF_FORNITORE are set, because
	     // liquidaProtocolli and liquidaAnagrafica read banchePoste and liquidaBusta reads
	     // Util.CF_FORNITORE.
	     return Util.aggRc(0,liquidaTRecB());
	  }
	  
/**
   * Avvia la liquidazione della sezione assistenza
   * @param quadro
   * @param modulo
   */
	public void liquidaAssistenza(String quadro,String modulo)
	 {
	    // A fresh Inf is installed before either branch; for any quadro other than AN or TT this
	    // is the only effect.
	    d.newIstance(new Inf());
	    if(quadro.equals("AN"))
	    {
	       // Set before liquidaTRecB so that impostaCostanti marks ASSISTENZA; it stays true for
	       // later calls on this object.
	       verificaAssistenza=true;
	       liquidaTRecB();
	    }
	    if(quadro.equals("TT"))
	    {
	       liquidaTT();
	    }
	    
	 }

	 /**
	  * Nessun aggiornamento del testo telematico.
	  * 
	  * @return
	  */
	 public int liquidaTT()
	 {
	    return 0;
	 }
	 
	 /**
	  * Costruisce il testo telematico per la sezione assistenza
	  * 
	  * @return
	  */
	 public int liquidaTTprepara()
	 {
	    int i=0;
	    int j=0;
	    
	    String[] righe=null;
	    
	    int rc=0;
	    String testo="";
	    String ottoPerMilleScelto="",ottoPerMilleSceltoCon="";
	    String selezione="";
	 
	    // The third to fifth text codes of both declarant (TX) and spouse (TC) are cleared first,
	    // so lines from an earlier run do not remain when fewer lines are written below.
	    inserisciCampo("TX00300100000001","");
	    inserisciCampo("TX00400100000001","");
	    inserisciCampo("TX00500100000001","");
	 
	    inserisciCampo("TC00300100000001","");
	    inserisciCampo("TC00400100000001","");
	    inserisciCampo("TC00500100000001","");
	    
	    // Scans BI(18) to BI(28); when several are 1 the last one wins. Its description is read
	    // from BaseTelem under the key "B"+Util.formNum(2,i).
	    for(i=18;i<29;i++)
	    {
	       if(BI(i)==1)
	          ottoPerMilleScelto=BaseTelem.getInstance().getDescrizione("B"+Util.formNum(2,i));
	    }
	    
	    // Same scan for the spouse over BI(51) to BI(61).
	    for(i=51;i<62;i++)
	    {
	       if(BI(i)==1)
	          ottoPerMilleSceltoCon=BaseTelem.getInstance().getDescrizione("B"+Util.formNum(2,i));
	    }
	    
	    inserisciCampo("TX00100100000001",BS(10));
	    inserisciCampo("TX00100200000001",BS(12));
	    inserisciCampo("TX00100300000001",BS(13));
	    
	    /* Codice scelta */
	    inserisciCampo("TX00200100000001",ottoPerMilleScelto.toUpperCase());
	    /* Dati del coniuge */
	    inserisciCampo("TC00100100000001",BS(43));
	    inserisciCampo("TC00100200000001",BS(45));
	    inserisciCampo("TC00100300000001",BS(46));
	    /* Codice scelta coniuge */
	    inserisciCampo("TC00200100000001",ottoPerMilleSceltoCon.toUpperCase());
	    
	    // Each selected box overwrites the text lines of an earlier one, so the last selected box
	    // wins. A description containing ':' keeps only the part before its last ':' and passes it
	    // through Util.accapo with 107; a text without ':' is used whole.
	    int[] caselleFirma= {30,32,34,36,37,38,40};
	    for(j=0;j<caselleFirma.length;j++)
	    {
	    	if(BI(caselleFirma[j])==1)
	    	{
	    		selezione=BaseTelem.getInstance().getDescrizione("B"+Util.formNum(2,caselleFirma[j])).toUpperCase();       
	    		testo=
	    			selezione.indexOf(':') < 0 ? 
	    					selezione : Util.accapo(107,selezione.substring(0,selezione.lastIndexOf(':')));
	    			
	    			
	    			if(testo.indexOf('\n')>=0)
	    			{
	    				righe=Util.dividiStringaPer(testo,'\n');
	    				for(i=0;i<righe.length;i++)
	    				{
	    					inserisciCampo("TX00"+(i+3)+"00100000001",righe[i]);
	    				}
	    			}
	    			else
	    				inserisciCampo("TX00300100000001",testo);                                
	    	}
	    }
	    // Mirrors the previous loop for the spouse boxes, each 33 above the declarant one (30 to
	    // 63, 40 to 73), and writes TC codes.
	    int[] caselleFirmaCon= {63,65,67,69,70,71,73};
	    for(j=0;j<caselleFirmaCon.length;j++)
	    {
	    	if(BI(caselleFirmaCon[j])==1)
	    	{
	    		selezione=BaseTelem.getInstance().getDescrizione("B"+Util.formNum(2,caselleFirmaCon[j])).toUpperCase();       
	    		testo=
	    			selezione.indexOf(':') < 0 ? 
	    					selezione : Util.accapo(107,selezione.substring(0,selezione.lastIndexOf(':')));
	    			
	    			
	    			if(testo.indexOf('\n')>=0)
	    			{
	    				righe=Util.dividiStringaPer(testo,'\n');
	    				for(i=0;i<righe.length;i++)
	    				{
	    					inserisciCampo("TC00"+(i+3)+"00100000001",righe[i]);
	    				}
	    			}
	    			else
	    				inserisciCampo("TC00300100000001",testo);                                
	    	}
	    }
	
	    // Always 0, since nothing above changes rc.
	    return rc;
	 }
	 
	 /**
	  * Scrive il campo identificato da "codice" con il valore "valore". Se il sistema corrente
	  * non e' quello generale, scrive solo i campi il cui codice comincia con X, Y o Z.
	  * 
	  * @param codice
	  * @param valore
	  */
	 public void inserisciCampo(String codice,String valore)
	 {
	    // Example: with currentSystem not 0, every T-prefixed code written by liquidaTTprepara is
	    // skipped.
	    if(BaseTelem.currentSystem==0)
	    {
	       dich.scriviValoreCampo(codice,valore);
	    }
	    else
	    {
	       if(codice.charAt(0)=='X' || codice.charAt(0)=='Y' || codice.charAt(0)=='Z')
	          dich.scriviValoreCampo(codice,valore);
	    }
	 }
	

	  /**
	 * Se la fornitura proviene dalle Banche o dalle Poste verifica il protocollo,
	 * il pacco e la sequenza; altrimenti il protocollo non deve essere valorizzato.
	 */
	  protected int liquidaProtocolli()
	  {
	     int rc=0;

	     // The declarant code used for diagnostics is BS(2), or BS(10) when BS(2) is blank; this
	     // replaces the value set by impostaCostanti.
	     codFiscDichiarante=BS(2).trim();
	     if(codFiscDichiarante.length()==0)
	        codFiscDichiarante=BS(10).trim();

	     String[] rcProt=new String[5];
	     int tipoFornitore=getTipoFornitore();
	     if(banchePoste)
	     {
	        // Passes BS(5) as protocol, BS(78) as package, BD(79) as sequence, BI(82) as
	        // altricasi2, 0 as Cab and 2013 as the current year.
	        rcProt=controlloProtocolloBanchePoste(BS(5),BS(78),BD(79),
	                getModName(),tipoFornitore,BI(82),0,2013);

	        if(rcProt[0].equals("1070"))
	           rc=d.DIA(rc,16,
	                    codFiscDichiarante,
	                    rcProt[0],
	                    "XXB05",
	                    "",
	                    "");
	        // A type/model mismatch alone is raised with CODWARNING and code 1070 only when slot 0
	        // is clean, so it never duplicates a format error.
	        if(rcProt[1].equals("1071") &&
	           !rcProt[0].equals("1070"))
	           rc=d.DIA(rc,CODWARNING,
	                    codFiscDichiarante,
	                    "1070",
	                    "XXB05",
	                    "",
	                    "");
	        if(rcProt[2].equals("1072"))
	           rc=d.DIA(rc,16,
	                    codFiscDichiarante,
	                    rcProt[2],
	                    "XXB78",
	                    "",
	                    "");

	        if(rcProt[3].equals("1073"))
	           rc=d.DIA(rc,16,
	                    codFiscDichiarante,
	                    rcProt[3],
	                    "XXB79",
	                    "",
	                    "");
	  		
	        if(rcProt[4].equals("1095"))
					rc=d.DIA(rc,16,
								codFiscDichiarante,
								rcProt[4],
								"XXB72",
								"",
								"");
	  		
	        // il campo 80 ammette solo vuoto o "N"
	        if(BS(80).trim().length()!=0 &&
	           !BS(80).equals("N"))
	           rc=d.DIA(rc,16,
	                    codFiscDichiarante,
	                    "1012",
	                    "XXB80",
	                    BS(80),
	                    "");
	     }
	     else
	     {
	        // Providers other than 7 and 8 must leave BS(5) blank; any value gives 1300.
	        if(BS(5).trim().length()!=0)
	           rc=d.DIA(rc,16,
	                    codFiscDichiarante,
	                    "1300",
	                    "XXB05",
	                    "",
	                    "");
	     }
	     
	     return rc;
	  }

	  /**
	   * Verifica il record di testa: i campi 11 e 12 devono essere a zero.
	   */
	  public int liquidaTRecA()
	  {
	     int rc=0;
	     int CODGRAV24=24;
	     // Placeholder code for the header record; only currentSystem 2 replaces it with AS(5).
	     String cfRecA="AAAAAAAAAAAAAAAA";
	     
	     if(BaseTelem.currentSystem==2)
	     	cfRecA=AS(5);
	     
	     // Published for later checks; liquida overwrites it with codFiscFornitore.
	     Util.CF_FORNITORE = cfRecA;
	     
	     // A non-zero AI(11) or AI(12) sets MainGen.fornituraCorretta to false and calls d.DIA
	     // with 24 and 1047.
	     if(AI(11)!=0 || AI(12)!=0)
	     {
	        MainGen.fornituraCorretta=false;
	       
	        rc=d.DIA(rc,CODGRAV24,cfRecA,
	                 "1047",
	                 "XXA",
	                 "","");
	     }
	    
	     return rc;
	  }

	 public int liquidaTRecB()
	  {
	    int rc=0;
	     
	    // Must run first, because it sets the d.getInf() severities, ASSISTENZA (read by
	    // liquidaBusta) and codFiscDichiarante.
	    impostaCostanti("",tipoFornitore);
	    ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
	     
	    // Protocol and envelope checks run for every record. The personal-data and choice checks
	    // below run only when Util.esisteAlmenoUnCampo(recordB,10,75) holds.
	    rc = Util.aggRc(rc, liquidaProtocolli());  
	    rc = Util.aggRc(rc,liquidaBusta());   
	             
	    if(Util.esisteAlmenoUnCampo(recordB,10,75))
	    {
	       if(BS(2).trim().length()==0)
	          recordB.impostaValore(BS(10),2);
	        
	       // Outside assistance mode the declarant data are checked only when a choice exists in
	       // 18-29 or 30-41; in assistance mode they are always checked.
	       if(!verificaAssistenza)
	       {
	          if(Util.esisteAlmenoUnCampo(recordB,18,29) ||
	             Util.esisteAlmenoUnCampo(recordB,30,41))
	             rc = Util.aggRc(rc,liquidaAnagrafica('D'));
	       }
	       else
	          rc = Util.aggRc(rc,liquidaAnagrafica('D'));
	       
	       if(Util.esisteAlmenoUnCampo(recordB,51,62) ||
	       	      Util.esisteAlmenoUnCampo(recordB,63,74))
	              rc = Util.aggRc(rc,liquidaAnagrafica('C'));
	       
	       // Declarant choices start at 18. Spouse choices start at 51 with the _Con key and are
	       // checked only when 43-75 hold data.
	       Sezione sez = new Scelte(d, doc, 18);
	       sez.liquida();
	       
	       sez = new ScelteCinque(d, doc, "SCE13_CinquePerMille_Dic");
	       sez.liquida();
	       
	       if(Util.esisteAlmenoUnCampo(recordB,43,75))
	       {
	       	 sez = new Scelte(d, doc, 51);
		       sez.liquida();
		       
		       sez = new ScelteCinque(d, doc, "SCE13_CinquePerMille_Con");
		       sez.liquida();
	       }
	       
	  // se tutti i codici fiscali indicati sono corretti il flag 42 non deve essere impostato
	       if(((BS(31).trim().length()==0) || 
	           Util.controlloCF(BS(31))) &&
	          ((BS(33).trim().length()==0) ||
	           Util.controlloCF(BS(33))) &&
	          ((BS(35).trim().length()==0) ||
	           Util.controlloCF(BS(35))) &&
	          ((BS(39).trim().length()==0) ||         
	           Util.controlloCF(BS(39))) &&
	          ((BS(64).trim().length()==0) ||
	           Util.controlloCF(BS(64))) &&
	          ((BS(66).trim().length()==0) ||
	           Util.controlloCF(BS(66))) &&
	          ((BS(68).trim().length()==0) ||
	           Util.controlloCF(BS(68))) &&
	          ((BS(72).trim().length()==0) ||
	           Util.controlloCF(BS(72))) &&
	          BI(42)==1
	          )
	       {
	            // Reached only when BI(42) is 1 and each of BS(31), 33, 35, 39, 64, 66, 68 and 72
	            // is blank or passes Util.controlloCF. In that case flag 42 without any failing
	            // code gives 1432.
	            rc = d.DIA(rc, 16,BS(2),"1432","XXB42",
	                       BI(42),"");
	       }
	     }
	    
	    // The local rc is merged with d.restituisciRC() through Util.aggRc.
	    return Util.aggRc(rc,d.restituisciRC());
	  }

	 public int liquidaTRecZ(int[] ctrRecords)
	   {
	      int rc=0;
	      String cfRecZ="ZZZZZZZZZZZZZZZZ";

	      // Compares ZD(3) with ctrRecords[0], so ctrRecords must have at least one element. A
	      // difference gives 1018 with CODWARNING, passing both values.
	      if(ZD(3)!=ctrRecords[0])
	         rc=d.DIA(rc,CODWARNING,cfRecZ,
	                  "1018",
	                  "XXZ03",
	                  ZD(3),
	                  ctrRecords[0]);

	      return rc;
	   }

	 /**
	  * Verifica i dati della busta: codice fiscale della busta, qualifica e codici fiscali
	  * del dichiarante e del coniuge.
	  * 
	  * @return codice di ritorno
	  */
		protected int liquidaBusta()
		{
			// Envelope findings use 4, or 16 when ASSISTENZA is set, so the same finding weighs
			// more in assistance mode.
			int warningLocale=4;
			int rc=0;   
			if(d.getInf().ASSISTENZA)
				warningLocale=16;
			  String CF10busta="";
			  String CFbusta=BS(2).trim();
			  // CF10busta stays empty below 10 characters. From 10 characters on it holds the
			  // first 10, which are compared with the marker PROG REC N.
			  if(CFbusta.length()>9)
			     CF10busta=CFbusta.substring(0,10);
			  
				// Diagnostics are keyed on BS(2), or on BS(10) when BS(2) is blank.
				String cfDIA=CFbusta;
				if(CFbusta.length()==0)
			      cfDIA=BS(10).trim();
			    
			  // The marker gives 2212 and no 2213; an unmarked code that fails Util.controlloCF
			  // gives 2213.
			  if(!(CF10busta.equals("PROG REC N") ||
		          Util.controlloCF(CFbusta)))
		        rc=d.DIA(rc,warningLocale,cfDIA,
		                 "2213",
		                 "XXB02",
		                 BS(2),
		                 "");
		     
		     if(CF10busta.equals("PROG REC N"))
	  	        rc=d.DIA(rc,warningLocale,cfDIA,
					 "2212",
					 "XXB02",
					 "",
					 "");
		  
			if(!CF10busta.equals("PROG REC N"))
			{
				// For an unmarked envelope whose code differs from a non-blank BS(10), 2214
				// follows only when BS(37) is non-blank and the envelope code also differs from
				// BS(38).
				if(BS(10).trim().length()!=0 &&
				   !CFbusta.equals(BS(10).trim()))
				{
					if(BS(37).trim().length()!=0 &&
							!CFbusta.equals(BS(38).trim()))
					rc=d.DIA(rc,warningLocale,cfDIA,
							"2214",
							"XXB02",
							"",
							"");
				}
			}
			
			// BI(8) equal to 1 must go with no data in 10-75. Empty data with BI(8) not 1 gives
			// 2207; data with BI(8) equal to 1 gives 2208.
			if(!Util.esisteAlmenoUnCampo(recordB,10,75) &&
			BI(8)!=1)
				rc=d.DIA(rc,16,cfDIA,
						 "2207",
						 "XXB08",
						 BI(8),
						 "");
			
			if(Util.esisteAlmenoUnCampo(recordB,10,75) &&
			BI(8)==1)
				rc=d.DIA(rc,16,cfDIA,
						 "2208",
						 "XXB08",
						 BI(8),
						 "");
			
			// The declarant code at 10 with flag 11 is checked when 11-42 hold data; the spouse
			// code at 43 with flag 44 is checked when 44-75 do.
			if(Util.esisteAlmenoUnCampo(recordB,11,42))
			{
				rc = verificaCfDichiarante(rc, 10, 11, cfDIA);
			}
			if(Util.esisteAlmenoUnCampo(recordB,44,75))
			{
				// The spouse's tax code is not checked when the provider is Treasury or Talvalix.
				if(!Util.isTesoroOrTalvalix(Util.CF_FORNITORE))
				{
					rc = verificaCfDichiarante(rc, 43, 44, cfDIA);
				}
			}
			
			return rc;
		}
	  
	  private int verificaCfDichiarante(int rc, int progrCf, int progrFlag, String cfDia)
	  {	  
		  // A blank code without flag gives 2209 on the code field, and an invalid code without
		  // flag gives 2215 with the code. A valid code with flag gives 2216 on the flag field,
		  // while a flag of 1 silences both the blank and invalid cases. For 10 and 11 the fields
		  // are XXB10 and XXB11.
		  String cfDichiarante = BS(progrCf).trim();
		  boolean cfErratoAssente = BI(progrFlag)==1;
		  
		  if(Util.isNonValorizzato(cfDichiarante))
		  {
		  	if(!cfErratoAssente)
		  		rc=d.DIA(rc,16,cfDia,"2209","XXB"+progrCf,"","");
		  }
		  else if(!Util.controlloCF(cfDichiarante))
		  {
		  	if(!cfErratoAssente)
		  		rc=d.DIA(rc,16,cfDia,"2215","XXB"+progrCf,cfDichiarante,"");
		  }
		  else if(cfErratoAssente)
			{
				rc=d.DIA(rc,16,cfDia,"2216","XXB"+progrFlag,"","");
			}
		  
		  return rc;
	  }

	 /**
	  * Esegue i controlli sull'anagrafica indicata dal parametro:
	  * D -> dichiarante
	  * C -> coniuge
	  * 
	  * @param tipoCampo
	  * @return codice di ritorno
	  */
	 protected int liquidaAnagrafica(char tipoCampo)
	 {
		 // Declarant data start at 10 and spouse data at 43: code, then surname +2, name +3, sex
		 // +4, birth date +5, town +6 and province +7. So spouse sex is at 47 and province at 50.
		 int primoCampo = tipoCampo == 'D' ? 10 : 43;
		 int CF=primoCampo;
		 int cognome=primoCampo+2;
		 int nome=primoCampo+3;
		 int sesso=primoCampo+4;
		 int dataNascita=primoCampo+5;
		 int comune=primoCampo+6;
		 int provincia=primoCampo+7;
		 
		 boolean presenteScelta = false;
		  
		 int comodo = 0;
		 String rcAppo="";
		 
		 if(tipoCampo == 'D')
		 {
			 comodo = BI(18) + BI(19) + BI(20) + BI(21) + BI(22) + BI(23) + BI(24) + BI(25) +
					  BI(26) + BI(27) + BI(28) + BI(30) + BI(32) + BI(34) + BI(36) + BI(37) +
					  BI(38) + BI(40);
			 
			 if(comodo > 0)
				 presenteScelta = true;
			 // 2201 for the declarant and 2202 for the spouse are the codes used by the
			 // bank/postal branch below.
			 rcAppo="2201"; 
		 }
		 
		 if(tipoCampo == 'C')
		 {
			 comodo = BI(51) + BI(52) + BI(53) + BI(54) + BI(55) + BI(56) + BI(57) + BI(61) +
					  BI(63) + BI(65) + BI(67) + BI(69) + BI(70) + BI(71) + BI(73); 
			 
			 if(comodo > 0)
				 presenteScelta = true;
			 rcAppo="2202"; 
		 }

		 String campo="";
		 int rc=0;

		 String CFbusta=BS(2).trim();
		 String CFcontribuente=BS(CF).trim();
		 
		 campo="XXB"+Util.formNum(2,primoCampo);
		 
		 if(banchePoste)
		 {
	  	    boolean errore=false;
	  	    // A single error flag covers missing data in cognome through provincia, a sex other
	  	    // than M or F, and an invalid birth date.
	  	    if(!Util.esistenzaTuttiCampi(recordB,cognome,provincia,true) ||
	  	       !(BS(sesso).equals("M") ||
	  	         BS(sesso).equals("F")) ||
	  	       !Util.controlloData(BS(dataNascita)))
	  	      errore=true;
	  		  
	  	    campo="XXB"+Util.formNum(2,primoCampo);
	  	    // The error is raised only when the code is blank or fails Util.controlloCF; a valid
	  	    // code suppresses it.
	  	    if(BS(primoCampo).trim().length()!=0 &&
	  	      !Util.controlloCF(CFcontribuente) &&
	  	      errore)
	  	       rc=d.DIA(rc,CODWARNING,CFbusta,rcAppo,campo,CFcontribuente,"");
	  	    if(BS(primoCampo).trim().length()==0 &&
	  	       errore)
	  	       rc=d.DIA(rc,CODWARNING,CFbusta,rcAppo,campo,"","");
		 }
		 else
		 {
			// In assistance mode CODWARNING becomes 16 and stays so for later calls.
			if(verificaAssistenza)
		   	CODWARNING=16;

			   campo="XXB"+Util.formNum(2,CF);
			   if(BS(CF).trim().length()==0)
				  rc=d.DIA(rc,CODWARNING,CFbusta,"1016",campo,"","");

		       campo="XXB"+Util.formNum(2,cognome);
		       if(BS(cognome).trim().length()==0)
		          rc=d.DIA(rc,CODWARNING,CFbusta,"1016",campo,"","");

		       campo="XXB"+Util.formNum(2,nome);
		       if(BS(nome).trim().length()==0)
		          rc=d.DIA(rc,CODWARNING,CFbusta,"1016",campo,"","");

		       campo="XXB"+Util.formNum(2,sesso);
		       if(BS(sesso).trim().length()==0)
		          rc=d.DIA(rc,CODWARNING,CFbusta,"1016",campo,"","");

		       campo="XXB"+Util.formNum(2,sesso);
		       if(BS(sesso).trim().length()!=0 &&
		          !(BS(sesso).equals("M") ||
		         BS(sesso).equals("F")))
			         			rc=d.DIA(rc,CODWARNING,CFbusta,"1012",campo,
			                          BS(sesso),"");

	 		    campo="XXB"+Util.formNum(2,dataNascita);
	 		    // A zero BI at the birth-date position counts as missing. Any other value must
	 		    // pass Util.controlloData, or it gives 1015.
	 		    if(BI(dataNascita)==0)
	 					rc=d.DIA(rc,CODWARNING,CFbusta,"1016",campo,"","");

	 		    campo="XXB"+Util.formNum(2,dataNascita);
	 		    if(BI(dataNascita)!=0 &&
	 		       !Util.controlloData(BS(dataNascita)))
	 					rc=d.DIA(rc,CODWARNING,CFbusta,"1015",campo,
	                  BS(dataNascita),"");

		       campo="XXB"+Util.formNum(2,comune);
		       if(BS(comune).trim().length()==0)
		                rc=d.DIA(rc,CODWARNING,CFbusta,"1016",campo,"","");

		       campo="XXB"+Util.formNum(2,provincia);
		       // A blank province and EE pass. Any other value must pass
		       // Util.esisteProvinciaNascita, or it gives 1012.
		       if(BS(provincia).trim().length()!=0 &&
		          !BS(provincia).trim().equals("EE") &&
		       !Util.esisteProvinciaNascita(BS(provincia).trim()))
		            		      rc=d.DIA(rc,CODWARNING,CFbusta,"1012",campo,
		             BS(provincia),"");

		       controllaCongruenzaCF();
		}
       
		return rc;
	 }

	 private void controllaCongruenzaCF()
	  {
		 int rc=0;
		 
		 if(verificaAssistenza)
			 CODWARNING=16;
		 
		 // Only for a 16-character envelope code and a numeric 8-character field 15, read as
		 // ddMMyyyy.
		 if(BS(2).trim().length()==16 && BS(15).length()==8 && Util.isNumericoAssoluto(BS(15)))
		 {
	     	// BS(15) is split as ddMMyyyy, so 05031980 gives year 1980, month 3 and day 5. These
	     	// are passed along with positions 10, 12, 13, 14, 16 trimmed and 17.
	     	CF c=new CF(BS(10),BS(12),BS(13),
	     	            BS(15).substring(4,8),
	     	            Integer.parseInt(BS(15).substring(2,4)),
	     	            Integer.parseInt(BS(15).substring(0,2)),
	     	            BS(14),
	     	            BS(16).trim(),
	     	            BS(17));
	     	// getCfCodiceRitorno 1-4 gives 1013 on XXB10, 5 gives 1385 on XXB12 and 6 gives 1383
	     	// on XXB13. 7 and 8 give 1384 on XXB15 and XXB14, 10 gives 1386 on XXB16 and 11 gives
	     	// 1387 on XXB17. 0, 9 and any other value give nothing.
	     	if(c.getCfCodiceRitorno()>0 && c.getCfCodiceRitorno()<5)
	     		rc=d.DIA(rc,CODWARNING,codFiscDichiarante,
	     			     "1013",
	     			     "XXB10",
	     			     "","");
	     	if(c.getCfCodiceRitorno()==5)
	     		rc=d.DIA(rc,CODWARNING,codFiscDichiarante,
	     			     "1385",
	     			     "XXB12",
	     			     "","");
	     	if(c.getCfCodiceRitorno()==6)
	     		rc=d.DIA(rc,CODWARNING,codFiscDichiarante,
	     			     "1383",
	     			     "XXB13",
	     			     "","");
	     	if(c.getCfCodiceRitorno()==7)
	     		rc=d.DIA(rc,CODWARNING,codFiscDichiarante,
	     			     "1384",
	     			     "XXB15",
	     			     "","");
	     	if(c.getCfCodiceRitorno()==8)
	     		rc=d.DIA(rc,CODWARNING,codFiscDichiarante,
	     			     "1384",
	     			     "XXB14",
	     			     "","");
	     	if(c.getCfCodiceRitorno()==10)
	     		rc=d.DIA(rc,CODWARNING,codFiscDichiarante,
	     			     "1386",
	     			     "XXB16",
	     			     "","");
	     	if(c.getCfCodiceRitorno()==11)
	     		rc=d.DIA(rc,CODWARNING,codFiscDichiarante,
	     			     "1387",
	     			     "XXB17",
	     			     "","");
		 }
	  }

	 /**
	 * Inizializza le costanti di controllo utilizzate dalla maschera
	 * @param quadroDaLiquidare
	 * @param tipo_fornitore
	 */
	protected void impostaCostanti(String quadroDaLiquidare,int tipo_fornitore)
	 {
	    // ASSISTENZA mirrors verificaAssistenza on every call, so it can also turn back to false.
	    if(verificaAssistenza)
	       d.getInf().ASSISTENZA=true;
	    else
	       d.getInf().ASSISTENZA=false;
	    
	    d.azzeraRC();

	    // 16 for confirmation and incoherent-data codes, 4 for control warnings. The first two are
	    // copied into codGravConferma and codGravDatiIncoerenti.
	    d.getInf().CONFERMA=16;
	    d.getInf().BLOCCANTE_NO_BP=16;
	    d.getInf().WARNING_CONTROLLI=4;
	    
	    codGravConferma=d.getInf().CONFERMA;
	    codGravDatiIncoerenti=d.getInf().BLOCCANTE_NO_BP;
	    codFiscDichiarante=BS(2).trim();
	    
	 }
	 
    public void updateAnno()
    {
       // ANNO is a two-digit year: 13 gives presentation year 2013 and reference year 2012. A
       // non-numeric ANNO throws NumberFormatException.
       d.getInf().ANNO_PRESENTAZIONE=2000+Integer.parseInt(ANNO);
       d.getInf().ANNO_RIFERIMENTO=d.getInf().ANNO_PRESENTAZIONE-1;
    }
    
    public void resetSezioneIntermediario(RecordParser recordB, String[] datiIntermediario)
	{

	}
	
	public void riempiControlli() throws FileNotFoundException, IOException
	{
		// Passes 3 together with TIPO_MODELLO and ANNO to BaseTelem.
		BaseTelem.getInstance().riempiControlli(3,TIPO_MODELLO,ANNO);
	}
}
