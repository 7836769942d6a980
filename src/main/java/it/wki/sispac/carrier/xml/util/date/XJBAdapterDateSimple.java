package it.wki.sispac.carrier.xml.util.date;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Conversion used by the generated JAXB adapters for xs:date fields: the text is read as an
 * xs:date (a time zone, if any, is kept) and always written as a plain date, yyyy-MM-dd.
 */
public final class XJBAdapterDateSimple {

	private XJBAdapterDateSimple() {
	}

	public static XMLGregorianCalendar parse(String value) {
		// Blank or whitespace-only text maps to null instead of a parse error; other text is
		// trimmed first.
		if (value == null || value.trim().isEmpty()) {
			return null;
		}
		return factory().newXMLGregorianCalendar(value.trim());
	}

	public static String print(XMLGregorianCalendar value) {
		if (value == null || value.getYear() == DatatypeConstants.FIELD_UNDEFINED) {
			return null;
		}
		// Time and time zone are dropped. The year is zero-padded, so year 5 prints as 0005.
		return String.format("%04d-%02d-%02d", value.getYear(), value.getMonth(), value.getDay());
	}

	static DatatypeFactory factory() {
		try {
			return DatatypeFactory.newInstance();
		} catch (DatatypeConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}
}
