package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Assegno_Coniuge_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Assegno_Coniuge_Type", propOrder = {
    "codiceFiscale",
    "importo"
})
public class AssegnoConiugeType {

    // Both fields are optional strings and no format check is applied to the code. When a field is
    // null its element is left out.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // The amount is carried as text exactly as supplied.
    @XmlElement(name = "Importo")
    protected String importo;

    /**
     * Recupera il valore della proprietà codiceFiscale.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    /**
     * Imposta il valore della proprietà codiceFiscale.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    /**
     * Recupera il valore della proprietà importo.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getImporto() {
        return importo;
    }

    /**
     * Imposta il valore della proprietà importo.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setImporto(String value) {
        this.importo = value;
    }

}
