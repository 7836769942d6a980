/*
 * Writes, for each row of a range of fields, a flag saying whether the matching quadro is in the
 * document, then cross-checks the field against that presence. The constructors chain down to the
 * last one, which stores the quadro list, the sending numbers and the integrative-return settings.
 * liquidaComponente does all the work over the inherited row range primaRiga..ultimaRiga.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class QuadriCompilati extends Sezione {
	/**
	 * quadri[i] is the quadro checked for row primaRiga+i, so the array needs at least
	 * ultimaRiga-primaRiga+1 entries or the loop throws ArrayIndexOutOfBoundsException.
	 */
	String[] quadri;    
    private int prog_invio;
	private int num_invio;
	private boolean is_integrativa;
	private String quadro_maschera;
	public QuadriCompilati(Trace d, ContenutoDocumento doc, String quadro, String[] quadri,int primoCampo,int ultimoCampo,int prog_invio, int num_invio) {
		this(d,doc,quadro,quadri,primoCampo,ultimoCampo,prog_invio,num_invio,false);
		
	}
	
	public QuadriCompilati(Trace d, ContenutoDocumento doc, String quadro, String[] quadri,int primoCampo,int ultimoCampo,int prog_invio, int num_invio, boolean is_integrativa) {
		// Defaults the mask prefix to "MX"; the shorter constructor also passes false for
		// is_integrativa.
		this(d,doc,quadro,quadri,primoCampo,ultimoCampo,prog_invio,num_invio,is_integrativa,"MX");
		
	}
    
	public QuadriCompilati(Trace d, ContenutoDocumento doc, String quadro, String[] quadri,int primoCampo,int ultimoCampo,int prog_invio, int num_invio, boolean is_integrativa, String quadro_maschera) {
		super(d,doc,quadro,primoCampo,ultimoCampo);
        this.quadri = quadri;        
        this.prog_invio = prog_invio;
        this.num_invio = num_invio;
        this.is_integrativa = is_integrativa;
        this.quadro_maschera = quadro_maschera;
        
    }
    
    protected void liquidaComponente() {
    	// Runs only for a first sending (both numbers zero) or when prog_invio is 1; any other
    	// combination leaves every field untouched.
    	if ((prog_invio==0 && num_invio==0) || (prog_invio==1)) {
	    	for (int ind=primaRiga;ind<=ultimaRiga;ind++) { 
	    		// For example, with primaRiga 5 the first pass builds code "B5" and reads
	    		// quadri[0].
	    		String codice="B"+ind;
	    		if (d.getInf().ASSISTENZA && is_integrativa) {
	    			// In assistance mode for an integrative return the code is built from the mask
	    			// prefix, the row formatted to six digits and "00000001" instead.
	    			codice = quadro_maschera+Util.formNum(6,ind)+"00000001";
	    		}
	    		boolean quadro_presente;
	    		if (doc.esisteQuadro(quadri[ind-primaRiga])) {
	    			quadro_presente = true;
	    		}
	    		else {
	    			quadro_presente = false;
	    		}
	    		// A value of 2 is kept for a present quadro and a value of 3 for an absent one;
	    		// otherwise the flag is written as "1" or "0".
	    		if (quadro_presente && L(codice)!=2) {            		
	    			inserisciCampo(codice,"1");            			
	    		}
	    		if (!quadro_presente && L(codice)!=3) {         
	    			inserisciCampo(codice,"0");                    		
	    		}
	    		// Both checks read the field again after the writes above: 1322 when a present
	    		// quadro's field holds neither 1 nor 2, 1321 when an absent quadro's field holds 1
	    		// or 2.
	    		if (L(codice) != 1 && L(codice) != 2 && quadro_presente)  {
	    			DIA(d.getInf().BLOCCANTE_NO_BP, "1322", restituisciCodiceCampo("XX"+codice), S(codice));
	    		}
	    		if (((L(codice) == 1) || (L(codice) == 2)) && (!quadro_presente))  {
	    			DIA(d.getInf().BLOCCANTE_NO_BP, "1321", restituisciCodiceCampo("XX"+codice), S(codice));
	    		}
	            
	            
	    	}
    	}        
    	
    }
                    
}
