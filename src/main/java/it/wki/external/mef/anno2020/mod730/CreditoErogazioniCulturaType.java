package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * All four elements are optional strings; the propOrder sets their output sequence, so the
 * current-year value comes before the previous-year values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Erogazioni_Cultura_Type", propOrder = {
        "spesaAnno",
        "residuoAnnoPrec",
        "rataAnnoPrec",
        "rataDueAnniPrec"
})
public class CreditoErogazioniCulturaType {

    // These amounts are neither parsed nor checked for consistency with each other; any relation
    // between them must be enforced by the caller.
    @XmlElement(name = "SpesaAnno")
    protected String spesaAnno;
    @XmlElement(name = "ResiduoAnnoPrec")
    protected String residuoAnnoPrec;
    @XmlElement(name = "RataAnnoPrec")
    protected String rataAnnoPrec;
    @XmlElement(name = "RataDueAnniPrec")
    protected String rataDueAnniPrec;

    /**
     * Recupera il valore della propriet spesaAnno.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSpesaAnno() {
        // Returns null when the element was absent from the XML.
        return this.spesaAnno;
    }

    /**
     * Imposta il valore della propriet spesaAnno.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSpesaAnno(String value) {
        this.spesaAnno = value;
    }

    /**
     * Recupera il valore della propriet residuoAnnoPrec.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResiduoAnnoPrec() {
        return this.residuoAnnoPrec;
    }

    /**
     * Imposta il valore della propriet residuoAnnoPrec.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResiduoAnnoPrec(String value) {
        this.residuoAnnoPrec = value;
    }

    /**
     * Recupera il valore della propriet rataAnnoPrec.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRataAnnoPrec() {
        return this.rataAnnoPrec;
    }

    /**
     * Imposta il valore della propriet rataAnnoPrec.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRataAnnoPrec(String value) {
        this.rataAnnoPrec = value;
    }

    /**
     * Recupera il valore della propriet rataDueAnniPrec.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRataDueAnniPrec() {
        return this.rataDueAnniPrec;
    }

    /**
     * Imposta il valore della propriet rataDueAnniPrec.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRataDueAnniPrec(String value) {
        this.rataDueAnniPrec = value;
    }

}
