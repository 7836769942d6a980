package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Cred_Erogazione_Cultura_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Cred_Erogazione_Cultura_Type", propOrder = {
    "rataAnnoPrec",
    "rataAnno"
})
public class CredErogazioneCulturaType {

    // Both installment amounts are optional strings with no numeric check in this class.
    @XmlElement(name = "RataAnnoPrec")
    protected String rataAnnoPrec;
    @XmlElement(name = "RataAnno")
    protected String rataAnno;

    /**
     * Recupera il valore della proprietà rataAnnoPrec.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getRataAnnoPrec() {
        // Null when RataAnnoPrec was absent.
        return rataAnnoPrec;
    }

    /**
     * Imposta il valore della proprietà rataAnnoPrec.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setRataAnnoPrec(String value) {
        this.rataAnnoPrec = value;
    }

    /**
     * Recupera il valore della proprietà rataAnno.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getRataAnno() {
        return rataAnno;
    }

    /**
     * Imposta il valore della proprietà rataAnno.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setRataAnno(String value) {
        this.rataAnno = value;
    }

}
