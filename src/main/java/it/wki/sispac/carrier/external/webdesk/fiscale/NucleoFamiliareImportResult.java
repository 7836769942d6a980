/*
 * Binds the outcome of a family unit import: the members left out and those written, each an
 * optional list wrapped in JAXBElement and emitted in propOrder, Esclusi before Inseriti.
 */
package it.wki.sispac.carrier.external.webdesk.fiscale;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the NucleoFamiliareImportResult complex type: the members of a family unit written and those left out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NucleoFamiliareImportResult", propOrder = { "esclusi", "inseriti" })
public class NucleoFamiliareImportResult {

    // Null when the reply omits Esclusi; a nil element gives a JAXBElement whose value is null, so
    // check both before reading the list.
    @XmlElementRef(name = "Esclusi", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfFamiliareEscluso> esclusi;
    // Same null and nil rules as esclusi.
    @XmlElementRef(name = "Inseriti", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfFamiliareInserito> inseriti;

    // Returns the wrapper itself; call getValue for the list.
    public JAXBElement<ArrayOfFamiliareEscluso> getEsclusi() {
        return esclusi;
    }

    public void setEsclusi(JAXBElement<ArrayOfFamiliareEscluso> value) {
        this.esclusi = value;
    }

    public JAXBElement<ArrayOfFamiliareInserito> getInseriti() {
        return inseriti;
    }

    public void setInseriti(JAXBElement<ArrayOfFamiliareInserito> value) {
        this.inseriti = value;
    }
}
