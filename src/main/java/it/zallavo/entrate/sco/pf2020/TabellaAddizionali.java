package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

// singleton che mantiene la tabella delle addizionali comunali
public class TabellaAddizionali {
	private static TabellaAddizionali self = null;
	private UtilizzaRisorsa tabellaAddizionali = null;

	public static TabellaAddizionali getInstance() {
		if (self == null) {
			self = new TabellaAddizionali();
		}
		return self;
	}

	public synchronized void caricaTabellaAddizionali() {
		// anno ricavato dal nome del package (es. "pf2020")
		String anno = getClass().getName().substring(25, 29);
		if (tabellaAddizionali == null) {
			tabellaAddizionali = new UtilizzaRisorsa("addizionali_comunali_" + anno);
			// Questa stampa è di evidenza che la risorsa viene caricata un'unica volta!	
			LiquidazioneLogger.info("Tabella addizionali caricata...");			
		}
	}
	
	public Aliquote getAliquote(String codCat) {
		caricaTabellaAddizionali();
		// The description holds the rates separated by '*'.
		return new Aliquote(codCat, tabellaAddizionali.getDescrizione(codCat).split("\\*"));
	}

}
