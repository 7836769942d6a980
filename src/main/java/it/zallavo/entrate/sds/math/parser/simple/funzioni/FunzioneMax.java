/*
 * Implements max over any number of comma-separated arguments: each piece is evaluated by the
 * parser, then the largest value is returned under the name max.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.util.Map;

/**
 * Funzione Math.max
 * 
 * @see {@link IFunzione}
 *
 */
public class FunzioneMax implements IFunzione {

	@Override
	public double calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori,
			final String espressione) throws Exception {
		final String[] argomenti = espressione.split(",");
		final Double[] valori = new Double[argomenti.length];

		for (int index = 0; index < argomenti.length; index++) {
			valori[index] = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, argomenti[index]);
		}
		// The starting value is the lowest finite double.
		double max = -Double.MAX_VALUE;
		for (final Double valore : valori) {
			// NaN fails every comparison and is skipped, so max(3, NaN, 5) gives 5.
			if (valore > max) {
				max = valore;
			}
		}
		return max;
	}

	@Override
	public String getNome() {
		return "max";
	}

}
