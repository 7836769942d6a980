/*
 * Liquidates record B for this model on top of the inherited SCE13 routines, accumulating a return
 * code through Util.aggRc at each step. It sets constants, then processes protocols and envelope,
 * then the 'D' and 'C' anagraphic data, then the choice sections, and finally runs a cross-field
 * check on field 42.
 */
package it.zallavo.entrate.sco.modSCC;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Scelte;
import it.zallavo.entrate.sco.liquidatori2012.ScelteCinque;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modSCE.ModelloSCE13;

public class ModelloSCC13 extends ModelloSCE13 implements Assistenza {


	public String getVersione() {
		return "1.0.0";
	}
	
	public int liquidaTRecB() {
		int rc = 0;
		
		 impostaCostanti("", tipoFornitore);

	     ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

	     if (d.getInf().ASSISTENZA)
	    	recordB.impostaValore(BS(10), 2);
	     
	     rc = Util.aggRc(rc, liquidaProtocolli());
	     
	     rc = Util.aggRc(rc, liquidaBusta());
	      
	     // Without verificaAssistenza, the 'D' anagraphic step runs only if at least one field in
	     // 18–29 or 30–41 is present; with it, the step always runs.
	     if (!verificaAssistenza) { 
	    		     	
		     if (Util.esisteAlmenoUnCampo(recordB, 18, 29) ||   
		    	 Util.esisteAlmenoUnCampo(recordB, 30, 41))
		         rc = Util.aggRc(rc, liquidaAnagrafica('D'));
	     } else  
	    	rc = Util.aggRc(rc, liquidaAnagrafica('D'));	     
	      
	     if (Util.esisteAlmenoUnCampo(recordB, 51, 62) || 
	    	 Util.esisteAlmenoUnCampo(recordB, 63, 74))
	    	 rc = Util.aggRc(rc, liquidaAnagrafica('C'));

	     Sezione sez = new Scelte(d, doc, 18);
	     sez.liquida();
	           
	     sez = new ScelteCinque(d, doc, "SCE13_CinquePerMille_Dic");
	     sez.liquida();
	     
	     // The second pair of choice sections runs only when field 43 is not blank.
	     if (recordB.prendiValore(43).trim().length() != 0) {
	    	 sez = new Scelte(d, doc, 51);
		     sez.liquida();
		     
	    	 sez = new ScelteCinque(d, doc, "SCE13_CinquePerMille_Con");
		     sez.liquida();
	     }

		 // Diagnostic 16 ("1432") is raised only when field 42 equals 1 and each of the eight
		 // listed fields is blank or passes controlloCF; a single field failing controlloCF
		 // suppresses it.
		 if (((BS(31).trim().length() == 0) || Util.controlloCF(BS(31))) &&
				 ((BS(33).trim().length() == 0) || Util.controlloCF(BS(33))) &&
				 ((BS(35).trim().length() == 0) || Util.controlloCF(BS(35))) &&
				 ((BS(39).trim().length() == 0) || Util.controlloCF(BS(39))) &&
				 ((BS(64).trim().length() == 0) || Util.controlloCF(BS(64))) &&
				 ((BS(66).trim().length() == 0) || Util.controlloCF(BS(66))) &&
				 ((BS(68).trim().length() == 0) || Util.controlloCF(BS(68))) &&
				 ((BS(72).trim().length() == 0) || Util.controlloCF(BS(72))) &&
				 (BI(42) == 1))
             rc = d.DIA(rc, 16, BS(2), "1432", "XXB42", BI(42), "");
	    
	     // Merges the locally accumulated code with the one collected in d.
	     return Util.aggRc(rc, d.restituisciRC());
	}
	

}
