package it.talvalix.parser.controllononstatic;

import it.talvalix.parser.calcolononstatic.SASParser;

import java.io.Reader;
import java.util.Map;

/**
 * Valuta una condizione SAS (per esempio "TIP_RDT = 1 AND RICAVI > 0") sulla tabella dei
 * simboli: Block() la legge, jjtree.rootNode().interpret() mette l'esito (Boolean) in
 * getStack()[0]. La sintassi e i valori sono quelli di {@link SASParser}.
 */
public class SASControllerParser {

	public final SASParser.Albero jjtree = new SASParser.Albero();

	private final SASParser parser;
	private final Object[] stack = new Object[1];

	public SASControllerParser(Reader reader) {
		parser = new SASParser(reader);
	}

	public void setSymtab(Map<String, Object> symtab) {
		parser.setSymtab(symtab);
	}

	/**
	 * A calcolo ParseException is rethrown as this package's type with the same message.
	 */
	public void Block() throws ParseException {
		final SASParser.Espressione condizione;
		try {
			condizione = parser.Condizione();
		} catch (it.talvalix.parser.calcolononstatic.ParseException e) {
			throw new ParseException(e.getMessage(), e);
		}
		// A missing or zero result is FALSE and any non-zero number is TRUE. getStack()[0] stays
		// null until interpret() runs.
		jjtree.setRoot(() -> stack[0] = Boolean.valueOf(SASParser.vero(condizione.valuta())));
	}

	public Object[] getStack() {
		return stack;
	}
}
