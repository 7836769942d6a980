package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound JAXB type whose propOrder puts SpeseCaniGuida before AltreDetrazioni in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Altre_Detrazioni_Type", propOrder = {
    "speseCaniGuida",
    "altreDetrazioni"
})
public class DatiAltreDetrazioniType {

    // A boxed Byte, so absence (null) differs from zero. Values must fit the signed byte range of
    // -128 to 127, and text outside it fails to convert when unmarshalling.
    @XmlElement(name = "SpeseCaniGuida")
    protected Byte speseCaniGuida;
    // Optional nested block; null means the element is omitted.
    @XmlElement(name = "AltreDetrazioni")
    protected AltreDetrazioniType altreDetrazioni;

    /**
     * Recupera il valore della propriet&agrave; speseCaniGuida.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getSpeseCaniGuida() {
        return speseCaniGuida;
    }

    /**
     * Imposta il valore della propriet&agrave; speseCaniGuida.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setSpeseCaniGuida(Byte value) {
        this.speseCaniGuida = value;
    }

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
