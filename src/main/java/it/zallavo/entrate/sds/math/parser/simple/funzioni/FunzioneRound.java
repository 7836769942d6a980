/*
 * Implements round: the parser evaluates the argument text and Math.round rounds it to the nearest
 * whole number, under the name round.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.util.Map;

/**
 * Funzione Math.round
 * 
 * @see {@link IFunzione}
 *
 */
public class FunzioneRound implements IFunzione {

	@Override
	public double calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori,
			final String espressione) throws Exception {
		final double valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		// Halves round upward, so -2.5 gives -2, and the long result widens back to double.
		return Math.round(valoreArgomento);
	}

	@Override
	public String getNome() {
		return "round";
	}

}
