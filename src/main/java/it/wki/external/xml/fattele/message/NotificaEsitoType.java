/*
 * Top type of the outcome message. It carries one EsitoCommittente child, and that child holds the
 * Esito value.
 */
package it.wki.external.xml.fattele.message;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotificaEsitoType", propOrder = {
    "esitoCommittente"
})
public class NotificaEsitoType {

    // Left null when the element is missing, so readers must check it before calling getEsito on
    // it.
    @XmlElement(name = "EsitoCommittente")
    protected NotificaEsitoCommittenteType esitoCommittente;

    public NotificaEsitoCommittenteType getEsitoCommittente() {
        return esitoCommittente;
    }

    public void setEsitoCommittente(NotificaEsitoCommittenteType value) {
        this.esitoCommittente = value;
    }

}
