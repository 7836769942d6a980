package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Residuo_Fabbricati_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residuo_Fabbricati_Type", propOrder = {
    "residuoPrecedenteDichiarazione",
    "creditoAnno",
    "diCuiCompensatoF24"
})
public class ResiduoFabbricatiType {

    // The three amounts are stored independently as text. No residual total is worked out from
    // them in this class.
    @XmlElement(name = "ResiduoPrecedenteDichiarazione")
    protected String residuoPrecedenteDichiarazione;
    @XmlElement(name = "CreditoAnno")
    protected String creditoAnno;
    // Null leaves DiCuiCompensatoF24 out of the output rather than writing zero.
    @XmlElement(name = "DiCuiCompensatoF24")
    protected String diCuiCompensatoF24;

    /**
     * Recupera il valore della proprietà residuoPrecedenteDichiarazione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResiduoPrecedenteDichiarazione() {
        return residuoPrecedenteDichiarazione;
    }

    /**
     * Imposta il valore della proprietà residuoPrecedenteDichiarazione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResiduoPrecedenteDichiarazione(String value) {
        this.residuoPrecedenteDichiarazione = value;
    }

    /**
     * Recupera il valore della proprietà creditoAnno.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreditoAnno() {
        return creditoAnno;
    }

    /**
     * Imposta il valore della proprietà creditoAnno.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreditoAnno(String value) {
        this.creditoAnno = value;
    }

    /**
     * Recupera il valore della proprietà diCuiCompensatoF24.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiCuiCompensatoF24() {
        return diCuiCompensatoF24;
    }

    /**
     * Imposta il valore della proprietà diCuiCompensatoF24.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiCuiCompensatoF24(String value) {
        this.diCuiCompensatoF24 = value;
    }

}
