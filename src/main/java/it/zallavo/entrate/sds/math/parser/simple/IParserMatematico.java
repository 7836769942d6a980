package it.zallavo.entrate.sds.math.parser.simple;

import java.util.Map;

/**
 * A parser that evaluates arithmetic expressions over named values.
 */
public interface IParserMatematico {

	/**
	 * mapSostitutori supplies the values of the names used in espressione.
	 */
	double calcola(Map<String, Object> mapSostitutori, String espressione) throws Exception;

	double calcola(String espressione) throws Exception;

	/**
	 * True when the comparison holds for the given values.
	 */
	boolean verificaDisequazione(Map<String, Object> mapSostitutori, String disequazione) throws Exception;
}
