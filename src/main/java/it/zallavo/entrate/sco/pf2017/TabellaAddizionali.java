/*
 * Holds one shared instance that loads the municipal surcharge table on first use. It then builds
 * an Aliquote for a category code from that code's description, split at each '*'.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

/**
 * Pattern Singleton. Classe comune tabella addizionali.
 * 
 */
public class TabellaAddizionali  {

    private static TabellaAddizionali self = null;
    private UtilizzaRisorsa tabellaAddizionali = null;

    public static TabellaAddizionali getInstance() {
	if (self == null) {
	    self = new TabellaAddizionali();
	}
	return self;
    }
    
    public synchronized void caricaTabellaAddizionali() {
	// The resource is created only once, and the method is synchronized so that concurrent callers
	// do not load it twice.
	if (tabellaAddizionali == null) {
	    tabellaAddizionali = new UtilizzaRisorsa("addizionali_comunali_17");
	    LiquidazioneLogger.info("Tabella addizionali caricata...");
	}
    }
    
    public Aliquote getAliquote(String codCat) {
	caricaTabellaAddizionali();
	return new Aliquote(codCat, tabellaAddizionali.getDescrizione(codCat).split("\\*"));
    }
  
}
