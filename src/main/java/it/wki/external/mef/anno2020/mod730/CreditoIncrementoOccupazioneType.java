package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Two optional string amounts; nothing in this class checks that the compensated part stays within
 * the residual.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Incremento_Occupazione_Type", propOrder = {
        "residuoPrecedenteDichiarazione",
        "diCuiCompensatoF24"
})
public class CreditoIncrementoOccupazioneType {

    // Returns or holds null when the element is absent.
    @XmlElement(name = "ResiduoPrecedenteDichiarazione")
    protected String residuoPrecedenteDichiarazione;
    @XmlElement(name = "DiCuiCompensatoF24")
    protected String diCuiCompensatoF24;

    /**
     * Recupera il valore della propriet residuoPrecedenteDichiarazione.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResiduoPrecedenteDichiarazione() {
        return this.residuoPrecedenteDichiarazione;
    }

    /**
     * Imposta il valore della propriet residuoPrecedenteDichiarazione.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResiduoPrecedenteDichiarazione(String value) {
        this.residuoPrecedenteDichiarazione = value;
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
