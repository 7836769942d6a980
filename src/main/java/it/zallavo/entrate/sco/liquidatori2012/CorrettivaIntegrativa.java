/*
 * Validates the correction and supplementary-return flags and the per-section flags listed in
 * quadri, and can write section fields back into the document. Every constructor chains to the
 * last one, defaulting missing flags to "", quadri to an empty array and the mask prefix to "MX".
 * liquidaComponente works in four steps: the flags must be mutually exclusive, then the sections
 * are checked against integrativa, then against integrativa_art2, and finally the section values
 * are copied when either flag is 1. determinaUltimoGiornoPresentazione derives a deadline from
 * data_fine alone.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.DataTalvalix;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class CorrettivaIntegrativa extends Sezione {
	private String correttiva;
	private String integrativa_favore;
	private String integrativa;
	private String integrativa_art2;
	private String quadro_art2;
	/**
	 * Expected as ggmmaaaa, the format DataTalvalix is built from here.
	 */
	private String data_fine; /* ultimo giorno del periodo di imposta */
	private String []quadri; /* sequenza numerica dei quadri */
	private String quadro_maschera; /* quadro della maschera */

	public CorrettivaIntegrativa(Trace d,ContenutoDocumento doc,String quadro,String correttiva,String integrativa) {
      // With an empty quadri array every section loop is skipped, so only the mutual-exclusion
      // check has any effect.
      this(d,doc,quadro,correttiva,"",integrativa,"","","",new String[0]);
	}

	public CorrettivaIntegrativa(Trace d,ContenutoDocumento doc,String quadro,String correttiva,String integrativa_favore,String integrativa,String integrativa_art2,String quadro_art2) {
      this(d,doc,quadro,correttiva,integrativa_favore,integrativa,integrativa_art2,quadro_art2,"",new String[0]);
	}

	public CorrettivaIntegrativa(Trace d,ContenutoDocumento doc,String quadro,String correttiva,String integrativa_favore,String integrativa,String integrativa_art2,String quadro_art2,String data_fine,String []quadri) {
	  this(d,doc,quadro,correttiva,integrativa_favore,integrativa,integrativa_art2,quadro_art2,data_fine,quadri,"MX");
	}
	
	public CorrettivaIntegrativa(Trace d,ContenutoDocumento doc,String quadro,String correttiva,String integrativa_favore,String integrativa,String integrativa_art2,String quadro_art2,String data_fine,String []quadri,String quadro_maschera) {
		super(d,doc,quadro);
		this.correttiva=correttiva;
		this.integrativa_favore=integrativa_favore;
		this.integrativa=integrativa;
		this.integrativa_art2=integrativa_art2;
		this.quadro_art2=quadro_art2;
		this.data_fine=data_fine;
	    this.quadri=quadri;
	    this.quadro_maschera=quadro_maschera;
	}

	/** questa funzione restituisce l'ultimo giorno utile per la presentazione:
	 *  l'ultimo giorno del settimo mese successivo alla fine del periodo di imposta.
	 */  
	protected String determinaUltimoGiornoPresentazione() {
	   // Example: data_fine 31122012 gives month 19, which wraps to 7 in year 2013, so the result
	   // is "31072013".
	   DataTalvalix data= new DataTalvalix(data_fine);
	   int mese = data.getMese() + 7;
	   int anno = data.getAnno();
	   // For a month in 1..12 the sum is at most 19, so one subtraction is enough.
	   if (mese > 12) {
		   mese = mese - 12;
		   anno += 1 ;
		   }
	   // February is fixed at 28 here and corrected below for leap years.
	   int gMesi[] = {31,28,31,30,31,30,31,31,30,31,30,31};
	   int giorno = gMesi[mese-1];
	   // Built as ggmmaaaa so it can be reparsed by DataTalvalix for the leap test.
	   String ultimo_giorno_presentazione = Util.formNum(2,giorno)+Util.formNum(2,mese)+Util.format(anno); 
	   if (mese == 2){
/* verifichiamo se e' bisestile                                                                 
*/	     data=new DataTalvalix(ultimo_giorno_presentazione);
		 if (data.getBisestile())
		     ultimo_giorno_presentazione = "29" + ultimo_giorno_presentazione.substring(2,ultimo_giorno_presentazione.length());
	   }
	   return ultimo_giorno_presentazione;
	}
		
	protected void liquidaComponente() {
		// Code 1314 is used instead when no integrativa_favore field was configured.
		String codice_errore="1440"; 
		String codice_casella_quadro;
		String codice="";
		String diagn="";
		boolean quadri_integrati;
		int ind;
/*  correttiva + integrativa_favore  + integrativa + integrativa_art2 <= 1 */
		if (integrativa_favore.equals(""))
		  codice_errore="1314";
		// A sum above 1 means more than one flag is set.
		if (I(correttiva)+I(integrativa_favore)+I(integrativa)+I(integrativa_art2) > 1)
	    	DIA(d.getInf().BLOCCANTE_NO_BP,codice_errore,"XXB","","");
/* integrativa: controllo sui quadri                                              		   
*/  
		codice = integrativa;
		quadri_integrati=false;
		// Outside assistance mode diagn is the field code from restituisciCodiceCampo; in
		// assistance mode it is the raw name.
		if (!d.getInf().ASSISTENZA)
				diagn=restituisciCodiceCampo(codice);  
		else 
				diagn=codice;
		if (quadri.length != 0){
			for (ind=0;ind<quadri.length;ind++){
	    		codice_casella_quadro = "B" + quadri[ind];
	    		// The mask field name is quadro_maschera, then the section number formatted with
	    		// Util.formNum(6, ...), then "00000001". Each quadri entry must parse as an
	    		// integer, or parseInt throws.
	    		if (d.getInf().ASSISTENZA && (L(integrativa) == 1))
	    		{
	    	    	codice_casella_quadro = quadro_maschera +Util.formNum(6,Integer.parseInt(quadri[ind]))+"00000001";
	    	    	diagn = codice_casella_quadro;
	    		}
/*	verifichiamo se abbiamo quadri con integrativa favore.....                                        
*/	    	    if (I(codice_casella_quadro) == 2 || I(codice_casella_quadro) == 3) {
	    	    	quadri_integrati=true;
	    		}
			}
			// A section flagged 2 or 3 while neither supplementary flag is set calls DIA with
			// 1443. In assistance mode diagn names the last section that was examined.
			if ((L(codice) != 1) && (L(integrativa_art2) != 1)){
	    		if ( quadri_integrati){
	    			DIA(d.getInf().BLOCCANTE_NO_BP,"1443",diagn,S(codice));
	    			}
			}
			// If integrativa is set but no section is flagged 2 or 3, DIA is called with 1442.
			if (L(codice) == 1) {
	    		if (!quadri_integrati){    		
	    			DIA(d.getInf().BLOCCANTE_NO_BP,"1442",diagn,S(codice));
	    		}
	    	}
		}
/* se integrativa_art2 controllo sui quadri                              		   
*/  
	  	codice = integrativa_art2;
		quadri_integrati=false;
		// This block runs only when integrativa_art2 is set, and only the section equal to
		// quadro_art2 may carry a value other than 0 or 1.
		if (quadri.length != 0 && L(integrativa_art2) == 1){
			for (ind=0;ind<quadri.length;ind++){
		    	codice_casella_quadro = "B" + quadri[ind];
		    	if (d.getInf().ASSISTENZA) { 
		      		codice_casella_quadro = quadro_maschera +Util.formNum(6,Integer.parseInt(quadri[ind]))+"00000001";
		    	    diagn=codice_casella_quadro;
		    	}
		    	// In assistance mode the matching section is written as "2" before it is read, so
		    	// the check below sees it as integrated.
		    	if (d.getInf().ASSISTENZA && quadri[ind].equals(quadro_art2)){	         
		    		inserisciCampo(codice_casella_quadro,"2");
		    	}
	    	    if (I(codice_casella_quadro) == 2 && quadri[ind].equals(quadro_art2)) {
	    		    quadri_integrati=true;
	    		}
/*  controllo correttezza inserimento dei quadri                                                         
*/	    	    if (I(codice_casella_quadro) != 0 && I(codice_casella_quadro) != 1) {
	    	        if (!quadri[ind].equals(quadro_art2))
	    		       DIA(d.getInf().BLOCCANTE_NO_BP,"1445",diagn,S(codice));
	    		}
	    	}
	    	// Code 1444 is raised when the quadro_art2 section is not at 2, including when
	    	// quadro_art2 is absent from quadri.
	    	if (!quadri_integrati)
		    	DIA(d.getInf().BLOCCANTE_NO_BP,"1444",diagn,S(codice));
	  	}
/* se integrativa = 1 o integrativa_art2 = 1 deve essere integrato tutto il modello   
*/
	  	if (I(integrativa) == 1 || I(integrativa_art2) == 1){	  
	  		for (ind=0;ind<quadri.length;ind++){
	  			codice_casella_quadro = "B"+ quadri[ind];
		  		inserisciCampo(codice_casella_quadro,S(quadro_maschera +Util.formNum(6,Integer.parseInt(quadri[ind]))+"00000001"));
	  		}  
	  	}
	}
}
