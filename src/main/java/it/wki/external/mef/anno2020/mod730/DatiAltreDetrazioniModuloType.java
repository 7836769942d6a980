package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a single optional AltreDetrazioni element; null omits it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Altre_Detrazioni_Modulo_Type", propOrder = {
        "altreDetrazioni"
})
public class DatiAltreDetrazioniModuloType {

    // This object is shared by reference rather than copied, so changes made through the getter
    // affect the bound object.
    @XmlElement(name = "AltreDetrazioni")
    protected AltreDetrazioniType altreDetrazioni;

    /**
     * Recupera il valore della propriet altreDetrazioni.
     *
     * @return possible object is
     * {@link AltreDetrazioniType }
     */
    public AltreDetrazioniType getAltreDetrazioni() {
        return this.altreDetrazioni;
    }

    /**
     * Imposta il valore della propriet altreDetrazioni.
     *
     * @param value allowed object is
     *              {@link AltreDetrazioniType }
     */
    public void setAltreDetrazioni(AltreDetrazioniType value) {
        this.altreDetrazioni = value;
    }

}
