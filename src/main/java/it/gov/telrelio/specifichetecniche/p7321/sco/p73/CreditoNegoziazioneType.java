package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Credito_Negoziazione_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Negoziazione_Type", propOrder = {
    "creditoSpettante",
    "residuoAnnoPrec",
    "diCuiCompensatoF24"
})
public class CreditoNegoziazioneType {

    // Amounts are text. Nothing enforces the relation between diCuiCompensatoF24 and the other
    // amounts.
    @XmlElement(name = "CreditoSpettante")
    protected String creditoSpettante;
    @XmlElement(name = "ResiduoAnnoPrec")
    protected String residuoAnnoPrec;
    // A "di cui" (of which) amount. It is not checked against the other values.
    @XmlElement(name = "DiCuiCompensatoF24")
    protected String diCuiCompensatoF24;

    /**
     * Recupera il valore della proprietà creditoSpettante.
     * 
     * {@link String }
     *     
     */
    public String getCreditoSpettante() {
        return creditoSpettante;
    }

    /**
     * Definisce il valore della proprietà creditoSpettante.
     * 
     * {@link String }
     *     
     */
    public void setCreditoSpettante(String value) {
        this.creditoSpettante = value;
    }

    /**
     * Recupera il valore della proprietà residuoAnnoPrec.
     * 
     * {@link String }
     *     
     */
    public String getResiduoAnnoPrec() {
        return residuoAnnoPrec;
    }

    /**
     * Definisce il valore della proprietà residuoAnnoPrec.
     * 
     * {@link String }
     *     
     */
    public void setResiduoAnnoPrec(String value) {
        this.residuoAnnoPrec = value;
    }

    /**
     * Recupera il valore della proprietà diCuiCompensatoF24.
     * 
     * {@link String }
     *     
     */
    public String getDiCuiCompensatoF24() {
        return diCuiCompensatoF24;
    }

    /**
     * Definisce il valore della proprietà diCuiCompensatoF24.
     * 
     * {@link String }
     *     
     */
    public void setDiCuiCompensatoF24(String value) {
        // Plain assignment.
        this.diCuiCompensatoF24 = value;
    }

}
