package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.generale2012.CF;
import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S12;
import it.zallavo.entrate.sco.mod770.Modello77012;

/**
 * Classe che definisce l'oggetto Modello77S come estensione di Modello77012.
 */
public class Modello77S12 extends Modello77012 {
	private String cfDip = "";
	int numMaxRighi=0;
	 /** 
	   * Protocollo telematico attribuito al file 
	   */
	 long prot_telem = BL(85);
	/** 
	   * Progressivo dichiarazione all'interno del file 
	   */
	 long prog_dic_telem = BL(86);

	
	//	qui vado a validare i moduli DA
	 private int liquidaDA(String modulo) {

		// rc collects the outcome of every check through d.DIA and Util.aggRc, so one failing
		// check does not stop the ones after it.
		int rc = 0;
		// parseInt throws if modulo is not numeric; the checks below assume a module number that
		// is only digits.
		int modCorrente = Integer.parseInt(modulo);
		String colonna = "";
		String quadro = "DA";
		/***************** lettura CF dipendente se presente ********************/
		String cf = S(quadro + "001" + "001" + modulo);
		// A value of "0" means no employee CF was read, so cfDip stays empty and the diagnostics
		// carry no percipient code.
		if ( cf.equals("0") )  cfDip=""; else cfDip=cf;
		Dichiarazione77S12 dichS = (Dichiarazione77S12) dich;
		// The highest row number used by this quadro and module also bounds the AA annotation
		// search further down.
		numMaxRighi=dichS.maxRigaDaQuadroModulo(quadro,modulo);
		if ( controlli ) {   // comincio un controllo in fase di Validazione
			// Controllo che ogni modulo sia inserito subito dopo il precedente
			if (AI(7) <= 1 &&
					prot_telem == 0 &&
					prog_dic_telem == 0 &&
					modCorrente - 1 != varGlob.ricavaImporto("prevModDip")) rc = d.DIA(rc,
			          codGravDatiIncoerenti,
			          codFiscDichiarante,
			         "6347", // modulo inserito non dopo il precedente
			         "DX      " + modulo, modulo, "", "", cfDip);
			char tipoOp = dichS.operazione;
			// dati telematici presenti senza tipo operazione
			if ( (prot_telem != 0 || prog_dic_telem != 0) && tipoOp == ' ' )
			{
				rc = d.DIA(rc,
				          codGravDatiIncoerenti,
				          codFiscDichiarante,
				          "6100",  // valore non consentito per operazione
				          "DX      " + modulo,
				          "", "", "",cfDip);
			}
			// tipo operazione presente senza dati telematici
			if ( (prot_telem == 0 || prog_dic_telem == 0) && tipoOp != ' ' )
			{
				// A telematic operation type requires both the protocol and the progressive to be
				// non-zero; one zero value alone is enough to raise 6040.
				rc = d.DIA(rc,
				          codGravDatiIncoerenti,
				          codFiscDichiarante,
				          "6040",  // operazione non compatibile con i telematici
				          "DX      " + modulo,
				          "", "", "",cfDip);
			}
			String cfParteFissa = dichS.percipiente;
		    // The match between the fixed-part CF and the module CF is skipped only when both
		    // exceptions hold, field 010 is "Z1" and the declarant is 80078750587.
		    if (!S(quadro + "001" + "010"+ modulo).equals("Z1") || !codFiscDichiarante.equals("80078750587"))
		       { if (!cfParteFissa.equals(""))     // la parte fissa deve esserci
			    {
			    	if ( !cfParteFissa.equals(cfDip)) rc = d.DIA(rc,
			          codGravDatiIncoerenti,
			          codFiscDichiarante,
			          "6346", // congruenza cod.fisc.percipiente dic con quello presente in DA
			          "DX      " + modulo, cfParteFissa, "", "", cfDip);
			    } else rc = d.DIA(rc,
			          codGravDatiIncoerenti,
			          codFiscDichiarante,
			          "6149", // codice fiscale del dipendente mancante
			          "DX      " + modulo, "", "", "", cfDip);
		    }
		} // fine controlli
		// controlli con o senza Validatore, (assistenza)       
	    // Controllo il codice fiscale del dipendente per quadro e modulo

		rc = Util.aggRc(rc, confrontaCF(quadro, modulo, cfDip,"000000"));
		// For the declarant 80078750587 with DA001010 equal to "Z1", mandatory-field errors drop
		// to warnings; every other case keeps the incoherent-data severity.
		if ( S(quadro + "001" + "010"+ modulo).equals("Z1") && codFiscDichiarante.equals("80078750587") )
		{
		codErrore= CODWARNING;
		}
		else  codErrore=codGravDatiIncoerenti;
		/********************************************************************************/
		/****************************** CAMPI OBBLIGATORI *******************************/
		/********************************************************************************/
		if ( controlli ) {      // controllo obbligatori     
			rc = Util.aggRc(rc, campoObbligatorio(quadro,"001" , "001", modulo, cfDip, codErrore));
		} else {    // solo presenza nel file per controlli Assistenza
			if ( !dich.esisteCampo(quadro, "001", "001", modulo) ) rc = d.DIA(rc,
			   codErrore,
			   codFiscDichiarante,
			   "6505", // campo obbligatorio
			   quadro + "001" + "001" + modulo, "", "", "", cfDip);
		}
		// "Z1" in field 010 is accepted only for the declarant 80078750587; for any other
		// declarant it is rejected with 1012.
		if (S(quadro + "001" + "010"+ modulo).equals("Z1") && !codFiscDichiarante.equals("80078750587") ) rc = d.DIA(rc,
		       	   codGravDatiIncoerenti,
		       	   codFiscDichiarante,
		       	   "1012", // valore non ammesso
		       	   "DA001010" + modulo, "", "", "", cfDip);
		/************** (da 001002-006) CF e dati anagrafici percipiente **************/
		if (!Util.isNumericoAssoluto(cfDip) || ( Util.isNumericoAssoluto(cfDip) && !S(quadro+"001010"+modulo).equals("Z") ) )
	       {
	        for (int col = 2; col <= 6; col++) {
				colonna = Util.formNum(3, col);
				rc = Util.aggRc(rc, campoObbligatorio(quadro,"001" , colonna, modulo, cfDip, codGravDatiIncoerenti));
			}
			// verifica dei dati anagrafici rispetto al codice fiscale
			String riga006="001";
			String campoDA7= quadro + riga006 + "007" + modulo ;
			String campoDA5 =  quadro + riga006 + "005" + modulo ;
			// This local codErrore hides the field for the rest of this block, so the birth-data
			// checks use their own severity and leave the one set above unchanged.
			int codErrore=0;
			if (assistenza) 
				//solo in assistenza
				codErrore = codGravDatiIncoerenti;
			else
				// valore non congruente
				codErrore = codGravConferma;
			
		    // The CF is checked against the personal data only when field 007 is not "EE" or "0"
		    // and a birth date is given; field 005 must then be a full GGMMAAAA string, since
		    // substring(4,8) throws on a shorter one. For example, 15031980 gives day 15, month 3
		    // and year "1980".
		    if ( !S(campoDA7).trim().equals("EE") && !S(campoDA7).trim().equals("0") && L(campoDA5)> 0 )
	        {
				// la data (campo 005) e' nel formato GGMMAAAA
				CF c = new CF(S(quadro + riga006 + "001" + modulo),
				              S(quadro + riga006 + "002" + modulo),
				              S(quadro + riga006 + "003" + modulo),
				              S(quadro + riga006 + "005" + modulo).substring(4,8), // anno di nascita.
				              Integer.parseInt(S(quadro + riga006 + "005" + modulo).substring(2,4)),   // mese di nascita.
				              Integer.parseInt(S(quadro + riga006 + "005" + modulo).substring(0,2)),   // giorno di nascita.
				              S(quadro + riga006 + "004" + modulo)
				              );
				// Gestisco solamente i return code significativi
				if (c.getCfCodiceRitorno() == 5)
					rc = d.DIA(rc,
					           codErrore,
					           codFiscDichiarante,
					           "6119", // dato anagrafico non riconosciuto 
					           quadro + riga006 + "002" + modulo, S(quadro + riga006 + "002" + modulo), "", "", cfDip);
				// Only return codes 5, 6 and 7 produce a diagnostic; any other code from CF is
				// ignored here.
				if (c.getCfCodiceRitorno() == 6)
					rc = d.DIA(rc,
					           codErrore,
					           codFiscDichiarante,
					           "6120", // dato anagrafico non riconosciuto 
					           quadro + riga006 + "003" + modulo, S(quadro + riga006 + "003" + modulo), "", "", cfDip);
				if (c.getCfCodiceRitorno() == 7)
					rc = d.DIA(rc,
					           codErrore,
					           codFiscDichiarante,
					           "6121", // dato anagrafico non riconosciuto 
					           quadro + riga006 + "005" + modulo, S(quadro + riga006 + "004" + modulo), "", "", cfDip);
			}
		}
		/****************** se qdb e qdd per tipo  e natura non zeri ********************/
		//  se percipiente presente controllo se vi sono tributi dichiarati * QDB OR QDD ' 
		boolean esisteDB = dich.esisteQuadroModulo("DB" , modulo);
		boolean esisteDD = dich.esisteQuadroModulo("DD" , modulo);
		// The place-of-birth fields 012 to 014 are required only for a percipient not marked "Z"
		// whose DB001005 field exists and who has a DB or DD module.
		if ( !S(quadro + "001" + "010"+ modulo).equals("Z")  && dich.esisteCampo("DB001005" + modulo) && (esisteDB || esisteDD) )
		{
			for (int col = 12; col <=14; col++)
			{	colonna = Util.formNum(3, col);
				rc = Util.aggRc(rc, campoObbligatorio(quadro,"001" , colonna, modulo, cfDip, codGravConferma));
			}
		   // Controllo il codice comune_stato CAMPO DA.001.014
			if ( dich.esisteCampo(quadro + "001" + "014" + modulo)  )
			{ String codCat = S(quadro + "001" + "014" + modulo).trim();
				// The cadastral code must have exactly 4 characters before it is looked up in
				// ComuniProvincia; a wrong length gives 6318 and skips the lookup.
				if (codCat.length() != 4)
				{	 rc = d.DIA(rc,
			               codGravDatiIncoerenti,
			               codFiscDichiarante,
			               "6318", 
			                // possono essere inseriti solo 4 caratteri
			               quadro + "001" + "014" + modulo,
			               codCat, "", "",cfDip);
			   }
				else if (!ComuniProvincia.esisteCodCat(codCat)) rc = d.DIA(rc,
			         codGravConferma,
			         codFiscDichiarante,
			         "6191", // non esistente su tabelle
			         quadro + "001" + "014" + modulo,
			         codCat, "", "",cfDip);
			}
		}// fine percipiente presente
				
		// Fields 015/016 and 017/018 work as pairs: the first field makes the second mandatory,
		// and the second field alone raises 6348.
		if ( dich.esisteCampo(quadro + "001" + "015" + modulo) )
		{	rc = Util.aggRc(rc, campoObbligatorio(quadro,"001" , "016", modulo, cfDip, codGravConferma));
		}	else if (dich.esisteCampo(quadro + "001" + "016" + modulo))
		{ rc = d.DIA(rc,
        codGravConferma,
        codFiscDichiarante,
        "6348", // campo 016 presente senza campo 015
        quadro + "001" + "015" + modulo, "", "", "", cfDip);
		}
		 // CONTROLLO ANNOTAZIONI Obbligatorie   AA 
		if ( !dich.esisteCampo(quadro + "001" + "011" + modulo)               
		    && isAnnotazionePresente("AA", 1,  numMaxRighi, modulo) ) 
		   rc = d.DIA(rc,
		        codGravConferma,
		        codFiscDichiarante,
		        "6183", // valore incongruente
		        quadro + "001" + "011" + modulo,
		        S(quadro + "001" + "011" + modulo), "", "",cfDip);
		if (dich.esisteCampo(quadro + "001" + "017" + modulo) )
			{
				rc = Util.aggRc(rc, campoObbligatorio(quadro,"001" , "018", modulo, cfDip, codGravConferma));
			}	else if (dich.esisteCampo(quadro + "001" + "018" + modulo))
				{ rc = d.DIA(rc,
			        codGravConferma,
			        codFiscDichiarante,
			        "6348", // campo 018 presente senza campo 017
			        quadro + "001" + "017" + modulo, "", "", "", cfDip);
			   }
			// Field 019 is required and validated only when 017 exists; the same rules as for
			// field 014 apply.
			if (dich.esisteCampo(quadro + "001" + "017" + modulo) ) {
				rc = Util.aggRc(rc, campoObbligatorio(quadro,"001" , "019", modulo, cfDip, codGravConferma));
				// Controllo il codice comune_stato CAMPO DA.001.019
				
				String codCat = S(quadro + "001" + "019" + modulo).trim();
				if (codCat.length() != 4)
				{	 rc = d.DIA(rc,
			               codGravDatiIncoerenti,
			               codFiscDichiarante,
			               "6318", 
			                // possono essere inseriti solo 4 caratteri
			               quadro + "001" + "019" + modulo,
			               codCat, "", "",cfDip);
			   }
				else if (!ComuniProvincia.esisteCodCat(codCat)) rc = d.DIA(rc,
			         codGravConferma,
			         codFiscDichiarante,
			         "6191", // non esistente su tabelle
			         quadro + "001" + "019" + modulo,
			         codCat, "", "",cfDip);
			}
		   // Controllo del campo DA.001.020: numerico di 3 cifre
		    	String codSede = S(quadro + "001" + "020" + modulo).trim();
		    	// Field 020 is checked only when it exists; non-numeric values give 1011, numeric
		    	// values that are not 3 digits long give 1012.
		    	if (dich.esisteCampo(quadro , "001" , "020", modulo) ) {
					if (!Util.isNumericoAssoluto(codSede)) rc = d.DIA(rc,
			          codGravDatiIncoerenti,
			          codFiscDichiarante,
			          "1011",             // valore non ammesso o incongruente
			          quadro + "001" + "020" + modulo,
			          codSede, "", "",cfDip);
					else {
						if (codSede.length() != 3) rc = d.DIA(rc,
			          codGravDatiIncoerenti,
			          codFiscDichiarante,
			          "1012",           // valore non ammesso o incongruente
			          quadro + "001" + "020" + modulo,
			          codSede , "", "",cfDip);
						}
			 } 
		//  aggiorno numero certificazioni e ultimo modulo elaborato
		varGlob.addizionaImporto("numCertLavoroDipendente",1.0); 
		// Must run after the sequence check above: the next call compares its own module number
		// minus one with this stored value, so skipping this write flags every later module with
		// 6347.
		varGlob.scriviImporto("prevModDip", modCorrente );
		   
		return rc;
}

}
