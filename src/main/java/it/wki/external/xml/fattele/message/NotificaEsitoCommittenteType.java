/*
 * Binds the EsitoCommittente block, which holds one Esito element whose text must name one of the
 * EsitoCommittenteType constants.
 */
package it.wki.external.xml.fattele.message;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotificaEsitoCommittenteType", propOrder = {
    "esito"
})
public class NotificaEsitoCommittenteType {

    // The element is named Esito with a capital E, unlike the field, and matching is
    // case-sensitive.
    @XmlElement(name = "Esito")
    protected EsitoCommittenteType esito;

    public EsitoCommittenteType getEsito() {
        return esito;
    }

    public void setEsito(EsitoCommittenteType value) {
        this.esito = value;
    }

}
