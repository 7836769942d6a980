package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single optional element; a null value leaves it out of the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Ape", propOrder = {
        "utilizzato"
})
public class CreditoApe {

    @XmlElement(name = "Utilizzato")
    protected String utilizzato;

    /**
     * Recupera il valore della propriet utilizzato.
     *
     * @return possible object is
     * {@link String }
     */
    public String getUtilizzato() {
        // The value is returned as raw text, with no interpretation.
        return this.utilizzato;
    }

    /**
     * Imposta il valore della propriet utilizzato.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setUtilizzato(String value) {
        this.utilizzato = value;
    }

}
