package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper with a single optional child. When altreDetrazioni is null, the element is written with
 * no content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Altre_Detrazioni_Modulo_Type", propOrder = {
    "altreDetrazioni"
})
public class DatiAltreDetrazioniModuloType {

    // Not marked required, so callers must handle null after unmarshalling.
    @XmlElement(name = "AltreDetrazioni")
    protected AltreDetrazioniType altreDetrazioni;

    /**
     * Recupera il valore della propriet&agrave; altreDetrazioni.
     * 
     * @return
     *     possible object is
     *     {@link AltreDetrazioniType }
     *     
     */
    public AltreDetrazioniType getAltreDetrazioni() {
        return altreDetrazioni;
    }

    /**
     * Imposta il valore della propriet&agrave; altreDetrazioni.
     * 
     * @param value
     *     allowed object is
     *     {@link AltreDetrazioniType }
     *     
     */
    public void setAltreDetrazioni(AltreDetrazioniType value) {
        this.altreDetrazioni = value;
    }

}
