/*
 * Implements min over any number of comma-separated arguments: each piece is evaluated by the
 * parser, then the smallest value is returned under the name min.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.util.Map;

/**
 * Funzione Math.min
 * 
 * @see {@link IFunzione}
 *
 */
public class FunzioneMin implements IFunzione {

	@Override
	public double calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori,
			final String espressione) throws Exception {
		final String[] argomenti = espressione.split(",");
		final Double[] valori = new Double[argomenti.length];

		for (int index = 0; index < argomenti.length; index++) {
			valori[index] = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, argomenti[index]);
		}
		double min = Double.MAX_VALUE;
		for (final Double valore : valori) {
			// NaN fails every comparison and is skipped, so min(4, NaN, 2) gives 2.
			if (valore < min) {
				min = valore;
			}
		}
		return min;
	}

	@Override
	public String getNome() {
		return "min";
	}

}
