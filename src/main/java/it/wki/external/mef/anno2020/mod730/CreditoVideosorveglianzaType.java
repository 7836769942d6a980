package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Two optional string amounts written in propOrder sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Videosorveglianza_Type", propOrder = {
        "residuoAnnoPrec",
        "diCuiCompensatoF24"
})
public class CreditoVideosorveglianzaType {

    // No relation between the residual and the compensated part is enforced here.
    @XmlElement(name = "ResiduoAnnoPrec")
    protected String residuoAnnoPrec;
    @XmlElement(name = "DiCuiCompensatoF24")
    protected String diCuiCompensatoF24;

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
     * Recupera il valore della propriet diCuiCompensatoF24.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDiCuiCompensatoF24() {
        return this.diCuiCompensatoF24;
    }

    /**
     * Imposta il valore della propriet diCuiCompensatoF24.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDiCuiCompensatoF24(String value) {
        this.diCuiCompensatoF24 = value;
    }

}
