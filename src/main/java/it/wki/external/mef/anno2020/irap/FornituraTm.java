/*
 * Wraps any value as a JAXB element with the fixed name Fornitura and namespace, so JAXB can
 * marshal it under that element name.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

public class FornituraTm extends JAXBElement<Object> {
	protected static final QName NAME = new QName("www.telrelio.gov.it:specificheTecniche:telent:v1", "Fornitura");

	public FornituraTm(Object value) {
		// A null scope makes the element global, and Object as the declared type lets any value be
		// wrapped.
		super(NAME, Object.class, null, value);
	}

	public FornituraTm() {
		// Leaves the value null, so isNil reports true until setValue supplies one.
		super(NAME, Object.class, null, null);
	}
}
