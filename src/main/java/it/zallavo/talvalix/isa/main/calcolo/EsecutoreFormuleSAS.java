/*
 * Runs a list of assignment formulas in order against one shared variable map, so later formulas
 * can read values that earlier ones wrote. Each formula is parsed and interpreted by the SAS
 * parser, and its result is read back from the map and logged. Parse, cast and null failures are
 * logged and skipped, and the remaining formulas still run.
 */
package it.zallavo.talvalix.isa.main.calcolo;

import it.zallavo.talvalix.isa.main.utility.LoggerUtility;
import it.talvalix.parser.calcolononstatic.ParseException;
import it.talvalix.parser.calcolononstatic.SASParser;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EsecutoreFormuleSAS {

	private static Logger logger = Logger.getLogger(EsecutoreFormuleSAS.class.getName());

	private void evalutateExpression(String istruzione, Map<String, Object> variabiliPerEspressione) {

		try {
			logger.info("Esecuzione espressione " + istruzione);

			SASParser parser = new SASParser(new StringReader(istruzione));

			// The caller's map becomes the parser's symbol table, and the result is read from that
			// same map afterwards.
			parser.setSymtab(variabiliPerEspressione);

			parser.Block();
			parser.jjtree.rootNode().interpret();

			// The assigned name is the text before the first '=', trimmed; for "A = B + 1" this
			// gives "A".
			String variabile = istruzione.substring(0, istruzione.indexOf("=")).trim();
			BigDecimal valoreVariabile = (BigDecimal) variabiliPerEspressione.get(variabile);
			logger.info("Risultato dell'espressione calcolata: " + variabile + " = " + valoreVariabile);

			LoggerUtility.LOG.info(variabile + "," + valoreVariabile + "," + istruzione);

		} catch (ParseException | ClassCastException | NullPointerException e) {
			logger.log(Level.SEVERE, "Errore nella valutazione dell'espressione " + istruzione, e);
		}

	}

	public void eseguiFormule(List<String> listaIstruzioni, Map<String, Object> outputMotoreCalcolo) {

		EsecutoreFormuleSAS esecutoreFormule = new EsecutoreFormuleSAS();

		for (String istruzione : listaIstruzioni) {
			esecutoreFormule.evalutateExpression(istruzione, outputMotoreCalcolo);
		}

	}

}
