/*
 * Checks a block of five subject entries in the document, each made of three consecutive
 * B-prefixed fields starting at progrPrimoSoggetto, and calls DIA for each inconsistency. The
 * constructor stores the starting number. liquidaComponente reads each entry, checks it on its
 * own, and records which subject codes 1 to 4 occur. It then applies two checks across the whole
 * block.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class ControlloContabile extends Sezione {
	/**
	 * Number of the first field of the block; the block covers this number through this number
	 * plus 14.
	 */
	int progrPrimoSoggetto;
	
	public ControlloContabile(Trace d,ContenutoDocumento doc,String quadro,int progrPrimoSoggetto) {
		super(d,doc,quadro);
	    this.progrPrimoSoggetto=progrPrimoSoggetto;
	}
	      protected void liquidaComponente(){
	    	String codiceSoggetto="";
	    	String codiceCF="";
	    	String codiceFirma="";
	    	boolean soggetto1=false;
	    	boolean soggetto2=false;
	    	boolean soggetto3=false;
	    	boolean soggetto4=false;
	    	
	    	/* cinque soggetti, ciascuno con codice, codice fiscale e firma */
	    	for (int i=progrPrimoSoggetto;i<progrPrimoSoggetto+15;i+=3){
	    		codiceSoggetto="B"+i;
	    		codiceCF="B"+(i+1);
	    		codiceFirma="B"+(i+2);
	    		String valCodiceCF;
	    		int valCodiceSoggetto =I(codiceSoggetto);
	    		valCodiceCF =S(codiceCF);
	    		// Once set, a flag stays true for the rest of the block, so the later checks see
	    		// codes from any entry.
	    		if (!soggetto1 && valCodiceSoggetto==1){
	    			soggetto1=true;
	    		}
	    		if (!soggetto2 && valCodiceSoggetto==2){
	    			soggetto2=true;
	    		}
	    		if (!soggetto3 && valCodiceSoggetto==3){
	    			soggetto3=true;
	    		}
	    		if (!soggetto4 && valCodiceSoggetto==4){
	    			soggetto4=true;
	    		}
	    		
	    		// A code of 0 with a non-blank CF, or a nonzero code with a blank CF, calls DIA
	    		// with 1016 on the field left empty.
	    		if (valCodiceSoggetto==0 && valCodiceCF.trim().length()!=0) 
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo(codiceSoggetto),"");
	    		
	    		if (valCodiceSoggetto!=0 && valCodiceCF.trim().length()==0)
	    			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo(codiceCF),"");
	    		
	    		// Code 3 additionally needs a CF that passes Util.isNumericoAssoluto.
	    		if (valCodiceSoggetto==3 && !Util.isNumericoAssoluto(valCodiceCF))
	    			DIA(d.getInf().BLOCCANTE_NO_BP, "1478",restituisciCodiceCampo(codiceCF),valCodiceCF);
	    		
	    		// A signature field is required for every nonzero code except 3.
	    		if (valCodiceSoggetto!=0 && valCodiceSoggetto!=3){
	    			  if (I(codiceFirma)==0){
	    				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",restituisciCodiceCampo(codiceFirma),"");  
	    		    }
	    		}  	
	    	}
	    	// Code 4 may not appear together with codes 1, 2 or 3 anywhere in the block; the
	    	// report goes on the block's first field.
	    	if (soggetto4 && (soggetto1 || soggetto2 || soggetto3)){	    		
	    	  DIA(d.getInf().BLOCCANTE_NO_BP, "1477",restituisciCodiceCampo("B"+progrPrimoSoggetto),"");
	    	}
	    	
	    	// Code 2 anywhere in the block requires code 3 somewhere in it.
	    	if (soggetto2 && !soggetto3){	    		
	    	  DIA(d.getInf().BLOCCANTE_NO_BP, "1476",restituisciCodiceCampo("B"+progrPrimoSoggetto),"");
	    	}
		}
}
