package zallavo.IDTE.isa2019.telem.controlli;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.ChiaveRecord;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Verifica il numero di multipli di B e E
 */
public class VerificaNumeroMultipliBE {
	

	/**
	 * Verifica dati
	 * 
	 * @param validationService service di validazione
	 * @param codiceModello codice modello
	 * @param codiciModelliPerpetuiConsiderati codici
	 * @param chiave chiave record
	 * @param dati dati da verificare
	 */
	public void verifica(final ValidationService validationService, final String codiceModello,
			final List<String> codiciModelliPerpetuiConsiderati, final ChiaveRecord chiave, final Map<String, Object> dati) {

		// Per calcoli e controlli sul numero multipli di B e E si considera il codice modello senza il primo carattere
		String codiceModelloPerpetuo = codiceModello.substring(1);
		
		// codiceModello must have at least one character, or substring(1) throws; a one-character
		// code becomes an empty string.
		if (codiciModelliPerpetuiConsiderati.contains(codiceModelloPerpetuo)) {
			// Si controlla se il valore in quadro B e' uguale a quello in quadro E
			BigDecimal B0100001 = (BigDecimal) dati.get(CodiceCampo.B0100001.name());
			// Both fields are expected to be present as BigDecimal; a missing value throws on the
			// comparison.
			BigDecimal E0100001 = (BigDecimal) dati.get(CodiceCampo.E0100001.name());
			
			// compareTo ignores scale, so 2 and 2.00 count as equal here.
			if (B0100001.compareTo(E0100001) != 0) {
				// The values are shown truncated to int, so 2.5 and 2 are both reported as 2.
				validationService.addValidationResul(chiave, TipoRecord.TIPO_RECORD_Q, CodiceErroreValidazione.NUMERO_MULTIPLI_B_E_DIFFERENTI, new String[] {String.valueOf(B0100001.intValue())}, new String[] {String.valueOf(E0100001.intValue())});
			}
		}
	}
	
}
