package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.liquidatori.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2014.PrevidenzaComplementare;
import it.zallavo.entrate.sco.resources.v1.RecordParser;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiProspettoLiquidazione;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiQuadroC;

public class Modello73014 extends ModelloLiquidazione implements Assistenza { 
    
	ContenutoDocumento doc;               	// documento
    DatiQuadroC        datiQuadroC;         // calcola dati quadro C
	DatiProspettoLiquidazione datiProspetto;		// calcola dati prospetto liquidazione
	
    
    ///////////////////////////////////////////////////////////
    
	/** restiruisce codice campo presente su file campi/assistenza.
	 * tipicamente il campo 01 sarà codificato come "XXB01",
	 * i campi da 100 a 199 come "XXXnn",
	 * i campi da 200 in su come "XXYnn" 
	 **/
	 private String restituisciCodiceCampo(int codiceCampo)   
	 {
		 // Codes below 100 keep their value in two digits, for example 7 becomes "XXB07".
		 if(codiceCampo<100) return "XXB"+Util.formNum(2,codiceCampo);
		 // For example, 134 becomes "XXX34".
		 if(codiceCampo>=100 && codiceCampo<200) return "XXX"+Util.formNum(2,codiceCampo-100);
		 // For example, 215 becomes "XXY15".
		 return "XXY"+Util.formNum(2,codiceCampo-200);
	 }
			
			
		////////////////////////////////////////////////////////////////////
	 /** Verifica se almeno un campo esito del prospetto di liquidazione è valorizzato **/
	   private boolean sonoPresentiEsiti() {
		   // Each entry is a three-digit row followed by a three-digit column. The list covers
		   // rows 091-102 and 111-122, and column 005 appears only on some rows.
		   String campiEsiti[] = {
				   "091005","091007","092005","092007","093005","093007","094007","095007","096007","097007","098007","099005","099007","100007","101007","102007",
				   "111005","111007","112005","112007","113005","113007","114007","115007","116007","117007","118007","119005","119007","120007","121007","122007"};
		   for(int i=0; i<campiEsiti.length; i++) {
			   // Only a strictly positive value counts as an outcome. Zero or negative values are
			   // treated as absent.
			   if(L("PL"+campiEsiti[i]+"00000001")>0) return true;
		   }
		   return false;
	   	}

// calcola il totale della colonna richiesta sulle righe 21-33 e 41-44
// del prospetto PL (saldo) o PR
	private float totDetrCred(String colonna, boolean isSaldo) {
		float tot = 0;
		String prospetto = isSaldo?"PL":"PR";
		// This covers rows 021-033 and then 041-044 inclusive, so rows 034-040 are not added. A
		// key looks like "PL" + "021" + colonna + "00000001".
		for (int i = 21; i <= 33; i++) {
			String riga = Util.formNum(3, i);
			tot += F(prospetto + riga + colonna + "00000001");
		}
		for (int i = 41; i <= 44; i++) {
			String riga = Util.formNum(3, i);
			tot += F(prospetto + riga + colonna + "00000001");
		}
		return tot;
	}
	
	
	/**  restituisce true se a e b hanno lo stesso valore */ 
     public boolean XOR(boolean a, boolean b) {
			  if ((!a && !b) || (a && b)) {
				  return true;
			  } else 
			      return false;
		}	     
		
     
     
     
///////////////////////////////////////////////////
	/**  non esegue alcuna operazione 
	 * @param recordB */
	public void resetSezioneIntermediario(RecordParser recordB, String[] datiIntermediario)
	{
	}	
	     
//////////////////////////////////////////////////////////////////
	/** controlla la deduzione per abitazione principale PL012
		@param colonna colonna di riferimento [001-002]
		**/
	private int liquidaPL_DeduzioneAbitazionePrincipale(String colonna)
	{
		int rc = 0;
	    String cf_dic = BS("Codice fiscale del soggetto dichiarante");    

    	// Column 001 reads properties from BD and compares with XN. Any other column uses BC and
    	// YN.
    	String quadro    = colonna.equals("001")? "BD": "BC";
    	String quadroPL  = colonna.equals("001")?"XN":"YN";
    	int ctr = 0;
    	double comodo = 0;
        int numMaxMod = doc.dich.maxModuliDaQuadro(quadro); 
		for(int indmod=1; indmod<=numMaxMod; indmod++)
		{	String mioModello = Util.formNum(8,indmod);
			// Only rows 001-008 are examined, and rows absent from a module are skipped.
			for(int indriga=1; indriga<=8; indriga++)
                       {	String miaRiga = Util.formNum(3,indriga);
				if(!doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello))continue;
				// Only use codes 1, 5 and 6 contribute to the deduction.
				if(L(quadro+miaRiga+"002"+mioModello)==1 || L(quadro+miaRiga+"002"+mioModello)==5 || L(quadro+miaRiga+"002"+mioModello)==6)
				{	comodo += L(quadro+miaRiga+"001"+mioModello)*(D(quadro+miaRiga+"003"+mioModello)/365d)* (D(quadro+miaRiga+"004"+mioModello)/100d);
					// ctr counts contributing rows and serves as a tolerance of one unit per row
					// against rounding.
					ctr++;
				}
			}
		}
		String codice = "PL012"+colonna+"00000001";
		// The calculation is rounded to whole units before any comparison.
		comodo = Math.round(comodo);
		// The calculated deduction is never lower than column 001 of row 012 in XN (column 001) or
		// YN (other columns).
		if( comodo< L(quadroPL+"012001"+"00000001") )comodo = L(quadroPL+"012001"+"00000001");
    	if(D(codice) > D("PL012"+colonna+"00000001"))
				{    
    				rc = d.DIA(rc,d.getInf().BLOCCANTE_NO_BP,cf_dic,"1377",codice,S(codice),D("PL012"+colonna+"00000001"));
				}
				else if(D(codice) > comodo+ctr)
				{  
					// Blocking message 1027 is raised when the declared amount exceeds the rounded
					// calculation by more than one unit per contributing row. For example, with
					// comodo 249 and ctr 1, anything above 250 is flagged.
					rc = d.DIA(rc,d.getInf().BLOCCANTE_NO_BP,cf_dic,"1027",codice,S(codice),comodo);
				}
				else if(Math.abs(D(codice)-D(quadroPL+"012001"+"00000001"))> ctr+1)
				{
					// Only "PL012" plus the column is passed here, without the module suffix.
					rc = d.DIA(rc,d.getInf().CONFERMA,cf_dic,"1018",codice.substring(0, 8),S(codice),D(quadroPL+"012001"+"00000001"));
				}
		return rc;
	}

	
