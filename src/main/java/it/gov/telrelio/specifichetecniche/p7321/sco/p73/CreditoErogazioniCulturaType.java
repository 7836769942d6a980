package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * TIPO RECORD  CREDITO DI IMPOSTA PER ART BONUS
 * 
 * <p>Classe Java per Credito_Erogazioni_Cultura_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Erogazioni_Cultura_Type", propOrder = {
    "spesaAnno",
    "residuoAnnoPrec",
    "rataAnnoPrec",
    "rataDueAnniPrec"
})
public class CreditoErogazioniCulturaType {

    // Elements are marshalled in propOrder sequence. All are optional text amounts.
    @XmlElement(name = "SpesaAnno")
    protected String spesaAnno;
    @XmlElement(name = "ResiduoAnnoPrec")
    protected String residuoAnnoPrec;
    // The instalment from the previous year is kept separately from the one two years back.
    // Neither is computed here.
    @XmlElement(name = "RataAnnoPrec")
    protected String rataAnnoPrec;
    @XmlElement(name = "RataDueAnniPrec")
    protected String rataDueAnniPrec;

    /**
     * Recupera il valore della proprietà spesaAnno.
     * 
     * {@link String }
     *     
     */
    public String getSpesaAnno() {
        return spesaAnno;
    }

    /**
     * Definisce il valore della proprietà spesaAnno.
     * 
     * {@link String }
     *     
     */
    public void setSpesaAnno(String value) {
        this.spesaAnno = value;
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
     * Recupera il valore della proprietà rataAnnoPrec.
     * 
     * {@link String }
     *     
     */
    public String getRataAnnoPrec() {
        return rataAnnoPrec;
    }

    /**
     * Definisce il valore della proprietà rataAnnoPrec.
     * 
     * {@link String }
     *     
     */
    public void setRataAnnoPrec(String value) {
        this.rataAnnoPrec = value;
    }

    /**
     * Recupera il valore della proprietà rataDueAnniPrec.
     * 
     * {@link String }
     *     
     */
    public String getRataDueAnniPrec() {
        return rataDueAnniPrec;
    }

    /**
     * Definisce il valore della proprietà rataDueAnniPrec.
     * 
     * {@link String }
     *     
     */
    public void setRataDueAnniPrec(String value) {
        // No validation or calculation is done.
        this.rataDueAnniPrec = value;
    }

}
