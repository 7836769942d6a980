/*
 * Converts XML text to and from XMLGregorianCalendar by handing both directions to the static
 * parse and print methods of XJBAdapterDateSimple, and adds no checks of its own.
 */
package it.wki.external.mef.ssts;

import it.wki.sispac.carrier.xml.util.date.XJBAdapterDateSimple;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

public class Adapter2 extends XmlAdapter<String, XMLGregorianCalendar> {
	
	@Override
    public XMLGregorianCalendar unmarshal(String value) {
        return(XJBAdapterDateSimple.parse(value));
    }

	@Override
    public String marshal(XMLGregorianCalendar value) {
        return(XJBAdapterDateSimple.print(value));
    }

}