////////////////////////////////////////////////////////////////////
	/**  Liquida oneri  
	 *  @param colonna per quale colonna si chiede la liquidazione prospetto liquidaizone e    quadri A/B
	 **/
	private void aggiornaOneri(String colonna)
	{
    	float comodo    =0;
    	float comodo30  =0;
    	float comodo2   =0;
    	float comodo10  =0;
    	String mod1="00000001";
		String quadro;	//'ED' O 'EC'
		String messag;	//'ND' O 'NC'

		if(colonna.equals("001")) {
			 quadro= "ED";
			 messag= "ND";
		} else {
			quadro= "EC";
			messag= "NC";			
		}
		
		// With no E section nothing is capped and PrevidenzaComplementare is not run.
		if(!doc.esisteQuadro(quadro))return;
        int numMaxModE = doc.dich.maxModuliDaQuadro(quadro);

        //
        //  CALCOLO I LIMITI SUL REDDITO DI RIFERIMENTO
        //
		long redditoRiferimentoAgevolazioni = datiProspetto.calcRedditoRiferimento(colonna,true);
        // These are the limits on the reference income: 30%, 2%, and 10% capped at 70000. For
        // example, an income of 50000 gives 15000, 1000 and 5000. An income of 800000 gives a 10%
        // value of 80000, which the cap turns into 70000.
        comodo30 =  redditoRiferimentoAgevolazioni*0.30f;
        comodo2  =  redditoRiferimentoAgevolazioni*0.02f;
        comodo10 =  redditoRiferimentoAgevolazioni*0.10f;
        comodo10 = Math.min(comodo10, 70000);

        
        comodo = 
            F("PL001"+colonna+"00000001")+ F("PL002"+colonna+"00000001");
        // Row 011 may not exceed PL rows 001 plus 002. When it does, it is lowered to that sum and
        // flag E95 is set.
        if (D(quadro+"011001"+"00000001") > comodo)
        {
        	inserisciCampo(quadro+"011001"+"00000001", comodo);
            inserisciCampo(messag+"E95"+"001"+mod1,1);
        }
		
		// Row 015 is zeroed only when the reference income is strictly above 40000. Exactly 40000
		// keeps the value.
		if (L(quadro+"015001"+"00000001") >0 && redditoRiferimentoAgevolazioni>40000){
			inserisciCampo(quadro+"015001"+"00000001", 0);
	        inserisciCampo(messag+"E32"+"001"+mod1,1);
		}

       // calcolo limite validi per tutti i moduli modello
    	for(int indmod=1; indmod<=numMaxModE; indmod++)
        {	String mioModello = Util.formNum(8,indmod);
            // righe 17-19: codici 24, 27, 28
            for(int indriga=17; indriga<=19; indriga++)
            {	String miaRiga = Util.formNum(3,indriga);
                // Codes 24 and 28 are capped at 30% and code 27 at 2%. Every cap sets its flag on
                // module 1, even when the row is in a later module.
                if(D(quadro+miaRiga+"001"+mioModello)==24 && D(quadro+miaRiga+"002"+mioModello)>comodo30)
                {
                    inserisciCampo(quadro+miaRiga+"002"+mioModello, comodo30);
                    inserisciCampo(messag+"E31"+"001"+mod1,1);
                }
                if(D(quadro+miaRiga+"001"+mioModello)==27 && D(quadro+miaRiga+"002"+mioModello)>comodo2)
                {
                    inserisciCampo(quadro+miaRiga+"002"+mioModello, comodo2);
                    inserisciCampo(messag+"E34"+"001"+mod1,1);
                }
                if(D(quadro+miaRiga+"001"+mioModello)==28 && D(quadro+miaRiga+"002"+mioModello)>comodo30)
                {
                    inserisciCampo(quadro+miaRiga+"002"+mioModello, comodo30);
                    inserisciCampo(messag+"E35"+"001"+mod1,1);
                }
            }
            // riga 026: codici 2 e 3
            String miaRiga = "026";
            // On row 026, code 2 is capped at 2% and code 3 at 10% with a ceiling of 70000.
            if(D(quadro+miaRiga+"001"+mioModello)==2 && D(quadro+miaRiga+"002"+mioModello)>comodo2)
            {
                inserisciCampo(quadro+miaRiga+"002"+mioModello, comodo2);
                inserisciCampo(messag+"E38"+"001"+mod1,1);
            }
            if(D(quadro+miaRiga+"001"+mioModello)==3 && D(quadro+miaRiga+"002"+mioModello)>comodo10)
            {
                inserisciCampo(quadro+miaRiga+"002"+mioModello, comodo10);
                inserisciCampo(messag+"E39"+"001"+mod1,1);
            }
        }
    	String quadroC = quadro.equals("ED")? "CD" : "CC";
    	long redditoComplessivo = L("PL011"+colonna+"00000001");
    	boolean LSU_concorre=datiProspetto.lsuConcorre(colonna,datiQuadroC.calcTotaleRedditiLsu(quadroC));
    	PrevidenzaComplementare pc = new PrevidenzaComplementare(d, doc, quadro, 27, redditoComplessivo, 
    			L("PL012"+colonna+"00000001"),BI("Casella Soggetto fiscalmente a carico di altri"),
    			quadroC, 1, 3, LSU_concorre,4);
    	// This runs after the caps above, so any E row it reads already holds the capped amount.
    	pc.liquida();
	}
    
    
