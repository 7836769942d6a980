package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class QuadroSG extends Quadri770 {

	/** Costruttore. Inizalizza gli attributi del modulo
	 * 
	 * @param codFiscDichiarante
	 * @param codGravDatiIncoerenti
	 * @param dich
	 * @param recordA
	 * @param recordB
	 * @param codGravConferma
	 * @param d
	 * @param assistenza
	 * @param controlli
	 * @param codErrore */
	public QuadroSG(String codFiscDichiarante,int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA,
			RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore) {
		
		super(codFiscDichiarante,codGravDatiIncoerenti,dich, recordA, recordB, codGravConferma,d,assistenza,controlli,codErrore);
	}

	/** Effettua i controlli del quadro SG
	 * 
	 * @param modulo : modulo da elaborare
	 * @param varGlob : totali globali
	 * @return codice di ritorno elaborazione : 0 o codice di errore */
	public int liquidaComponente(String modulo, Globali varGlob) {
		int rc = 0;
		String quadro = "SG";
		String riga = "";
		
		// Controllo codice fiscale diverso da quello del committente
	    rc = Util.aggRc(rc,confrontaCF(quadro,modulo,"","001001")); 
	    
	    // Elabora campi del record 
	    for (int indriga = 2; indriga <= 10; indriga++) {
		    riga = Util.formNum(3, indriga);
		    // riga esiste nel modulo
		    if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {		    	
		    rc = Util.aggRc(rc, liquidaSGSommeAssoggettateRitenutaTitoloAcconto(quadro, indriga, modulo));
		    }
	    }
	    
	    for (int indriga = 11; indriga <= 17; indriga++) {
		    riga = Util.formNum(3, indriga);
		    if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
		    	rc = Util.aggRc(rc, liquidaSGSezioniMassa(quadro, indriga, modulo));
		    }
	    }
	    
		// The residual credit is field 018 plus field 019; field 020 may not exceed it by more
		// than 0.1, a tolerance for decimal rounding.
		double creditoF24 = D(quadro+"019001"+modulo) +  D(quadro+"018001"+modulo); 
		if (D(quadro+"020001"+modulo) > (creditoF24 + 0.1 )) { 
	    	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6448", quadro+"020001"+modulo,S(quadro+"020001"+modulo),creditoF24,"","");
	    }
		
		if (D(quadro+"021002"+modulo) > (D(quadro+"021001"+modulo) + 0.1 )) {
	    	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6448", quadro+"021002"+modulo,S(quadro+"021002"+modulo),S(quadro+"021001"+modulo),"","");
	    }
	    
		// Example: 018=500, 019=300, 020=200, 021002=100 gives 500.00 as the expected value of
		// field 022.
		double creditoTotRes = Util.arrotondaDecimali(D(quadro+"018001"+modulo) +  D(quadro+"019001"+modulo) - D(quadro+"020001"+modulo)- D(quadro+"021002"+modulo),2);
		double campo22 = D(quadro+"022001"+modulo);
		String sommatoriaCampi = "SG018001+SG019001-SG020001-SG021002";
	  	// A zero or negative residual means field 022 must be exactly 0; any other value raises
	  	// 6450 with the confirmation severity.
	  	if (creditoTotRes <= 0) {
	  		creditoTotRes = 0 ;
	  		if(D(quadro+"022001"+modulo) != creditoTotRes) {
	  			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6450", quadro+"022001"+modulo,S(quadro+"022001"+modulo),creditoTotRes,"","");
	  		}
	  	// Tronca credito residuo  
		} else {
			// A null from tronca means field 022 is accepted; otherwise limiti holds the accepted
			// bounds, reported as one value when both are equal.
			double[] limiti = tronca(modulo, campo22,sommatoriaCampi);   
			if (limiti != null){
				if (limiti[0] == limiti[1]) {
					rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6450",quadro+"022001"+modulo,campo22,limiti[0],"","");
				}
				else {
					rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6450",quadro+"022001"+modulo,campo22,limiti[0],limiti[1],"");
				}
			}		
		}
		
		double calcolato = 0;
	  	// quadroSG,quadroRiga, campo 23  
		calcolato = Util.arrotondaDecimali(D(quadro+"023001"+modulo) * 0.0045,2);
	    if(Util.isDiffMaggioreDi1(D(quadro+"023002"+modulo),calcolato)) {
	    	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6228", quadro+"023002"+modulo,D(quadro+"023002"+modulo),calcolato,"","");
	    }

		// Popola la struttura globali.dati
	    varGlob.scriviImporto("quadroSG", 1.0);
		return rc;
	}
	
	 /** Effettua i controlli della riga di riepilogo delle somme assoggettate a ritenuta a titolo di acconto
	  * 
	 * @param quadro : quadro da elaborare
	 * @param indriga : riga da elaborare
	 * @param modulo : modulo da elaborare
	 * @return codice di ritorno elaborazione : 0 o codice di errore */
	
	private int liquidaSGSommeAssoggettateRitenutaTitoloAcconto(String quadro, int indriga, String modulo) {
			int rc = 0;

		    // Valorizza quadro e sezione 
		    String riga = Util.formNum(3, indriga);
		    String quadroRiga = quadro + riga;
		    
		  //Controlla esistenza campo 001
			if (!dich.esisteCampo(quadro, riga, "001", modulo)) { // campo001 
				rc = d.DIA(rc, CODGRAV, codFiscDichiarante, "6348",quadroRiga +"001"+modulo,"","", "","");
			}
			//  Controlla esistenza campo 002
			if (!dich.esisteCampo(quadro, riga, "002", modulo)) { // campo002 
				rc = d.DIA(rc, CODGRAV, codFiscDichiarante, "6348",quadroRiga +"002"+modulo,"","", "","");
			}
	       	   	   
		     // Controllo campi con data (campo005)
		     if(S(quadroRiga +"001"+modulo).trim().length() == 16) {
		    	int giorno = 0; int mese = 0; String anno = "";
		     	// Estrae i dati dal campo005
				String data = S(quadroRiga +"005"+modulo);
				// A date of "0" leaves day and month at 0 and the year empty; otherwise the first
				// eight characters are read as DDMMYYYY, so a shorter non-zero value throws
				// StringIndexOutOfBoundsException.
				if(!data.equals("0")) {
					giorno = Integer.parseInt(data.substring(0, 2));
					mese = Integer.parseInt(data.substring(2, 4));
					anno = data.substring(4, 8); 
				}
				
				CF c = new CF (S(quadroRiga +"001"+modulo),S(quadroRiga +"002"+modulo),S(quadroRiga +"003"+modulo),anno,mese,giorno,S(quadroRiga +"004"+modulo));
				// CF return codes 5, 6 and 7 point at fields 002, 003 and 005 respectively.
				if (c.getCfCodiceRitorno() == 5) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6119",quadroRiga +"002"+modulo,S(quadroRiga +"002"+modulo), "","","");
				}
				if (c.getCfCodiceRitorno() == 6) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6120",quadroRiga +"003"+modulo,S(quadroRiga +"003"+modulo), "","","");
				}
				if (c.getCfCodiceRitorno() == 7) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6121",quadroRiga +"005"+modulo,S(quadroRiga +"005"+modulo), "","","");
				}	
			
				if (!dich.esisteCampo(quadro, riga, "003", modulo)) // campo 003 
				{
					rc = d.DIA(rc, CODGRAV, codFiscDichiarante, "6348",quadroRiga +"003"+modulo,"","", "","");
				}
				if (!dich.esisteCampo(quadro, riga, "004", modulo)) // campo 004 
				{
					rc = d.DIA(rc, CODGRAV, codFiscDichiarante, "6348",quadroRiga +"004"+modulo,"","", "","");
				}			
				if (!dich.esisteCampo(quadro, riga, "005", modulo)) // campo 005 
				{
					rc = d.DIA(rc, CODGRAV, codFiscDichiarante, "6348",quadroRiga +"005"+modulo,"","", "","");
				}				
				if (!dich.esisteCampo(quadro, riga, "006", modulo)) // campo 006
				{
					rc = d.DIA(rc, CODGRAV, codFiscDichiarante, "6348",quadroRiga +"006"+modulo,"","", "","");
				}
		     } // fine trim(quadroRiga +"001"+modulo).length == 16)

		
			//campo 008 
			if (!dich.esisteCampo(quadro, riga, "008", modulo))  {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6447",quadroRiga + "008"+modulo,"","","","");
			}
		
		// Campo 010 obbligatorio se il campo 009 e' diverso da EE
			if (!dich.esisteCampo(quadro, riga, "010", modulo) && (!S(quadroRiga +"009"+modulo).equals("EE")))  {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6447", quadroRiga + "010"+modulo,"","","","");
			}
		
		// Campo 011							
			if (!dich.esisteCampo(quadro, riga, "011", modulo)) {
				rc = d.DIA(rc, CODGRAV, codFiscDichiarante, "6348", quadroRiga + "011"+modulo,"","","","");
			}
		
		// Campo 012							
			if (!dich.esisteCampo(quadro, riga, "012", modulo)) {
				rc = d.DIA(rc, CODGRAV, codFiscDichiarante, "6348", quadroRiga + "012"+modulo,"","","","");
			}
		// Controllo campo15 > campo13
		
			if ((D(quadroRiga +"015"+modulo) > (D(quadroRiga +"013"+modulo) + 0.1))) {
				rc = d.DIA(rc, CODGRAV, codFiscDichiarante, "6446", quadroRiga +"015"+modulo,"","","","");	
			}

		      
	return rc;
	    	  
	}// FINE METHOD
		
	/** Effettua i controlli delle sezioni da 11 a 17
	 * 
	* @param quadro : quadro da elaborare
	* @param indriga : riga da elaborare
	* @param modulo : modulo da elaborare
	* @return codice di ritorno elaborazione : 0 o codice di errore */			

	private int liquidaSGSezioniMassa(String quadro, int indriga, String modulo) {
			int rc = 0;
		    String quadroRiga = ""; String codCampo2 = ""; String codCampo3 = ""; String codCampo4 = "";	
		    
		    String riga = Util.formNum(3, indriga); 
		    quadroRiga = quadro + riga;
		    
		    // campi 001
		    if (!dich.esisteCampo(quadro, riga, "001", modulo)) // campo001 
		    {
		    	rc = d.DIA(rc, CODGRAV, codFiscDichiarante, "6348",quadroRiga +"001"+modulo,"","", "","");
		    }
			
		    // Estrae i dati dai campi 
		    codCampo2 = quadroRiga +"002"+modulo;
		    codCampo3 = quadroRiga +"003"+modulo;
		    codCampo4 = quadroRiga +"004"+modulo;
		    
			 double campo2 = D(codCampo2);
			 double campo3 = D(codCampo3);
			 double campo4 = D(codCampo4);		
			 			 
			// In rows 11 to 13 the values must not grow from field 002 to 003 to 004, each with a
			// tolerance of 0.1.
			if ((indriga >= 11 && indriga <= 13)) 
			{
				//Controlli campi numerici (cronologici)	
				if(campo3  > (campo2 + 0.1 )) { // campo3 maggiore di campo2
					rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6230", codCampo3, campo3,"","","");
				}
				if(campo4  > (campo3 + 0.1 )) { //  campo4 maggiore di campo3
					rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "6231", codCampo4, campo4,"","","");
				}
			}
						
			// Sezione 14 - Imposta sostitutiva
			if ((indriga  == 14)) { 

			//Controllo campi numerici  campo3 diverso da campo2 * 0.0045			
			double calcolato = 0;

				// In row 14 field 003 is expected to be 0.45% of field 002; example: 2000.00 gives
				// 9.00.
				calcolato  = Util.arrotondaDecimali(campo2 *0.0045,2);
				//discrepanza tra il valore dei campi
				if(Util.isDiffMaggioreDi1(campo3,calcolato)) {
						rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "6229", codCampo3,campo3,calcolato,"","");
				}

			} // fine sezione 14
		
				// Sezioni 15 - 17
			if ((indriga >= 15 && indriga <= 17))	{
				if(campo4  > (campo3 + 0.1 )) { // campo4 maggiore di campo3
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6217", codCampo4, campo4,"","","");
				}
			} // fine sezione 15 - 17				

			return rc;
}// FINE METHOD  
	

}
