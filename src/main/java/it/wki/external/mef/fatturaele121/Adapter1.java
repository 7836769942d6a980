/*
 * Lets JAXB carry dates as strings: unmarshal parses element text into an XMLGregorianCalendar and
 * marshal prints it back, both leaving the format to XJBAdapterDateSimple.
 */
package it.wki.external.mef.fatturaele121;

import it.wki.sispac.carrier.xml.util.date.XJBAdapterDateSimple;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

public class Adapter1  extends XmlAdapter<String,XMLGregorianCalendar> {
	@Override
	public XMLGregorianCalendar unmarshal(String s) {
		return XJBAdapterDateSimple.parse(s);
	}
	@Override
	public String marshal(XMLGregorianCalendar s) {
		return XJBAdapterDateSimple.print(s);
	}
}
