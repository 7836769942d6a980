package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Intestazione_P73_Type complex type.</p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intestazione_P73_Type", propOrder = {
    "codiceFornitura",
    "totaleDocRichiesti",
    "totaleDocForniti",
    "totaleDocScartati",
    "totaleDocNonReperiti"
})
public class IntestazioneP73Type {

    // required = true affects the generated schema only. Neither the setter nor marshalling
    // rejects a null value, and a null field is simply left out of the output.
    @XmlElement(name = "CodiceFornitura", required = true)
    protected String codiceFornitura;
    // The document totals are Strings. Nothing checks that forniti, scartati and non reperiti add
    // up to richiesti.
    @XmlElement(name = "TotaleDocRichiesti", required = true)
    protected String totaleDocRichiesti;
    @XmlElement(name = "TotaleDocForniti")
    protected String totaleDocForniti;
    @XmlElement(name = "TotaleDocScartati")
    protected String totaleDocScartati;
    @XmlElement(name = "TotaleDocNonReperiti")
    protected String totaleDocNonReperiti;

    /**
     * @return the codiceFornitura
     */
    public String getCodiceFornitura() {
        return codiceFornitura;
    }

    /**
     * @param value the codiceFornitura to set
     */
    public void setCodiceFornitura(String value) {
        this.codiceFornitura = value;
    }

    /**
     * @return the totaleDocRichiesti
     */
    public String getTotaleDocRichiesti() {
        return totaleDocRichiesti;
    }

    /**
     * @param value the totaleDocRichiesti to set
     */
    public void setTotaleDocRichiesti(String value) {
        this.totaleDocRichiesti = value;
    }

    /**
     * @return the totaleDocForniti
     */
    public String getTotaleDocForniti() {
        return totaleDocForniti;
    }

    /**
     * @param value the totaleDocForniti to set
     */
    public void setTotaleDocForniti(String value) {
        this.totaleDocForniti = value;
    }

    /**
     * @return the totaleDocScartati
     */
    public String getTotaleDocScartati() {
        return totaleDocScartati;
    }

    /**
     * @param value the totaleDocScartati to set
     */
    public void setTotaleDocScartati(String value) {
        this.totaleDocScartati = value;
    }

    /**
     * @return the totaleDocNonReperiti
     */
    public String getTotaleDocNonReperiti() {
        return totaleDocNonReperiti;
    }

    /**
     * @param value the totaleDocNonReperiti to set
     */
    public void setTotaleDocNonReperiti(String value) {
        this.totaleDocNonReperiti = value;
    }
}
