package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.util.Map;

/**
 * A function the parser calls by name: it gets the text between its brackets and evaluates its
 * arguments through the parser.
 */
public interface IFunzione {

	/**
	 * espressione is the text between the function's brackets. Arguments are evaluated with the
	 * same parser and map.
	 */
	double calcola(SempliceParserMatematico parser, Map<String, Object> mappaSimboliValori, String espressione)
			throws Exception;

	/**
	 * The key FunzioneFactory registers this function under.
	 */
	String getNome();
}
