/*
 * Response wrapper whose single DeStoricizzaDocumentiResult child element is unmarshalled into a
 * RispostaWS.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "deStoricizzaDocumentiResult"
})
@XmlRootElement(name = "DeStoricizzaDocumentiResponse")
public class DeStoricizzaDocumentiResponse {

    // Stays null when the response carries no DeStoricizzaDocumentiResult element. The getter
    // returns the stored RispostaWS instance itself, not a copy.
    @XmlElement(name = "DeStoricizzaDocumentiResult")
    protected RispostaWS deStoricizzaDocumentiResult;

    public RispostaWS getDeStoricizzaDocumentiResult() {
        return deStoricizzaDocumentiResult;
    }

    public void setDeStoricizzaDocumentiResult(RispostaWS value) {
        this.deStoricizzaDocumentiResult = value;
    }

}
