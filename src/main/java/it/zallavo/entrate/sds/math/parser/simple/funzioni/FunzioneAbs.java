/*
 * Implements the abs function: the parser evaluates the argument text, then Math.abs gives the
 * result, returned under the name abs.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.util.Map;

/**
 * Funzione Math.abs
 * 
 * @see {@link IFunzione}
 *
 */
public class FunzioneAbs implements IFunzione {

	@Override
	public double calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori,
			final String espressione) throws Exception {
		final double valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		// The sign is dropped, so -3.5 gives 3.5, while NaN stays NaN.
		return Math.abs(valoreArgomento);
	}

	@Override
	public String getNome() {
		return "abs";
	}

}
