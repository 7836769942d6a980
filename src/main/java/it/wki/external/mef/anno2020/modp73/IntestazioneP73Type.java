/*
 * Unlike the other classes here, this one is marked as an XML root, so it can be marshalled or
 * unmarshalled on its own as an Intestazione element. Its five text values are bound by field in
 * propOrder sequence.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intestazione_P73_Type", propOrder = {
    "codiceFornitura",
    "totaleDocRichiesti",
    "totaleDocForniti",
    "totaleDocScartati",
    "totaleDocNonReperiti"
})
@XmlRootElement(name = "Intestazione")
public class IntestazioneP73Type {

    // Setting required to true marks these two elements as mandatory in a schema generated from
    // the class. Without schema validation, JAXB does not refuse a null here when marshalling; it
    // omits the element.
    @XmlElement(name = "CodiceFornitura", required = true)
    protected String codiceFornitura;
    @XmlElement(name = "TotaleDocRichiesti", required = true)
    protected String totaleDocRichiesti;
    // The three remaining totals are optional, and because they are Strings this class never sums
    // them or checks them against TotaleDocRichiesti.
    @XmlElement(name = "TotaleDocForniti")
    protected String totaleDocForniti;
    @XmlElement(name = "TotaleDocScartati")
    protected String totaleDocScartati;
    @XmlElement(name = "TotaleDocNonReperiti")
    protected String totaleDocNonReperiti;

    public String getCodiceFornitura() {
        return codiceFornitura;
    }

    public void setCodiceFornitura(String value) {
        this.codiceFornitura = value;
    }

    public String getTotaleDocRichiesti() {
        return totaleDocRichiesti;
    }

    public void setTotaleDocRichiesti(String value) {
        this.totaleDocRichiesti = value;
    }

    public String getTotaleDocForniti() {
        return totaleDocForniti;
    }

    public void setTotaleDocForniti(String value) {
        this.totaleDocForniti = value;
    }

    public String getTotaleDocScartati() {
        return totaleDocScartati;
    }

    public void setTotaleDocScartati(String value) {
        this.totaleDocScartati = value;
    }

    public String getTotaleDocNonReperiti() {
        return totaleDocNonReperiti;
    }

    public void setTotaleDocNonReperiti(String value) {
        this.totaleDocNonReperiti = value;
    }

}
