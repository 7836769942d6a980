/*
 * Decides whether the G13 check should run. It runs only for AUTONOMO income, and only when the
 * computed income or loss is not negative.
 */
package zallavo.IDTE.isa2019.telem.pezza;

import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.a2019.services.calcolo.util.redditoperdita.CalcoloRedditoOPerdita;

import java.math.BigDecimal;
import java.util.Map;

public class PezzaPerTelematicoSuG13 {
	
	public boolean isDaEffettuareControlloG13(CalcoloRedditoOPerdita calcoloRedditoOPerditaProf, Map<String, Object> dati, TipologiaReddito tipologiaReddito) {
		boolean result=true;
		if (TipologiaReddito.AUTONOMO.equals(tipologiaReddito)) {
			BigDecimal redditoOPerdita=calcoloRedditoOPerditaProf.calcola(dati);
			// Zero counts as non-negative, so a result of 0 gives true and -1 gives false. calcola
			// is called only for AUTONOMO.
			if(redditoOPerdita.compareTo(BigDecimal.ZERO) < 0) {
				result=false;
			}
			else
				result=true;
		}
		else 
			result=false;
		return result;
	}

}
