package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Dati_Altre_Detrazioni_Modulo_Type complex type.
 * <p/>
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p/>
 * <pre>
 * &lt;complexType name="Dati_Altre_Detrazioni_Modulo_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AltreDetrazioni" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Altre_Detrazioni_Modulo_Type", propOrder = {
        "altreDetrazioni"
})
public class DatiAltreDetrazioniModuloType {

    // The only child is optional, so a missing AltreDetrazioni makes this type marshal as an empty
    // element.
    @XmlElement(name = "AltreDetrazioni")
    protected AltreDetrazioniType altreDetrazioni;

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