///////////////////////////////////////////////////
    /**  scrive i messaggi del prospetto di liquidazione  
     *  @param colonna per quale colonna si chiede la liquidazione prospetto liquidaizone e quadri A/B
    **/     
    private void liquidaPLscriviMessaggi(String colonna)
    {
    	float comodo=0;     
    	String mod1="00000001";
    	String mod2="00000002";
		String quadroA;
		String quadroB;
		String quadroE;
		String quadroG;
		String pannelloE;
		String messag;
		// Column 001 uses the D sections and panel JE. Any other column uses the C sections and
		// panel LE.
		if(colonna.equals("001")) {
			quadroA= "AD";
			quadroB= "BD";
			quadroE= "ED";
			quadroG= "GD";
			pannelloE="JE";
			messag= "ND";
		} else {
			quadroA= "AC";
			quadroB= "BC";
			quadroE= "EC";
			quadroG= "GC";
			pannelloE="LE";
			messag= "NC";			
		}
    	// ---  E29 - somma dei campi 001001, 001002 e 002001 del pannello E > 0
    	comodo = F(pannelloE+"001001"+mod1) + F(pannelloE+"001002"+mod1) + F(pannelloE+"002001"+mod1);
        if(comodo >0)
        {   inserisciCampo(messag+"E29"+"001"+mod1,1);  }

    	//  --- E36 - codice 29 nel rigo 017 del quadro E e campo 017002 del pannello E > 0
    	if(F(quadroE+"017001"+mod1) == 29 && F(pannelloE+"017002"+mod1) > 0)
        {   inserisciCampo(messag+"E36"+"001"+mod1,1);  }
    
    	// --- E40 - rigo 021 del pannello E compilato
    	if( F(pannelloE+"021001"+mod1) > 0)
        {   inserisciCampo(messag+"E40"+"001"+mod1,1);  }

    	// --- E30 - PL136001 compilato: un quarto dell'importo
    	if(F("PL136001"+mod1) > 0)
        {	comodo = Math.round(F("PL136001"+mod1)/4);
    		inserisciCampo(messag+"E30"+"001"+mod1,comodo);  }   
   
    	// --- E91 - rigo 004 del quadro E
    	if(F(quadroE+"004"+"000"+mod1) >0)
        {	comodo = Math.round(F(quadroE+"004"+"001"+mod1)/4);
    		inserisciCampo(messag+"E91"+"001"+mod1,comodo);  
        }
    	// --- E92 - rigo 005 del quadro E
    	if(F(quadroE+"005"+"000"+mod1) >0)
        {	comodo = Math.round(F(quadroE+"005"+"001"+mod1)/4);
    		inserisciCampo(messag+"E92"+"001"+mod1,comodo);  
        }
    	// --- E93 - rigo 006 del quadro E, modulo 1
    	if(F(quadroE+"006"+"000"+mod1) >0)
        {	comodo = Math.round(F(quadroE+"006"+"001"+mod1)/4);
    		inserisciCampo(messag+"E93"+"001"+mod1,comodo);  
        }
    	// --- E94 - rigo 006 del quadro E, modulo 2
    	if(F(quadroE+"006"+"000"+mod2) >0)
        {	comodo = Math.round(F(quadroE+"006"+"001"+mod2)/4);
    		inserisciCampo(messag+"E94"+"001"+mod2,comodo);  
        }
		
        // ---  G01 - colonna 003 del rigo 001 maggiore della somma delle colonne 001 e 002
    	comodo = F(quadroG+"001"+"001"+mod1) + F(quadroG+"001"+"002"+mod1);
    	if(F(quadroG+"001"+"003"+mod1) > comodo)
        {   inserisciCampo(messag+"G01"+"001"+mod1,1);  }
    	
        // --- G91 - colonna 002 del rigo 007 maggiore della colonna 001
    	if( F(quadroG+"007"+"002"+mod1) > F(quadroG+"007"+"001"+mod1))
        {   inserisciCampo(messag+"G91"+"001"+mod1,1);  }

        // --- G15 - colonna 003 del rigo 008 maggiore della somma delle colonne 001 e 002
    	comodo = F(quadroG+"008"+"001"+mod1) + F(quadroG+"008"+"002"+mod1);
    	if(F(quadroG+"008"+"003"+mod1) > comodo)
        {   inserisciCampo(messag+"G15"+"001"+mod1,1);  }

    	//  --- L06 - PL151001 > 0 e FD006007 > 0
    	if(colonna.equals("001")) {
    		if(F("PL151001"+mod1) > 0 && F("FD006007"+mod1) > 0)
    		{   inserisciCampo(messag+"L06"+"001"+mod1,1);  }
    	
    		// --- L07 - PL151001 == 0 e FD006007 > 0
    	    if(F("PL151001"+mod1) == 0 && F("FD006007"+mod1) > 0)
    	    {   inserisciCampo(messag+"L07"+"001"+mod1,1);  }
    	}

    	//    ---  B03, B04, B05
    	int rc=0;
    	int numMaxMod = dich.maxModuliDaQuadro(quadroA); 
        numMaxMod = dich.maxModuliDaQuadro(quadroB); 
        for(int indmod=1; indmod<= numMaxMod; indmod++)
        {	String mioModello = Util.formNum(8,indmod);
        	// Rows 001-010 of section B are scanned. Each message is written once as a flag on
        	// module 1, however many rows match.
        	for(int indriga=1; indriga<=10; indriga++)
            {	
        		String miaRiga = Util.formNum(3,indriga);
                String quadroRiga = quadroB+miaRiga;
                        
                if(!dich.esisteQuadroRigaModello(quadroRiga+mioModello)) continue;
            	long utilizzo      = L(quadroRiga+"002"+mioModello);
            	long canoneLoc     = L(quadroRiga+"005"+mioModello);
            	long casiPart      = L(quadroRiga+"007"+mioModello);
            	long riscAffitti   = L(quadroRiga+"008"+mioModello);
            	long cedolareSecca = L(quadroRiga+"002"+mioModello);
            
            	// ---   B03 - utilizzo 8
            	if(utilizzo == 8)
            	{   inserisciCampo(messag+"B03"+"001"+mod1,1);   }
                        
            	//  ---  B04 - casi particolari 6
            	if(casiPart == 6)
            	{   inserisciCampo(messag+"B04"+"001"+mod1,1);   }
                        
            	// ---   B05 - utilizzo 14 o 15 senza cedolare secca
            	if((utilizzo == 14 || utilizzo == 15) && cedolareSecca == 0)
            	{   inserisciCampo(messag+"B05"+"001"+mod1,1);   }
            }
        }
    }
   		

    
