/*
 * Implements roundsas8(value, prec): both comma-separated arguments are evaluated by the parser,
 * then value is rounded to prec decimal places with halves going away from zero.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * Funzione roundSas8
 * 
 * @see {@link IFunzione}
 *
 */
public class FunzioneRoundSas8 implements IFunzione {

	@Override
	public double calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori,
			final String espressione) throws Exception {

		final String[] argomenti = espressione.split(",");

		double value = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, argomenti[0]);
		final double prec = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, argomenti[1]);

		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(9, RoundingMode.HALF_UP);
		bd = bd.multiply(new BigDecimal(Math.pow(10, prec)));

		// Example with prec 2: 2.345 scales to 2.345000000, multiplies to 234.5, gains the nudge,
		// floors to 235 and divides to 2.35; negatives subtract and ceil, so -2.345 gives -2.35.
		bd = (bd.doubleValue() >= 0) ? bd.add(new BigDecimal(0.500000000001))
				: bd.subtract(new BigDecimal(0.500000000001));
		bd = (bd.doubleValue() >= 0) ? new BigDecimal(Math.floor(bd.doubleValue()))
				: new BigDecimal(Math.ceil(bd.doubleValue()));

		// Without a rounding context, divide throws ArithmeticException if the quotient has no
		// finite decimal form.
		bd = bd.divide(new BigDecimal(Math.pow(10, prec)));

		value = bd.doubleValue();
		return value;
	}

	@Override
	public String getNome() {
		return "roundsas8";
	}

}
