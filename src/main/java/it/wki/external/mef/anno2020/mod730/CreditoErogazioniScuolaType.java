package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Three optional string amounts written in propOrder sequence. A null field produces no element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Erogazioni_Scuola_Type", propOrder = {
        "spesaAnno",
        "spesaAnnoPrec",
        "residuoAnnoPrec"
})
public class CreditoErogazioniScuolaType {

    // The values are not validated or related to one another here.
    @XmlElement(name = "SpesaAnno")
    protected String spesaAnno;
    @XmlElement(name = "SpesaAnnoPrec")
    protected String spesaAnnoPrec;
    @XmlElement(name = "ResiduoAnnoPrec")
    protected String residuoAnnoPrec;

    /**
     * Recupera il valore della propriet spesaAnno.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSpesaAnno() {
        // Returns null when the element was absent.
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
     * Recupera il valore della propriet spesaAnnoPrec.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSpesaAnnoPrec() {
        return this.spesaAnnoPrec;
    }

    /**
     * Imposta il valore della propriet spesaAnnoPrec.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSpesaAnnoPrec(String value) {
        this.spesaAnnoPrec = value;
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

}
