package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Residuo_Credito_Compens_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residuo_Credito_Compens_Type", propOrder = {
    "creditoAnno",
    "diCuiCompensatoF24"
})
@XmlSeeAlso({
    // XmlSeeAlso registers the subclass so that JAXB can bind it when it is used where this base
    // type is expected.
    ResiduoCreditoCompensAnnoImpostaType.class
})
public class ResiduoCreditoCompensType {

    // Both amounts are optional strings. Nothing here checks that DiCuiCompensatoF24 is no more
    // than CreditoAnno.
    @XmlElement(name = "CreditoAnno")
    protected String creditoAnno;
    @XmlElement(name = "DiCuiCompensatoF24")
    protected String diCuiCompensatoF24;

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
