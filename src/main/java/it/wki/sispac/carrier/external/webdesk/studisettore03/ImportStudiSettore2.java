/*
 * JAXB bean read from the service reply that pairs a field code with its value. Both are optional
 * elements in the WebSuite data-contract namespace, and codiceCampo is written first, as propOrder
 * fixes.
 */
package it.wki.sispac.carrier.external.webdesk.studisettore03;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ImportStudiSettore2 complex type: a field of a sector study and the value WebDesk holds for it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportStudiSettore2", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "codiceCampo", "datoUtente" })
public class ImportStudiSettore2 {

    // A null field means the element was absent, and a non-null wrapper may still hold nil, so
    // readers check both before calling getValue().
    @XmlElementRef(name = "CodiceCampo", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceCampo;
    @XmlElementRef(name = "DatoUtente", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> datoUtente;

    public JAXBElement<String> getCodiceCampo() {
        return codiceCampo;
    }

    public void setCodiceCampo(JAXBElement<String> value) {
        this.codiceCampo = value;
    }

    // Returns the wrapper as is; the value stays a String, and any parsing falls to the caller.
    public JAXBElement<String> getDatoUtente() {
        return datoUtente;
    }

    public void setDatoUtente(JAXBElement<String> value) {
        this.datoUtente = value;
    }
}
