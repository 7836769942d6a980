/*
 * JAXB adapter that writes BigDecimal amounts as plain strings with exactly two decimals and a
 * dot, and reads them back by trimming and parsing the text.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.adapters;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class XmlAmount2DecimalFormatter extends XmlAdapter<String, BigDecimal> {

	@Override
	public String marshal(final BigDecimal pValue) throws Exception {
		final Locale currentLocale = Locale.getDefault();
		final DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(currentLocale);
		// Forcing '.' keeps the output the same whatever the default locale's separator is.
		otherSymbols.setDecimalSeparator('.');

		final DecimalFormat df = new DecimalFormat("###.##", otherSymbols); //$NON-NLS-1$

		df.setMinimumIntegerDigits(1);
		df.setMaximumFractionDigits(2);
		df.setMinimumFractionDigits(2);
		df.setGroupingUsed(false);

		// Rounding half up before formatting turns 12.345 into "12.35"; the formatter's own
		// default rounding is half-even.
		final BigDecimal bdNew = pValue.setScale(2, BigDecimal.ROUND_HALF_UP);

		return df.format(bdNew);
	}

	@Override
	public BigDecimal unmarshal(final String pValue) throws Exception {
		return new BigDecimal(pValue.trim());
	}

}
