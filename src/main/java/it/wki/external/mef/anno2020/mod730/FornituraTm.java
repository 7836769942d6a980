/*
 * Wraps any value as a global Fornitura element in the telent v1 namespace, with Object as the
 * declared type.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

public class FornituraTm
    extends JAXBElement<Object>
{

    protected final static QName NAME = new QName("www.telrelio.gov.it:specificheTecniche:telent:v1", "Fornitura");

    public FornituraTm(Object value) {
        super(NAME, Object.class, null, value);
    }

    /**
     * With a null value, this JAXBElement reports itself as nil.
     */
    public FornituraTm() {
        super(NAME, Object.class, null, null);
    }

}