//////////////////////////////////////////////////////////////   	
    /** controlla se esistono campi integrativi FM001 valorizzati
     * output: true se almeno un campo è valorizzato
     **/
    
    private boolean esistonoCampiIntegrativi()
    { 	
    	// colonne numeriche
    	int[] campiNumerici= {131,132,133,134,135,136,137,138,140,142,143,144,145,146,147,148,149,150,151,152,153,154,155};
    	// colonne alfanumeriche
    	int[] campiAlfaNumerici={139,141};
    	String col="";
    	for(int i=0; i<campiNumerici.length; i++) {
    		col=Util.formNum(3,campiNumerici[i]);
    		// A read that throws is counted as a filled field, so the method then reports that
    		// integrative fields exist.
    		try { 
	    		// Any nonzero value, negative included, counts as filled.
	    		if(L("FM001"+col+"00000001")==0) {
	    			continue;
	    		} else return true;
    		} catch (Exception e) { return true; }
    	}
    	for(int i=0; i<campiAlfaNumerici.length; i++) {
    		col=Util.formNum(3,campiAlfaNumerici[i]);
    		// An alphanumeric field counts as empty only when it reads exactly "0".
    		if(!S("FM001"+col+"00000001").equals("0")) {
    			return true;
    		}
    	}
    	return false;
    }
    
    
