package it.talvalix.isa.factory;

import it.talvalix.isa.calcolo.Controllo;
import it.talvalix.isa.calcolo.util.ValidationError;
import it.talvalix.isa.calcolo.util.ValidationException;
import it.talvalix.isa.validazione.IsaValidationService;
import it.talvalix.parser.controllononstatic.ParseException;
import it.talvalix.parser.controllononstatic.SASControllerParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Servizio dei controlli: ogni formula e' una condizione SAS sui dati che, se vera, segnala
 * l'errore del controllo; una formula che non si riesce a leggere e' anch'essa un errore.
 */
public class IsaValidationFactory {

	public static IsaValidationService getInstance() {
		// Every call to getInstance returns the same stateless behaviour; each validate call
		// builds its own parser.
		return IsaValidationFactory::valida;
	}

	/**
	 * Every control is evaluated even after a failure, so the exception lists all failures.
	 * Returns normally when there are none.
	 */
	private static void valida(Map<String, Object> dati, List<Controllo> controlli) throws ValidationException {
		List<ValidationError> errori = new ArrayList<ValidationError>();
		for (Controllo controllo : controlli) {
			try {
				SASControllerParser parser = new SASControllerParser(new StringReader(controllo.getFormula()));
				parser.setSymtab(dati);
				parser.Block();
				parser.jjtree.rootNode().interpret();
				// Only Boolean.TRUE is a failure; a false condition passes.
				if (Boolean.TRUE.equals(parser.getStack()[0])) {
					errori.add(new ValidationError(controllo.getFormula(), controllo.getDescrizione()));
				}
			} catch (ParseException e) {
				// An unreadable formula is recorded as an error and the remaining controls still
				// run.
				errori.add(new ValidationError(controllo.getFormula(), "Controllo non valutabile: " + e.getMessage()));
			}
		}
		if (!errori.isEmpty()) {
			throw new ValidationException(errori);
		}
	}
}
