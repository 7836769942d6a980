package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Residuo_Onlus_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residuo_Onlus_Type", propOrder = {
    "residuoAnnoPrec",
    "residuoAnno",
    "residuoDueAnniPrec"
})
public class ResiduoOnlusType {

    // Elements are written in the order ResiduoAnnoPrec, ResiduoAnno, ResiduoDueAnniPrec, which is
    // not chronological. The propOrder list sets this order.
    @XmlElement(name = "ResiduoAnnoPrec")
    protected String residuoAnnoPrec;
    @XmlElement(name = "ResiduoAnno")
    protected String residuoAnno;
    // Each residual is an optional string, and no arithmetic is done between them here.
    @XmlElement(name = "ResiduoDueAnniPrec")
    protected String residuoDueAnniPrec;

    /**
     * Recupera il valore della proprietà residuoAnnoPrec.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResiduoAnnoPrec() {
        return residuoAnnoPrec;
    }

    /**
     * Imposta il valore della proprietà residuoAnnoPrec.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResiduoAnnoPrec(String value) {
        this.residuoAnnoPrec = value;
    }

    /**
     * Recupera il valore della proprietà residuoAnno.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResiduoAnno() {
        return residuoAnno;
    }

    /**
     * Imposta il valore della proprietà residuoAnno.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResiduoAnno(String value) {
        this.residuoAnno = value;
    }

    /**
     * Recupera il valore della proprietà residuoDueAnniPrec.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResiduoDueAnniPrec() {
        return residuoDueAnniPrec;
    }

    /**
     * Imposta il valore della proprietà residuoDueAnniPrec.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResiduoDueAnniPrec(String value) {
        this.residuoDueAnniPrec = value;
    }

}
