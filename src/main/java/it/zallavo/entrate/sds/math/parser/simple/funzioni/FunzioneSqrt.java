/*
 * Evaluates its single argument through the parser, then returns that value's square root; the
 * function is looked up by the name sqrt.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.util.Map;

/**
 * Funzione Math.sqrt
 * 
 * @see {@link IFunzione}
 *
 */
public class FunzioneSqrt implements IFunzione {

	@Override
	public double calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori,
			final String espressione) throws Exception {
		final double valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		// A negative argument gives NaN rather than throwing; sqrt(16) gives 4.0.
		return Math.sqrt(valoreArgomento);
	}

	@Override
	public String getNome() {
		return "sqrt";
	}

}
