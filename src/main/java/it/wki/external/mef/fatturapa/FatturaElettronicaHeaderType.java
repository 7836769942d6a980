/*
 * Models a FatturaPA 1.0 header whose only bound child is CessionarioCommittente. Header elements
 * without a matching field are not kept in the object, so marshalling it back writes only that
 * child.
 */
package it.wki.external.mef.fatturapa;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FatturaElettronicaHeaderType", propOrder = {
    "cessionarioCommittente"
})
public class FatturaElettronicaHeaderType {

    @XmlElement(name = "CessionarioCommittente")
    protected CessionarioCommittenteType cessionarioCommittente;

    public CessionarioCommittenteType getCessionarioCommittente() {
        return cessionarioCommittente;
    }

    public void setCessionarioCommittente(CessionarioCommittenteType value) {
        this.cessionarioCommittente = value;
    }

}
