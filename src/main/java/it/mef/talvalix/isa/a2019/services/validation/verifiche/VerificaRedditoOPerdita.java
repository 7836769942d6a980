/*
 * Checks that the declared income-or-loss field in a record's data map agrees with the value that
 * a CalcoloRedditoOPerdita recomputes from the same map, within that calculator's tolerance. The
 * check runs only for AUTONOMO income. The four-argument verifica does the comparison and returns
 * a ValidationResult on a mismatch, or null otherwise. The five-argument overload calls it and, on
 * a mismatch, adds that result to the ValidationService and returns false.
 */
package it.mef.talvalix.isa.a2019.services.validation.verifiche;

import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.lib.validation.ValidationResult;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.ChiaveRecord;
import it.mef.talvalix.isa.a2019.services.calcolo.util.redditoperdita.CalcoloRedditoOPerdita;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

import java.math.BigDecimal;
import java.util.Map;

public class VerificaRedditoOPerdita
{
	/**
	 * Aggiunge il risultato della validazione al service
	 *
	 * @return true se la validazione e' andata a buon fine, false altrimenti
	 */
	public boolean verifica(ValidationService validationService,
							CalcoloRedditoOPerdita calcoloRedditoOPerdita,
							ChiaveRecord chiave,
							Map<String, Object> dati,
							TipologiaReddito tipologiaReddito)
	{
		// A null result means the values agreed, or the income type is not checked at all, so
		// nothing is added to the service.
		ValidationResult validationResultRedditoOPerdita = verifica(calcoloRedditoOPerdita, chiave, dati, tipologiaReddito);

		if (validationResultRedditoOPerdita != null)
		{
			validationService.addValidationResul(validationResultRedditoOPerdita);
			return false;
		}
		return true;
	}

	/**
	 * Effettua la validazione vera e propria
	 */
	public ValidationResult verifica(	CalcoloRedditoOPerdita calcoloRedditoOPerdita,
										ChiaveRecord chiave,
										Map<String, Object> dati,
										TipologiaReddito tipologiaReddito)
	{
		// Only AUTONOMO is compared; every other income type falls to default and counts as valid.
		// A null tipologiaReddito makes the switch throw NullPointerException.
		switch (tipologiaReddito)
		{
		case AUTONOMO:

			BigDecimal tolleranza = calcoloRedditoOPerdita.getTolleranza();

			String codiceCampoRedditoOPerdita = calcoloRedditoOPerdita.getCodiceCampoRedditoOPerdita();

			// The calculator supplies the key of the declared field, and its value must be a
			// BigDecimal for the cast to succeed.
			BigDecimal valoreCampoRedditoOPerdita = (BigDecimal) dati.get(codiceCampoRedditoOPerdita);

			BigDecimal redditoOPerdita = calcoloRedditoOPerdita.calcola(dati);

			// The absolute difference must exceed the tolerance to fail. For example, declared
			// 1000, computed 1003 and tolerance 2 give 3 > 2, an error; a difference exactly equal
			// to the tolerance passes.
			if (((valoreCampoRedditoOPerdita.subtract(redditoOPerdita)).abs()).compareTo(tolleranza) > 0)
			{
				// Both amounts are reported through intValue, which truncates, so 1000.75 appears
				// as "1000".
				return new ValidationResult(chiave,
																		TipoRecord.TIPO_RECORD_Q,
																		CodiceErroreValidazione.REDDITO_PERDITA_PROF,
																		new String[]
																		{ valoreCampoRedditoOPerdita.intValue() + "" },
																		new String[]
																		{ redditoOPerdita.intValue() + "" });
			}
			break;
		default:
			break;
		}
		return null;
	}
}
