package zallavo.IDTE.isa2019.telem.controlli;

import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.ChiaveRecord;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Verifica la percentuale di lavoro collaboratore impresa familiare
 */
public class VerificaPercLavoroCollabImprFamil {
	
	
	/**
	 * Verifica la percentuale di lavoro collaboratore impresa familiare.
	 * 
	 * @param validationService validation service
	 * @param chiave chiave del record
	 * @param codiceCampoNumero codice campo
	 * @param codiceCampoPercentuale codice campo percentuale
	 * @param percentualePrevalente percentuale
	 * @param dati dati
	 * @param tipologiaReddito tipologia di reddito
	 */
	public void verifica(final ValidationService validationService, final ChiaveRecord chiave, final String codiceCampoNumero,
			final String codiceCampoPercentuale, final BigDecimal percentualePrevalente, final Map<String, Object> dati, final TipologiaReddito tipologiaReddito) {

		// A null income type throws when switched on.
		switch (tipologiaReddito) {
			case IMPRESA:
				// controllo gestito esclusivamente per le imprese
				BigDecimal numeroCollFam = (BigDecimal) dati.get(codiceCampoNumero);
				// Both fields must be present for businesses, or the comparison throws.
				BigDecimal percentualeCollFam = (BigDecimal) dati.get(codiceCampoPercentuale);
				// With threshold 50 and 2 collaborators, a percentage from 1 to 99 is flagged; 0
				// and 100 or more are not.
				if (percentualeCollFam.compareTo(BigDecimal.ZERO) > 0 &&	// percentuale maggiore di 0
						percentualeCollFam.compareTo(percentualePrevalente.multiply(numeroCollFam)) < 0 ) {	// percentuale inferiore alla percentuale prevalente moltiplicata per il numero dei collaboratori
					validationService.addValidationResul(chiave, TipoRecord.TIPO_RECORD_Q, CodiceErroreValidazione.PERCENTUALE_LAVORO_COLL_FAM);
				}
				break;
			// Self-employed and other income types are never checked.
			default:
				// nulla da fare
				break;
		}
	}

}
