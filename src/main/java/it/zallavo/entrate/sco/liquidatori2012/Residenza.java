/*
 * Checks a residence address given as field codes. The province sets the mode: a filled province
 * other than "EE" counts as Italian. A mandatory or Italian residence needs a commune and an
 * address at level rc; the postal code is checked only for Italian residence and only as a
 * warning; when a cadastral-code field was supplied, an Italian residence needs a known cadastral
 * code.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class Residenza extends Sezione {
    private String comune;
    private String provincia;
    private String cap;
    private String indirizzo;
    private String codComune;
    private int rc;
    private boolean residenzaObbligatoria;
    private boolean esisteSezione=false;
    
    /**
     * rc is the level passed for a missing commune, address or cadastral code; the postal code
     * always uses the warning level.
     */
    public Residenza(Trace d, ContenutoDocumento doc, String quadro, String comune, String provincia, String cap, String indirizzo,String codComune, int rc,boolean residenzaObbligatoria) {
        super(d,doc,quadro);
        this.comune = comune;
        this.provincia = provincia;
        this.cap = cap;
        this.indirizzo = indirizzo;
        this.codComune = codComune;
        this.rc = rc;
        this.residenzaObbligatoria = residenzaObbligatoria;
        // esisteSezione records whether commune, postal code, address or cadastral code holds a
        // value.
        if (S(comune).length()!=0 || L(cap)!=0 || S(indirizzo).length()!=0 ||  S(codComune).length()!=0 )
            esisteSezione=true;
        
    }
    
    public Residenza(Trace d, ContenutoDocumento doc, String quadro, String comune, String provincia, String cap, String indirizzo, int rc) {
    	// Passes "" as the cadastral-code field, which later skips that check, and makes the
    	// residence optional.
    	this(d, doc, quadro, comune, provincia, cap, indirizzo,"", rc,false);
    }
    
    public Residenza(Trace d, ContenutoDocumento doc, String quadro, String comune, String provincia, String cap, String indirizzo, int rc,boolean residenzaObbligatoria) {
    	this(d, doc, quadro, comune, provincia, cap, indirizzo,"", rc,residenzaObbligatoria);
    }
    
    protected void liquidaComponente() {
    	boolean isProvIta = false;
    	// An empty province or "EE" leaves isProvIta false; with an optional residence nothing is
    	// then checked.
    	if (!S(provincia).equals("EE") && !Util.isNonValorizzato(S(provincia))) {
    		isProvIta = true;
    	}
    	if (this.residenzaObbligatoria || isProvIta) {
    		String codice = comune;
    		if (S(codice).length() == 0) {
    			DIA(rc, "1016", restituisciCodiceCampo("XX"+codice), "");
    		}


    		codice = cap;
    		if (isProvIta) {
    			if (L(codice) == 0) {
    				DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("XX"+codice), "");
    			}
    		}

    		codice = indirizzo;
    		if (S(codice).length() == 0) {
    		    DIA(rc, "1016", restituisciCodiceCampo("XX"+codice), "");
    		}
    		if (isProvIta) {
    			codice = codComune;
    			// The test is on the code string, so instances built without a cadastral field
    			// skip this; an empty value raises 1016, an unknown code 1012.
    			if (!codComune.equals("")) {
    				if (S(codice).length() == 0) {
    					DIA(rc, "1016", restituisciCodiceCampo("XX"+codice), "");
    				} else if (!ComuniProvincia.esisteCodCat(S(codComune))) {
    					DIA(rc, "1012", restituisciCodiceCampo("XX"+codice), "");
    				}
    			}
    		}
    	}
    	
    }
}
