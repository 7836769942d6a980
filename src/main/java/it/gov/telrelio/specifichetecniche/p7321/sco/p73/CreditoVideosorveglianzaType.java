package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Credito_Videosorveglianza_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Videosorveglianza_Type", propOrder = {
    "residuoAnnoPrec",
    "diCuiCompensatoF24"
})
public class CreditoVideosorveglianzaType {

    // Both elements are optional, and their order is fixed by propOrder.
    @XmlElement(name = "ResiduoAnnoPrec")
    protected String residuoAnnoPrec;
    // A "di cui" (of which) amount, with no relation to residuoAnnoPrec enforced here.
    @XmlElement(name = "DiCuiCompensatoF24")
    protected String diCuiCompensatoF24;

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
        // Stored as given.
        this.diCuiCompensatoF24 = value;
    }

}
