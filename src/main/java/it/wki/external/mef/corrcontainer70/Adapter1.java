/*
 * String-to-String JAXB adapter that copies text on reading and passes values through on writing.
 */
package it.wki.external.mef.corrcontainer70;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter1 extends XmlAdapter<String, String> {

	@Override
	public String unmarshal(String v) {
		// Requires a non-null v, because the String copy constructor throws NullPointerException
		// on null; the result is a new String equal to v.
		return new String(v);
	}

	@Override
	public String marshal(String v) {
		return (v == null ? null : v.toString());
	}
	
}
