/*
 * Wraps the DatiGeneraliDocumento element of a FatturaPA 1.0 invoice body. JAXB fills and writes
 * the single field directly, and the getter and setter give Java code access to it.
 */
package it.wki.external.mef.fatturapa;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiGeneraliType", propOrder = {
    "datiGeneraliDocumento"
})
public class DatiGeneraliType {

    // Stays null when the XML has no DatiGeneraliDocumento element.
    @XmlElement(name = "DatiGeneraliDocumento")
    protected DatiGeneraliDocumentoType datiGeneraliDocumento;

    public DatiGeneraliDocumentoType getDatiGeneraliDocumento() {
        return datiGeneraliDocumento;
    }

    public void setDatiGeneraliDocumento(DatiGeneraliDocumentoType value) {
        this.datiGeneraliDocumento = value;
    }

}
