/*
 * Response wrapper whose only child element, DeleteDocumentiResult, is unmarshalled into a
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
    "deleteDocumentiResult"
})
@XmlRootElement(name = "DeleteDocumentiResponse")
public class DeleteDocumentiResponse {

    // Null after unmarshalling if the element is missing. The element in the response must match
    // this name exactly, since XML names are case-sensitive.
    @XmlElement(name = "DeleteDocumentiResult")
    protected RispostaWS deleteDocumentiResult;

    public RispostaWS getDeleteDocumentiResult() {
        return deleteDocumentiResult;
    }

    public void setDeleteDocumentiResult(RispostaWS value) {
        this.deleteDocumentiResult = value;
    }

}
