/*
 * JAXB bean for the outcome of a sheet import: a count in Importati and an optional list of
 * rejected employees in Scartati. Fields are bound directly, in propOrder order.
 */
package it.wki.sispac.carrier.external.webdesk.giornaliera;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the RisultatoImportazione complex type: how many employees' sheets were imported, and those left out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RisultatoImportazione", propOrder = { "importati", "scartati" })
public class RisultatoImportazione {

    // An Integer rather than an int, so a missing Importati element leaves it null instead of
    // zero; callers must check for null before unboxing.
    @XmlElement(name = "Importati")
    protected Integer importati;
    // Wrapped in a JAXBElement so that an absent element (field null) can be told apart from one
    // sent as xsi:nil (element present, nil value). Callers have to unwrap it with getValue.
    @XmlElementRef(name = "Scartati", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfDipendenteScartato> scartati;

    public Integer getImportati() {
        return importati;
    }

    public void setImportati(Integer value) {
        this.importati = value;
    }

    public JAXBElement<ArrayOfDipendenteScartato> getScartati() {
        return scartati;
    }

    public void setScartati(JAXBElement<ArrayOfDipendenteScartato> value) {
        this.scartati = value;
    }
}
