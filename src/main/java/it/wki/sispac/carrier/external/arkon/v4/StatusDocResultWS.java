/*
 * Models a document status reply: JAXB maps it to the StatusDocResultWS XML type, where the
 * inherited RispostaWS outcome and error elements come first and the InfoResult element follows.
 */
package it.wki.sispac.carrier.external.arkon.v4;

import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfStatusDoc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>StatusDocResultWS complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatusDocResultWS", propOrder = {"infoResult"})
public class StatusDocResultWS extends RispostaWS {

    // JAXB reads and writes this field directly, not through the accessors; it stays null when
    // InfoResult is absent.
    @XmlElement(name = "InfoResult")
    protected ArrayOfStatusDoc infoResult;

    /**
     * Restituisce il valore della proprietà infoResult.
     */
    public ArrayOfStatusDoc getInfoResult() {
        return infoResult;
    }

    /**
     * Imposta il valore della proprietà infoResult.
     */
    public void setInfoResult(ArrayOfStatusDoc value) {
        // Stores the given reference without a copy; a null value makes JAXB leave InfoResult out
        // when marshalling.
        this.infoResult = value;
    }

}
