/*
 * Implements pow with two comma-separated arguments, base then exponent, each evaluated by the
 * parser and combined with Math.pow under the name pow.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.util.Map;

/**
 * Funzione Math.pow
 * 
 * @see {@link IFunzione}
 *
 */
public class FunzionePow implements IFunzione {

	@Override
	public double calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori,
			final String espressione) throws Exception {
		final String[] argomenti = espressione.split(",");
		// Fewer than two pieces throws ArrayIndexOutOfBoundsException, and any pieces after the
		// second are ignored.
		final double base = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, argomenti[0]);
		final double esponente = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, argomenti[1]);
		return Math.pow(base, esponente);
	}

	@Override
	public String getNome() {
		return "pow";
	}

}