//////////////////////////////////////////////////////////
	/** controlla limiti e inserisce inciso se errore blocante DIA
	 * @param rc
	 * @param campoOnere  stringa di campi
	 * @param importoOnere  il valore dell'onere
	 * @param limite il limite massimo di deduzione
	 * @param codiceOnere  codice onere
	 * @return  rc
	 */
	
	private int controllaLimiteOnere(int rc, String[] campoOnere, float[] importoOnere, float limite, int codiceOnere)
	{
	     // codiceOnere indexes both arrays, so it must be a valid index into each.
	     if(importoOnere[codiceOnere] > limite)
		 rc = d.DIA(rc,16,codFiscDichiarante,"1027",campoOnere[codiceOnere],importoOnere[codiceOnere],limite);
	    return rc;
	}
	
//////////////////////////////////////////////////////////////////
	/** controlla riporto 
		@param rigaPL riga PL
	    @param colPL colonna PL
		@param colFM colonna FM 
		@param rc return code
		@return rc
	**/
	
	private int controllaRiporto(int rigaPL, int colPL, int colFM, int rc)
	{
		// For example, rigaPL 21 and colPL 1 give "PL021001" + "00000001", which is compared with
		// FM001 at column colFM.
		String codice = "PL"+Util.formNum(3,rigaPL)+ Util.formNum(3,colPL)+ "00000001";
		long dichiarato = L(codice);
		long calcolato = L("FM001"+Util.formNum(3,colFM)+"00000001");
		if(dichiarato!=calcolato) rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante, "2632",codice,dichiarato,calcolato );
	    return rc;
	}
	
