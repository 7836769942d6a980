package it.wki.sispac.carrier.xml.util.date;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Conversion used by the generated JAXB adapters for xs:gYearMonth fields: read as yyyy-MM and
 * written back as yyyy-MM, whatever day or time the calendar holds.
 */
public final class XJBAdapterGYearMonth {

	private XJBAdapterGYearMonth() {
	}

	public static XMLGregorianCalendar parse(String value) {
		if (value == null || value.trim().isEmpty()) {
			return null;
		}
		// Any lexical form the factory accepts passes, not just yyyy-MM; a full date is accepted
		// too.
		return XJBAdapterDateSimple.factory().newXMLGregorianCalendar(value.trim());
	}

	public static String print(XMLGregorianCalendar value) {
		// A calendar with no year prints as null.
		if (value == null || value.getYear() == DatatypeConstants.FIELD_UNDEFINED) {
			return null;
		}
		return String.format("%04d-%02d", value.getYear(), value.getMonth());
	}
}
