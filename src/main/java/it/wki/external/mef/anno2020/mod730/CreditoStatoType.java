package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both elements are required by the schema, but this class accepts null; the caller must set both
 * before marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Stato_Type", propOrder = {
        "stato",
        "credito"
})
public class CreditoStatoType {

    // The value is kept as raw text.
    @XmlElement(name = "Stato", required = true)
    protected String stato;
    @XmlElement(name = "Credito", required = true)
    protected String credito;

    /**
     * Recupera il valore della propriet stato.
     *
     * @return possible object is
     * {@link String }
     */
    public String getStato() {
        return this.stato;
    }

    /**
     * Imposta il valore della propriet stato.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setStato(String value) {
        this.stato = value;
    }

    /**
     * Recupera il valore della propriet credito.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCredito() {
        return this.credito;
    }

    /**
     * Imposta il valore della propriet credito.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCredito(String value) {
        this.credito = value;
    }

}
