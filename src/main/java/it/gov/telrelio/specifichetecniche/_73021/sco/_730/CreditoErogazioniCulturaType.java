package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Credito_Erogazioni_Cultura_Type complex type.
 * <p/>
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p/>
 * <pre>
 * &lt;complexType name="Credito_Erogazioni_Cultura_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SpesaAnno" minOccurs="0"/>
 *         &lt;element name="ResiduoAnnoPrec" minOccurs="0"/>
 *         &lt;element name="RataAnnoPrec" minOccurs="0"/>
 *         &lt;element name="RataDueAnniPrec" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Erogazioni_Cultura_Type", propOrder = {
        "spesaAnno",
        "residuoAnnoPrec",
        "rataAnnoPrec",
        "rataDueAnniPrec"
})
public class CreditoErogazioniCulturaType {

    // All four elements are optional Strings. A null field is left out of the XML, and no amount
    // is derived from any other field.
    @XmlElement(name = "SpesaAnno")
    protected String spesaAnno;
    @XmlElement(name = "ResiduoAnnoPrec")
    protected String residuoAnnoPrec;
    // RataAnnoPrec and RataDueAnniPrec are separate values. This class does not add them up or
    // compare them with SpesaAnno.
    @XmlElement(name = "RataAnnoPrec")
    protected String rataAnnoPrec;
    @XmlElement(name = "RataDueAnniPrec")
    protected String rataDueAnniPrec;

    /**
     * Recupera il valore della proprietà spesaAnno.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSpesaAnno() {
        return spesaAnno;
    }

    /**
     * Imposta il valore della proprietà spesaAnno.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSpesaAnno(String value) {
        this.spesaAnno = value;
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
     * Recupera il valore della proprietà rataAnnoPrec.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRataAnnoPrec() {
        return rataAnnoPrec;
    }

    /**
     * Imposta il valore della proprietà rataAnnoPrec.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRataAnnoPrec(String value) {
        this.rataAnnoPrec = value;
    }

    /**
     * Recupera il valore della proprietà rataDueAnniPrec.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRataDueAnniPrec() {
        return rataDueAnniPrec;
    }

    /**
     * Imposta il valore della proprietà rataDueAnniPrec.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRataDueAnniPrec(String value) {
        this.rataDueAnniPrec = value;
    }

}
