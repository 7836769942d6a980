/*
 * JAXB bean for the reply to an employee set-up, with two optional lists: ListaImportati for
 * accepted records and Scartati for rejected ones. Both are JAXBElement wrappers, so each can be
 * missing, nil or present independently. A caller unwraps each one and checks for null before
 * reading it.
 */
package it.wki.sispac.carrier.external.webdesk.giornaliera;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the SetupDipendentiResult complex type: the employees set up and those left out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetupDipendentiResult", propOrder = { "listaImportati", "scartati" })
public class SetupDipendentiResult {

    // A null field means the element was absent. A JAXBElement whose isNil is true means it
    // arrived as xsi:nil.
    @XmlElementRef(name = "ListaImportati", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfDipendenteGWImportato> listaImportati;
    // The same rules as ListaImportati, but this element comes second, as propOrder requires.
    @XmlElementRef(name = "Scartati", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfDipendenteGWScartato> scartati;

    public JAXBElement<ArrayOfDipendenteGWImportato> getListaImportati() {
        return listaImportati;
    }

    public void setListaImportati(JAXBElement<ArrayOfDipendenteGWImportato> value) {
        this.listaImportati = value;
    }

    public JAXBElement<ArrayOfDipendenteGWScartato> getScartati() {
        return scartati;
    }

    public void setScartati(JAXBElement<ArrayOfDipendenteGWScartato> value) {
        this.scartati = value;
    }
}
