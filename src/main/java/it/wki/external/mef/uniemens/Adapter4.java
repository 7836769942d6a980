/*
 * Hands both directions to XJBAdapterDateSimple: unmarshal parses the element text into an
 * XMLGregorianCalendar and marshal prints the calendar back to text, with no extra handling.
 */
package it.wki.external.mef.uniemens;

import it.wki.sispac.carrier.xml.util.date.XJBAdapterDateSimple;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

public class Adapter4 extends XmlAdapter<String, XMLGregorianCalendar> {
	
	@Override
    public XMLGregorianCalendar unmarshal(String value) {
        return(XJBAdapterDateSimple.parse(value));
    }

	@Override
    public String marshal(XMLGregorianCalendar value) {
        return(XJBAdapterDateSimple.print(value));
    }

}
