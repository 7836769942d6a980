/*
 * Wraps the answer of Sincronizza; its one property points to the list of employees not included.
 */
package it.wki.sispac.carrier.external.webdesk.familiaripaghe;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the FamPagheResult complex type: the outcome of a synchronization: the households not included.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FamPagheResult", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "notIncluded" })
public class FamPagheResult {

    // Null when the response had no NotIncluded element. A nil element gives a wrapper whose value
    // is null, so check both before reading the entries.
    @XmlElementRef(name = "NotIncluded", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfDipendenteScartato> notIncluded;

    public JAXBElement<ArrayOfDipendenteScartato> getNotIncluded() {
        return notIncluded;
    }

    // To build a value you need a JAXBElement named NotIncluded in this namespace, because the
    // element reference is written under the wrapper's own name.
    public void setNotIncluded(JAXBElement<ArrayOfDipendenteScartato> value) {
        this.notIncluded = value;
    }
}
