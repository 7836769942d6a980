/*
 * Response wrapper whose single CreateAziendaResult child element is unmarshalled into a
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
    "createAziendaResult"
})
@XmlRootElement(name = "CreateAziendaResponse")
public class CreateAziendaResponse {

    // Unmarshalling leaves this field null when the CreateAziendaResult element is absent, and
    // getCreateAziendaResult then returns null rather than an empty RispostaWS.
    @XmlElement(name = "CreateAziendaResult")
    protected RispostaWS createAziendaResult;

    public RispostaWS getCreateAziendaResult() {
        return createAziendaResult;
    }

    public void setCreateAziendaResult(RispostaWS value) {
        this.createAziendaResult = value;
    }

}
