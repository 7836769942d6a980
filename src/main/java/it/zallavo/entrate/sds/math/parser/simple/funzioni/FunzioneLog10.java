/*
 * Implements the log10 function: the parser evaluates the argument text, then Math.log10 gives its
 * base-ten logarithm, under the name log10.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.util.Map;

/**
 * Funzione Math.log10
 * 
 * @see {@link IFunzione}
 *
 */
public class FunzioneLog10 implements IFunzione {

	@Override
	public double calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori,
			final String espressione) throws Exception {
		final double valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		// log10(1000) gives 3.0, zero gives negative infinity and negative arguments give NaN.
		return Math.log10(valoreArgomento);
	}

	@Override
	public String getNome() {
		return "log10";
	}

}
