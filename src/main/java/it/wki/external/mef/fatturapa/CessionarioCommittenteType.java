/*
 * Wraps the buyer identity block; field access lets JAXB fill the DatiAnagrafici field directly,
 * so the getter and setter serve Java callers only.
 */
package it.wki.external.mef.fatturapa;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CessionarioCommittenteType", propOrder = {
    "datiAnagrafici"
})
public class CessionarioCommittenteType {

    // Null when the element is absent, and JAXB writes nothing for it while it is null.
    @XmlElement(name = "DatiAnagrafici")
    protected DatiAnagraficiCessionarioType datiAnagrafici;

    public DatiAnagraficiCessionarioType getDatiAnagrafici() {
        return datiAnagrafici;
    }

    public void setDatiAnagrafici(DatiAnagraficiCessionarioType value) {
        this.datiAnagrafici = value;
    }

}
