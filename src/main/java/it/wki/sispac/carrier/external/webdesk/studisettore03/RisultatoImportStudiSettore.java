/*
 * JAXB bean for the reply of importStudiSettore; it wraps the array of fields in one optional
 * element.
 */
package it.wki.sispac.carrier.external.webdesk.studisettore03;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the RisultatoImportStudiSettore complex type: the fields of the sector study to acquire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RisultatoImportStudiSettore", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "importStudiSettore" })
public class RisultatoImportStudiSettore {

    // Null when the reply carries no ImportStudiSettore element, so callers test both the wrapper
    // and its getValue() before iterating.
    @XmlElementRef(name = "ImportStudiSettore", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfImportStudiSettore> importStudiSettore;

    public JAXBElement<ArrayOfImportStudiSettore> getImportStudiSettore() {
        return importStudiSettore;
    }

    // Stores the given wrapper as is; under FIELD access JAXB fills the field directly, so this is
    // only for objects built by hand.
    public void setImportStudiSettore(JAXBElement<ArrayOfImportStudiSettore> value) {
        this.importStudiSettore = value;
    }
}
