/*
 * Implements the exp function: the parser evaluates the argument text, then Math.exp raises e to
 * that value, returned under the name exp.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.util.Map;

/**
 * Funzione Math.exp
 * 
 * @see {@link IFunzione}
 *
 */
public class FunzioneExp implements IFunzione {

	@Override
	public double calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori,
			final String espressione) throws Exception {
		final double valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		// Large arguments overflow, so exp(710) gives positive infinity.
		return Math.exp(valoreArgomento);
	}

	@Override
	public String getNome() {
		return "exp";
	}

}
