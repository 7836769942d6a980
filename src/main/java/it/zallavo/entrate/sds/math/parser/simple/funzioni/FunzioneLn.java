/*
 * Implements the ln function as the natural logarithm: the parser evaluates the argument text,
 * then Math.log is applied, returned under the name ln.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.util.Map;

/**
 * Funzione Math.log
 * 
 * @see {@link IFunzione}
 *
 */
public class FunzioneLn implements IFunzione {

	@Override
	public double calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori,
			final String espressione) throws Exception {
		final double valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		// Zero gives negative infinity and negative arguments give NaN.
		return Math.log(valoreArgomento);
	}

	@Override
	public String getNome() {
		return "ln";
	}

}
