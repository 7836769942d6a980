/*
 * Keeps errors and documents in one ordered list, so their relative order in the XML survives both
 * reading and writing.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * Elenco dei documenti, oppure il messaggio d'errore al loro posto.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductDocumentListType", propOrder = {
    "erroreOrDocumento"
})
public class ProductDocumentListType {

    // Each item is matched by its Java type: a String becomes an errore element and a
    // ProductDocumentType a documento element; no other type has a mapping.
    @XmlElements({
        @XmlElement(name = "errore", type = String.class),
        @XmlElement(name = "documento", type = ProductDocumentType.class)
    })
    protected List<Object> erroreOrDocumento;

    // Creates the list on first call and returns it live; there is no setter, so items are added
    // through this list.
    public List<Object> getErroreOrDocumento() {
        if (erroreOrDocumento == null) {
            erroreOrDocumento = new ArrayList<Object>();
        }
        return this.erroreOrDocumento;
    }
}
