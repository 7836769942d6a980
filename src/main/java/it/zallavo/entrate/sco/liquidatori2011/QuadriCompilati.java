/*
 * Sets one indicator field for each quadro listed in quadri, according to whether the document
 * contains that quadro, and reports 1322 or 1321 when the resulting indicator is inconsistent with
 * presence. The work runs only for a first sending: prog_invio equal to 1, or both counters equal
 * to 0. Field codes are normally "B" plus the index. When Costanti.ASSISTENZA is set and the
 * integrative box reads 1, they are instead quadro_maschera, a six-digit index and module
 * "00000001".
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

/**
* Quadro B
* Prospetto riassuntivo quadri compilati e da compilare
*/
public class QuadriCompilati extends Sezione {

	/* Quadro B campi */
	String[] quadri;
	private int prog_invio;
	private int num_invio;
	private String casella_integrativa;
	private String quadro_maschera;
	
    public QuadriCompilati(ContenutoDocumento doc, String quadro,
    		String[] quadri, int primoCampo, int ultimoCampo,
    		int prog_invio, int num_invio) {
    	// Defaults the integrative box to an empty code and, through the next constructor, the
    	// mask quadro to "MX".
    	this(doc,quadro,quadri,primoCampo,ultimoCampo,prog_invio,num_invio,"");
    }
    
    public QuadriCompilati(ContenutoDocumento doc, String quadro,
    		String[] quadri, int primoCampo, int ultimoCampo,
    		int prog_invio, int num_invio, String casella_integrativa){
    	this(doc,quadro,quadri,primoCampo,ultimoCampo,prog_invio,num_invio,
    			casella_integrativa,"MX");
    }
    
    
    public QuadriCompilati(ContenutoDocumento doc, String quadro,
    		String[] quadri, int primoCampo, int ultimoCampo,
    		int prog_invio, int num_invio, String casella_integrativa,
    		String quadro_maschera){
    	super(doc,quadro,primoCampo,ultimoCampo);
    	
    	this.quadri = quadri;
    	this.prog_invio = prog_invio;
    	this.num_invio = num_invio;
    	this.casella_integrativa = casella_integrativa;
    	this.quadro_maschera = quadro_maschera;
    }
    
	protected void liquidaComponente() {
		
		if( (prog_invio == 0 && num_invio == 0) || prog_invio == 1){
			// quadri is indexed by ind - primaRiga, so it needs one entry for every index from
			// primaRiga to ultimaRiga inclusive.
			for( int ind = primaRiga; ind <= ultimaRiga; ind++){
				String codice = "B" + ind;
				if (Costanti.ASSISTENZA && L(casella_integrativa)==1 )
					codice = quadro_maschera + Util.formNum(6,ind) + "00000001";
				boolean quadro_presente = true;
				if( doc.esisteQuadro( quadri[ind - primaRiga]))
					quadro_presente = true;
				else
					quadro_presente = false;
				if( quadro_presente ){
					// A present quadro whose indicator is not 2 gets "1"; an absent one whose
					// indicator is not 3 gets "0".
					if( L(codice) != 2)
						/* Correzione automatica */
						inserisciCampo(codice,"1");
				} else {
					/* Correzione automatica */
					if( L(codice) != 3)
						inserisciCampo(codice,"0");
				}
				if( L(codice) != 1 && L(codice) != 2 && quadro_presente)
					DIA(Costanti.BLOCCANTE_NO_BP, "1322", restituisciCodiceCampo("XX" + codice), S(codice));
				if( ( L(codice) == 1 || L(codice) == 2 )  && !quadro_presente)
						DIA(Costanti.BLOCCANTE_NO_BP, "1321", restituisciCodiceCampo("XX" + codice), S(codice));
			}
		}
	}
}
