package it.zallavo.entrate.sco.pf2016;

import it.zallavo.entrate.sco.pf2017.Aliquote;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;

/*   class TabellaAddizionali
     Gestisce la tabella con le aliquote delle addizionali comunali
*/

public class TabellaAddizionali {
	/**
	 * Lazy singleton; getInstance is not synchronized, so concurrent first calls can create
	 * separate instances.
	 */
	private static TabellaAddizionali self = null;
        private UtilizzaRisorsa tabellaAddizionali = null;

       public static TabellaAddizionali getInstance() {
           if (self == null)
               self = new TabellaAddizionali();
           return self;
       }

       /**
        * Synchronized so the resource is loaded at most once per instance, even when callers run
        * concurrently.
        */
       public synchronized void caricaTabellaAddizionali() {
           if (tabellaAddizionali == null) {
               tabellaAddizionali = new UtilizzaRisorsa("addizionali_comunali_16");
	       System.out.println("Tabella addizionali caricata...");
           }
        }
        
        // restituisce l'aliquota per il codice catastale passato in input
        public Aliquote getAliquote(String codCat){
            caricaTabellaAddizionali();
	    // The description found for codCat is split on '*' into the rate fields passed to
	    // Aliquote.
	    return new Aliquote(codCat, tabellaAddizionali.getDescrizione(codCat).split("\\*"));
        }
}
