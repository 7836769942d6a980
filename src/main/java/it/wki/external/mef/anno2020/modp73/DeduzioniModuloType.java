/*
 * Groups three optional deduction blocks for XML through field-bound JAXB, each typed by another
 * class in the package. Nothing is computed here: JAXB fills or writes the fields in propOrder
 * sequence, and a block that is absent from the input stays null.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Deduzioni_Modulo_Type", propOrder = {
    "assegnoConiuge",
    "altriOneri",
    "acquistoCostruzioneAbitLocazione"
})
public class DeduzioniModuloType {

    @XmlElement(name = "AssegnoConiuge")
    protected AssegnoConiugeType assegnoConiuge;
    @XmlElement(name = "AltriOneri")
    protected AltriOneriType altriOneri;
    // The element name and field type differ from the Type-suffixed naming of its siblings, but
    // JAXB maps it the same way, by this annotation.
    @XmlElement(name = "AcquistoCostruzioneAbitLocazione")
    protected AcquistoCostruzioneAbitLocazione acquistoCostruzioneAbitLocazione;

    public AssegnoConiugeType getAssegnoConiuge() {
        return assegnoConiuge;
    }

    public void setAssegnoConiuge(AssegnoConiugeType value) {
        this.assegnoConiuge = value;
    }

    public AltriOneriType getAltriOneri() {
        return altriOneri;
    }

    public void setAltriOneri(AltriOneriType value) {
        this.altriOneri = value;
    }

    public AcquistoCostruzioneAbitLocazione getAcquistoCostruzioneAbitLocazione() {
        return acquistoCostruzioneAbitLocazione;
    }

    public void setAcquistoCostruzioneAbitLocazione(AcquistoCostruzioneAbitLocazione value) {
        this.acquistoCostruzioneAbitLocazione = value;
    }

}
