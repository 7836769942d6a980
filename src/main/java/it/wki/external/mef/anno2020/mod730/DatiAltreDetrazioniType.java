package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Mixes a Byte field with string fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Altre_Detrazioni_Type", propOrder = {
        "speseCaniGuida",
        "affittoTerreniAgricoliGiovani",
        "altreDetrazioni"
})
public class DatiAltreDetrazioniType {

    // A Byte holds -128 to 127; XML text outside that range or not numeric cannot be stored in
    // this field.
    @XmlElement(name = "SpeseCaniGuida")
    protected Byte speseCaniGuida;
    @XmlElement(name = "AffittoTerreniAgricoliGiovani")
    protected String affittoTerreniAgricoliGiovani;
    // Null omits the nested element when marshalling.
    @XmlElement(name = "AltreDetrazioni")
    protected AltreDetrazioniType altreDetrazioni;

    /**
     * Recupera il valore della propriet speseCaniGuida.
     *
     * @return possible object is
     * {@link Byte }
     */
    public Byte getSpeseCaniGuida() {
        return this.speseCaniGuida;
    }

    /**
     * Imposta il valore della propriet speseCaniGuida.
     *
     * @param value allowed object is
     *              {@link Byte }
     */
    public void setSpeseCaniGuida(Byte value) {
        this.speseCaniGuida = value;
    }

    /**
     * Recupera il valore della propriet affittoTerreniAgricoliGiovani.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAffittoTerreniAgricoliGiovani() {
        return this.affittoTerreniAgricoliGiovani;
    }

    /**
     * Imposta il valore della propriet affittoTerreniAgricoliGiovani.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAffittoTerreniAgricoliGiovani(String value) {
        this.affittoTerreniAgricoliGiovani = value;
    }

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
