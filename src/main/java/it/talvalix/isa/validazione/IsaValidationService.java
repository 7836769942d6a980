package it.talvalix.isa.validazione;

import it.talvalix.isa.calcolo.Controllo;
import it.talvalix.isa.calcolo.util.ValidationException;

import java.util.List;
import java.util.Map;

/**
 * Esegue i controlli sui dati di una posizione.
 */
public interface IsaValidationService {

	/**
	 * Non fa nulla se tutti i controlli sono superati, altrimenti lancia ValidationException con un
	 * errore per controllo non superato.
	 */
	void validate(Map<String, Object> dati, List<Controllo> controlli) throws ValidationException;
}
