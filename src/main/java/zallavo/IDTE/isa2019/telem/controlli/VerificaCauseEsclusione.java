package zallavo.IDTE.isa2019.telem.controlli;

import it.zallavo.entrate.sco.modRedditi2020.ColloquioRedditi;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;

/*
 * Post validazioni sulle cause di esclusione
 * 
 * 	Impresa
 * 		Restituisce true se la causa di esclusione impresa vale 7.
 */
public class VerificaCauseEsclusione {

	/**
	 * Only IMPRESA is checked, and true only when the exclusion flag is exactly 7; every other
	 * income type returns false.
	 */
	public boolean verifica(final ColloquioRedditi AC_Redditi,
			final TipologiaReddito tipologiaReddito) {
		switch (tipologiaReddito) {
		case IMPRESA:
			int flagEsclusioneImpresa = AC_Redditi.getFlag_Esclusione_F();
			// Andrebbe cablata una classe che rappresenta il 7
			if (flagEsclusioneImpresa == 7) {
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}

}
