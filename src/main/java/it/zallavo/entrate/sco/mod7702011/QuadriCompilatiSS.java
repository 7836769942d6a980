/*
 * Checks an "SS" quadro for a Sezione, but only when prog_invio equals num_invio. It builds a
 * field code from primaRiga and calls inserisciCampo with "1" or "0" depending on whether doc
 * reports an "SS" quadro. It raises diagnostic 1322 or 1321 when L(codice) disagrees with that
 * presence. Shorter constructors chain to the full one, defaulting casella_integrativa to "" and
 * quadro_maschera to "MX".
 */
package it.zallavo.entrate.sco.mod7702011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class QuadriCompilatiSS extends Sezione {
    
    
    private int prog_invio;
    
    
    private int num_invio;
    
    
    private String casella_integrativa;
    
    
    /**
     * Prefix of codice, used only when Costanti.ASSISTENZA holds and L(casella_integrativa) is 1.
     */
    private String quadro_maschera;
    
    

    public QuadriCompilatiSS(ContenutoDocumento doc, String quadro, int primoCampo, int ultimoCampo, int prog_invio, int num_invio) {
        this(doc, quadro, primoCampo, ultimoCampo, prog_invio, num_invio, "");
    }
    

    public QuadriCompilatiSS(ContenutoDocumento doc, String quadro, int primoCampo, int ultimoCampo, int prog_invio, int num_invio, String casella_integrativa) {
        this(doc, quadro, primoCampo, ultimoCampo, prog_invio, num_invio, casella_integrativa, "MX");
    }
    

    public QuadriCompilatiSS(ContenutoDocumento doc, String quadro, int primoCampo, int ultimoCampo, int prog_invio, int num_invio, String casella_integrativa, String quadro_maschera) {
        super(doc, quadro, primoCampo, ultimoCampo);
        
        this.prog_invio = prog_invio;
        this.num_invio = num_invio;
        this.casella_integrativa = casella_integrativa;
        this.quadro_maschera = quadro_maschera;
        
    } 
    

    protected void liquidaComponente() {
        
        // With prog_invio 2 and num_invio 3 nothing happens; with 3 and 3 the check runs.
        if(prog_invio == num_invio){
            
            // For example, primaRiga 12 gives "B12".
            String codice = new StringBuilder("B").append(primaRiga).toString();
			if (Costanti.ASSISTENZA && L(casella_integrativa) == 1) {
                // Built as quadro_maschera, then Util.formNum(6, primaRiga), then "00000001"; a
                // null quadro_maschera becomes "null" through String.valueOf.
                codice = new StringBuilder(String.valueOf(quadro_maschera)).append(Util.formNum(6, primaRiga)).append("00000001").toString();
			}
            
            
            boolean quadro_presente = doc.esisteQuadro("SS") ? true : false;
            
			// The call is skipped when L(codice) is already 2.
			if (quadro_presente && L(codice) != 2)
				inserisciCampo(codice, "1");
            
			// The call is skipped when L(codice) is already 3.
			if (!quadro_presente && L(codice) != 3)
				inserisciCampo(codice, "0");
            
            
            // Error 1322 is raised when "SS" exists but L(codice) is neither 1 nor 2; the field
            // code passed is "XX" followed by codice.
            if ( L(codice) != 1 && L(codice) != 2 && quadro_presente )
				DIA(Costanti.BLOCCANTE_NO_BP, "1322", restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()), S(codice));
            
			// Error 1321 is the reverse case: L(codice) is 1 or 2 while "SS" is absent.
			if ((L(codice) == 1 || L(codice) == 2) && !quadro_presente)
				DIA(Costanti.BLOCCANTE_NO_BP, "1321", restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()), S(codice));
        }
    }
}
