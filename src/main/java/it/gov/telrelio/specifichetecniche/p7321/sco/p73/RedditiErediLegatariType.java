/*
 * Binds an XML complex type that extends the elements inherited from TassazioneSeparataType with
 * three text elements. JAXB reads and writes the fields directly, and the accessors give other
 * code the same values.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Eredi_Legatari_Type", propOrder = {
    "tipoReddito",
    "redditoTotale",
    "quotaImposteSuccessioni"
})
public class RedditiErediLegatariType
    extends TassazioneSeparataType
{

    // Marked required in the mapping, unlike the two optional amounts below. Nothing in this class
    // checks that it is set.
    @XmlElement(name = "TipoReddito", required = true)
    protected String tipoReddito;
    @XmlElement(name = "RedditoTotale")
    protected String redditoTotale;
    @XmlElement(name = "QuotaImposteSuccessioni")
    protected String quotaImposteSuccessioni;

    public String getTipoReddito() {
        return tipoReddito;
    }

    public void setTipoReddito(String value) {
        this.tipoReddito = value;
    }

    public String getRedditoTotale() {
        return redditoTotale;
    }

    public void setRedditoTotale(String value) {
        this.redditoTotale = value;
    }

    public String getQuotaImposteSuccessioni() {
        return quotaImposteSuccessioni;
    }

    public void setQuotaImposteSuccessioni(String value) {
        this.quotaImposteSuccessioni = value;
    }

}
