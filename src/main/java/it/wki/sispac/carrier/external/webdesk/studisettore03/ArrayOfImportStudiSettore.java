/*
 * Holds the ImportStudiSettore2 entries. The getter creates an empty list on its first call and
 * returns the same live list afterwards, and callers add to that list because there is no setter.
 */
package it.wki.sispac.carrier.external.webdesk.studisettore03;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfImportStudiSettore complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfImportStudiSettore", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "importStudiSettore" })
public class ArrayOfImportStudiSettore {

    // The field name differs from the XML element, which is ImportStudiSettore2; only the element
    // name matters on the wire.
    @XmlElement(name = "ImportStudiSettore2", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", nillable = true)
    protected List<ImportStudiSettore2> importStudiSettore;

    public List<ImportStudiSettore2> getImportStudiSettore() {
        if (importStudiSettore == null) {
            importStudiSettore = new ArrayList<ImportStudiSettore2>();
        }
        return this.importStudiSettore;
    }
}
