package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*
 * classe che racchiude le funzionalita comuni a tutti i modelli parte specifica
 */
public class UtilityCUR extends Liquidatore {

	// contstruttore.
	public UtilityCUR(Trace d, ContenutoDocumento doc) {
		super(d, doc);
	}

	/*
	 * verifica presenza di un'annotazione in una qualsiasi cella delle annotazioni
	 */
	public boolean isAnnotazionePresente(String annotazione) {
		// travera i moduli
		for (int indmod = 1; indmod <= this.doc.dich.maxModuliDaQuadro("DN"); indmod++) {
			// crea modulo corrente
			String moduloDN = Util.formNum(8, indmod);
			
			// scorre le colonne delle annotazioni
			for (int col = 1; col <= 43; col++) {
				// ottiene la colonna corretta
				String colonna = Util.formNum(3, col);
				
				// controlla se la cella contiene l'annotazione
				if (this.S("DN001"+colonna+moduloDN).equals(annotazione))
					// trovata
					return true;
			}
		}
		
		// non trovata l'annotazione
		return false;
	}
	
	/*
	 * verifica che 2 valori numerici siano differenti di piu' di due interi
	 */
	public boolean isDiffMaggioreDi2(double primo, double secondo) {
		// Strict comparison: 10 and 12 give false, 10 and 12.01 give true.
		return (Math.abs(primo - secondo) > 2.0);
	}

	/*
	 * verifica che 2 valori numerici siano differenti di piu' di 3 interi
	 */
	public boolean isDiffMaggioreDi3(double primo, double secondo) {
		// Same with 3: a difference of exactly 3.0 gives false.
		return (Math.abs(primo - secondo) > 3.0);
	}
// fine classe
}
