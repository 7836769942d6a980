package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Contributi_Previdenza_Complementare_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Contributi_Previdenza_Complementare_Type", propOrder = {
    "esclusiDalSostituto",
    "nonEsclusiDalSostituto"
})
public class ContributiPrevidenzaComplementareType {

    // Both elements are optional and independent; either, both or neither may be present.
    @XmlElement(name = "EsclusiDalSostituto")
    protected String esclusiDalSostituto;
    @XmlElement(name = "NonEsclusiDalSostituto")
    protected String nonEsclusiDalSostituto;

    /**
     * Recupera il valore della proprietà esclusiDalSostituto.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getEsclusiDalSostituto() {
        return esclusiDalSostituto;
    }

    /**
     * Imposta il valore della proprietà esclusiDalSostituto.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setEsclusiDalSostituto(String value) {
        // Stored without trimming or parsing; the exact string is marshalled back.
        this.esclusiDalSostituto = value;
    }

    /**
     * Recupera il valore della proprietà nonEsclusiDalSostituto.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getNonEsclusiDalSostituto() {
        return nonEsclusiDalSostituto;
    }

    /**
     * Imposta il valore della proprietà nonEsclusiDalSostituto.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setNonEsclusiDalSostituto(String value) {
        this.nonEsclusiDalSostituto = value;
    }

}
