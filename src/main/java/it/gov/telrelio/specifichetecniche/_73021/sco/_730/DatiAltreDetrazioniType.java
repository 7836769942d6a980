package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Dati_Altre_Detrazioni_Type complex type.
 * <p/>
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p/>
 * <pre>
 * &lt;complexType name="Dati_Altre_Detrazioni_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SpeseCaniGuida" minOccurs="0"/>
 *         &lt;element name="AltreDetrazioni" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Altre_Detrazioni_Type", propOrder = {
        "speseCaniGuida",
        "altreDetrazioni"
})
public class DatiAltreDetrazioniType {

    // SpeseCaniGuida is a boxed Byte. A null value is left out of the XML, and a Java Byte only
    // holds values from -128 to 127.
    @XmlElement(name = "SpeseCaniGuida")
    protected Byte speseCaniGuida;
    // This field has the same AltreDetrazioniType as the modulo variant. Here it comes after
    // SpeseCaniGuida in the output.
    @XmlElement(name = "AltreDetrazioni")
    protected AltreDetrazioniType altreDetrazioni;

    /**
     * Recupera il valore della proprietà speseCaniGuida.
     *
     * @return possible object is
     * {@link Byte }
     */
    public Byte getSpeseCaniGuida() {
        return speseCaniGuida;
    }

    /**
     * Imposta il valore della proprietà speseCaniGuida.
     *
     * @param value allowed object is
     *              {@link Byte }
     */
    public void setSpeseCaniGuida(Byte value) {
        this.speseCaniGuida = value;
    }

    /**
     * Recupera il valore della proprietà altreDetrazioni.
     *
     * @return possible object is
     * {@link AltreDetrazioniType }
     */
    public AltreDetrazioniType getAltreDetrazioni() {
        return altreDetrazioni;
    }

    /**
     * Imposta il valore della proprietà altreDetrazioni.
     *
     * @param value allowed object is
     *              {@link AltreDetrazioniType }
     */
    public void setAltreDetrazioni(AltreDetrazioniType value) {
        this.altreDetrazioni = value;
    }

}
