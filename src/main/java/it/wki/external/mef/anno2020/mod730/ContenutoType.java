/*
 * Defines the root Contenuto element of the telent v1 namespace, holding one Fornitura child and a
 * CodiceFornitura attribute. Because the class has @XmlRootElement, JAXB can marshal an instance
 * directly as a document.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContenutoType", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", propOrder = {
    "fornituraTm"
})
@XmlRootElement(name = "Contenuto", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1")
public class ContenutoType {

    // The child is held as a JAXBElement, which carries the element's QName next to its value, so
    // setFornituraTm needs a wrapper built for Fornitura in this namespace rather than a bare
    // value.
    @XmlElementRef(name = "Fornitura", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", type = FornituraTm.class)
    protected JAXBElement<?> fornituraTm;
    @XmlAttribute(name = "CodiceFornitura")
    protected String codiceFornitura;

    public JAXBElement<?> getFornituraTm() {
        return fornituraTm;
    }

    public void setFornituraTm(JAXBElement<?> value) {
        this.fornituraTm = value;
    }

    public String getCodiceFornitura() {
        return codiceFornitura;
    }

    public void setCodiceFornitura(String value) {
        this.codiceFornitura = value;
    }

}
