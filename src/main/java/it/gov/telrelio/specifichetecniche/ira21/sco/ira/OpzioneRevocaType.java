package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both elements are optional, so either, both or neither may be set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Opzione_Revoca_Type", propOrder = {
    "opzione",
    "revoca"
})
public class OpzioneRevocaType {

    // Byte wrappers rather than byte let null stand for an absent element; a null field is left
    // out when marshalling.
    @XmlElement(name = "Opzione")
    protected Byte opzione;
    @XmlElement(name = "Revoca")
    protected Byte revoca;

    /**
     * Recupera il valore della proprietà opzione.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getOpzione() {
        return opzione;
    }

    /**
     * Imposta il valore della proprietà opzione.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setOpzione(Byte value) {
        // No range check is done here; any Byte value is stored as given.
        this.opzione = value;
    }

    /**
     * Recupera il valore della proprietà revoca.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getRevoca() {
        return revoca;
    }

    /**
     * Imposta il valore della proprietà revoca.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setRevoca(Byte value) {
        this.revoca = value;
    }

}
