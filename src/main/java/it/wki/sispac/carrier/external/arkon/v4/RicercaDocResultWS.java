/*
 * Models a document search reply: JAXB maps it to the RicercaDocResultWS XML type, where the
 * inherited RispostaWS outcome and error elements come first and the Documenti element follows.
 */
package it.wki.sispac.carrier.external.arkon.v4;

import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfDocsWS;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>RicercaDocResultWS complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RicercaDocResultWS", propOrder = {"documenti"})
public class RicercaDocResultWS extends RispostaWS {

    // JAXB fills this field directly, not through the accessors; it stays null when a reply has no
    // Documenti element.
    @XmlElement(name = "Documenti")
    protected ArrayOfDocsWS documenti;

    /**
     * Restituisce il valore della proprietà documenti.
     */
    public ArrayOfDocsWS getDocumenti() {
        return documenti;
    }

    /**
     * Imposta il valore della proprietà documenti.
     */
    public void setDocumenti(ArrayOfDocsWS value) {
        this.documenti = value;
    }

}
