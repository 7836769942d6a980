package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Credito_Negoziazione_Type complex type.
 * <p/>
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p/>
 * <pre>
 * &lt;complexType name="Credito_Negoziazione_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CreditoSpettante" minOccurs="0"/>
 *         &lt;element name="ResiduoAnnoPrec" minOccurs="0"/>
 *         &lt;element name="DiCuiCompensatoF24" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Negoziazione_Type", propOrder = {
        "creditoSpettante",
        "residuoAnnoPrec",
        "diCuiCompensatoF24"
})
public class CreditoNegoziazioneType {

    // All three elements are optional. A field left null is omitted rather than written as zero.
    @XmlElement(name = "CreditoSpettante")
    protected String creditoSpettante;
    @XmlElement(name = "ResiduoAnnoPrec")
    protected String residuoAnnoPrec;
    // This class does not enforce any relation between DiCuiCompensatoF24 and the two amounts
    // written before it.
    @XmlElement(name = "DiCuiCompensatoF24")
    protected String diCuiCompensatoF24;

    /**
     * Recupera il valore della proprietà creditoSpettante.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCreditoSpettante() {
        return creditoSpettante;
    }

    /**
     * Imposta il valore della proprietà creditoSpettante.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCreditoSpettante(String value) {
        this.creditoSpettante = value;
    }

    /**
     * Recupera il valore della proprietà residuoAnnoPrec.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResiduoAnnoPrec() {
        return residuoAnnoPrec;
    }

    /**
     * Imposta il valore della proprietà residuoAnnoPrec.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResiduoAnnoPrec(String value) {
        this.residuoAnnoPrec = value;
    }

    /**
     * Recupera il valore della proprietà diCuiCompensatoF24.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDiCuiCompensatoF24() {
        return diCuiCompensatoF24;
    }

    /**
     * Imposta il valore della proprietà diCuiCompensatoF24.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDiCuiCompensatoF24(String value) {
        this.diCuiCompensatoF24 = value;
    }

}
