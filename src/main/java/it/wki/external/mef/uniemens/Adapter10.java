/*
 * Converts XML text to and from XMLGregorianCalendar through XJBAdapterGYearMonth.parse and print,
 * so the text it accepts and produces is whatever that class defines.
 */
package it.wki.external.mef.uniemens;

import it.wki.sispac.carrier.xml.util.date.XJBAdapterGYearMonth;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

public class Adapter10 extends XmlAdapter<String, XMLGregorianCalendar> {
	
	@Override
    public XMLGregorianCalendar unmarshal(String value) {
        return(XJBAdapterGYearMonth.parse(value));
    }

	@Override
    public String marshal(XMLGregorianCalendar value) {
        return(XJBAdapterGYearMonth.print(value));
    }

}
