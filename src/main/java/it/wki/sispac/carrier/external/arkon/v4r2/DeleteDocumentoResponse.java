/*
 * Response wrapper whose single DeleteDocumentoResult child element is unmarshalled into a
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
    "deleteDocumentoResult"
})
@XmlRootElement(name = "DeleteDocumentoResponse")
public class DeleteDocumentoResponse {

    // Stays null when the DeleteDocumentoResult element is absent, so getDeleteDocumentoResult
    // then returns null.
    @XmlElement(name = "DeleteDocumentoResult")
    protected RispostaWS deleteDocumentoResult;

    public RispostaWS getDeleteDocumentoResult() {
        return deleteDocumentoResult;
    }

    public void setDeleteDocumentoResult(RispostaWS value) {
        this.deleteDocumentoResult = value;
    }

}
