/*
 * Checks that a list of record tuples holds at most one self-employment declaration and at most
 * one business declaration. Each tuple's model code is read from its key field CHIMODIC and
 * wrapped in ModelloDichiarazione to get its income type. Any excess is reported to the validation
 * service against the first tuple's key, and the result becomes false.
 */
package zallavo.IDTE.isa2019.telem.controlli;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.ChiaveRecord;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.Tupla;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

import java.util.Iterator;
import java.util.List;

/**
 * Verifica reddito isa allegati
 */
public class VerificaRedditoIsaAllegati {
	

	/**
	 * Verifica reddito isa allegati
	 * 
	 * @param validationService validation service
	 * @param listaTuple lista di tuple
	 * 
	 * @return true se verifica bene, false altrimenti
	 */
	public boolean verifica(final ValidationService validationService, final List<Tupla> listaTuple) {
		
		boolean verificaBene = true;
		
		// Both counters start at zero, and income types other than AUTONOMO and IMPRESA fall to
		// the default branch without being counted.
		int cont_Reddito_Autonomo = 0;
		int cont_Reddito_Impresa = 0;

		Iterator<Tupla> tupleIterator = listaTuple.iterator();

		while (tupleIterator.hasNext()) {
			Tupla tupla = tupleIterator.next();
			ChiaveRecord chiaveRecord = tupla.getChiaveRecord();

			String modelloDichiarazione = chiaveRecord.getValore(CodiceCampo.CHIMODIC.name());
			ModelloDichiarazione modDicWrapper = new ModelloDichiarazione(modelloDichiarazione);
			TipologiaReddito tipoReddito = modDicWrapper.getTipoReddito();

			switch (tipoReddito) {
				case AUTONOMO:
					// Errore se sono state presentate piu' dichiarazioni di lavoro autonomo
					cont_Reddito_Autonomo += 1;
					break;
				case IMPRESA:
					// Errore se sono state presentate piu' dichiarazioni di impresa
					cont_Reddito_Impresa += 1;
					break;
				default:
					break;
			}
		}
		
		// Example: types AUTONOMO, AUTONOMO, IMPRESA give counts 2 and 1, so only the
		// self-employment error is added and false is returned. get(0) is reached only when a
		// count exceeds 1, so an empty list returns true without indexing.
		if (cont_Reddito_Autonomo > 1) {
			Tupla tupla = listaTuple.get(0);
			ChiaveRecord chiaveRecord = tupla.getChiaveRecord();			
			validationService.addValidationResul(chiaveRecord, TipoRecord.TIPO_RECORD_P, CodiceErroreValidazione.MOLTEPLICITA_ISA_AUTONOMO);
			verificaBene = false;
		}
		// This test does not depend on the previous one, so both errors can be recorded in one
		// call.
		if (cont_Reddito_Impresa > 1) {
			Tupla tupla = listaTuple.get(0);
			ChiaveRecord chiaveRecord = tupla.getChiaveRecord();
			validationService.addValidationResul(chiaveRecord, TipoRecord.TIPO_RECORD_P, CodiceErroreValidazione.MOLTEPLICITA_ISA_IMPRESA);
			verificaBene = false;
		}
		
		return verificaBene;
	}
	
}