/////////////////////////////////////////////////////////
	/** controlla un campo calcolato come long 
		@param rc
		@param codiceCampo
		@param calcolato
		@return rc
	**/
	
	private int controllaCalcolato(int rc, String codiceCampo, long calcolato)
	{
		long dichiarato = L(codiceCampo);
		if(dichiarato!=calcolato) rc = d.DIA(rc,codGravConferma,codFiscDichiarante, "1018",codiceCampo,dichiarato,calcolato );
	    return rc;
	}

/////////////////////////////////////////////////////////
	/** controlla un campo calcolato come alfanumerico
		@param rc
		@param codiceCampo
		@param calcolato
		@param codErr
	@return rc**/
	private int controllaCalcolato(int rc, String codiceCampo, String calcolato, String codErr)
	{
		String dichiarato = S(codiceCampo).trim();
		// An unfilled field reads as "0"; mapping it to the empty string lets it match a
		// calculated value of "".
		if(dichiarato.equals("0")) dichiarato = "";
		if(!dichiarato.equals( calcolato)) rc = d.DIA(rc,codGravConferma,codFiscDichiarante, codErr,codiceCampo,dichiarato,calcolato );
	    return rc;
	}

	//////////////////////////////////////////////////////
	/*** controlla un campo calcolato come int
			@param rc
			@param codiceCampo
			@param calcolato
			@param codErr
		@return rc**/
		private int controllaCalcolato(int rc, String codiceCampo, int calcolato, String codErr)
		{
			int dichiarato = I(codiceCampo);
			if(dichiarato!=calcolato) rc = d.DIA(rc,codGravConferma,codFiscDichiarante, codErr,codiceCampo,dichiarato,calcolato );
		    return rc;
		}
			
	
	///////////////////////////////////////////////////////
	/** controlla la presenza di campo da parte di piu moduli, 
	 * ad esempio se modulo1 ha il campo, lo devono avere 
	 * anche gli altri moduli
		@param rc
		@param codiceCampo
		@param codErr
	@return rc**/
	
	private int controllaCampi(int rc, String[] codiceCampo, String codErr)
	{
		int nCampi = 0;
		for(int i=0; i<codiceCampo.length; i++ ) {
			if(dich.esisteCampo(codiceCampo[i]))
				nCampi++;
		}
		// A message is raised only when some of the fields exist but not all. None or all passes,
		// and an empty array never reaches codiceCampo[0].
		if(nCampi!=0 && nCampi!=codiceCampo.length)
           rc = d.DIA(rc,16,codFiscDichiarante, codErr,codiceCampo[0],"","");
		return rc;
	}
	
}
