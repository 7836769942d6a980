package it.mef.talvalix.isa.a2019.services.validation.validators.valori.lista;

import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;
import it.mef.talvalix.isa.a2019.services.validation.validators.AValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * Validator di valori contenuti in una lista.
 * Dovrà essere estesa con l'implementazione di un metodo che carichi 
 * la lista dei valori validi.
 * Il metodo in oggetto è 'caricaValoriValidi'.
 */
public abstract class AbstractListaValoriValidation extends AValidator {
	
	/**
	 * Filled by the subclass during construction and then only read by valida.
	 */
	private List<String> mListaValoriValidi = new ArrayList<String>();
	
	/**
	 * Calls the subclass loader from the super constructor, before the subclass's own fields are
	 * initialised, so loaders must rely only on their argument.
	 */
	public AbstractListaValoriValidation(ValidationService validationService) throws Exception {
		super(validationService);
		caricaValoriValidi(mListaValoriValidi);
	}
	
	abstract void caricaValoriValidi(List<String> listaValoriValidi) throws Exception;
	
	/**
	 * Uses exact matching with no trimming or normalization, so spaces or case differences make a
	 * value invalid.
	 */
	public boolean valida(Chiave chiave, TipoRecord tipoRecord, String codice, String descrizione, String valore) {
		
		if (!mListaValoriValidi.contains(valore)) {
			getValidationService().addValidationResul(
					chiave, tipoRecord, CodiceErroreValidazione.VALORE_NON_VALIDO_SCARTO
					, 
					new String[]{ descrizione }, 
					new String[]{ valore }
					);
			return false;
		}
		return true;
	}

}
