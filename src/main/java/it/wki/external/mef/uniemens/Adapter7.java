/*
 * Does the same as Adapter10: unmarshal goes through XJBAdapterGYearMonth.parse and marshal
 * through XJBAdapterGYearMonth.print, so the behaviour on null or bad text is decided there.
 */
package it.wki.external.mef.uniemens;

import it.wki.sispac.carrier.xml.util.date.XJBAdapterGYearMonth;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

public class Adapter7 extends XmlAdapter<String, XMLGregorianCalendar> {

	@Override
    public XMLGregorianCalendar unmarshal(String value) {
        return(XJBAdapterGYearMonth.parse(value));
    }

	@Override
    public String marshal(XMLGregorianCalendar value) {
        return(XJBAdapterGYearMonth.print(value));
    }

}
