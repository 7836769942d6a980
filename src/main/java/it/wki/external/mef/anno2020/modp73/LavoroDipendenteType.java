/*
 * Maps an XML element with one required text code and three optional text values through JAXB
 * field binding. Nothing here relates the values to each other.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Lavoro_Dipendente_Type", propOrder = {
    "tipologiaReddito",
    "tipoContratto",
    "reddito",
    "altriRedditi"
})
public class LavoroDipendenteType {

    // The required flag affects only schema generation. This class does not reject a null value,
    // and a null leaves the element out on marshal.
    @XmlElement(name = "TipologiaReddito", required = true)
    protected String tipologiaReddito;
    @XmlElement(name = "TipoContratto")
    protected String tipoContratto;
    @XmlElement(name = "Reddito")
    protected String reddito;
    @XmlElement(name = "AltriRedditi")
    protected String altriRedditi;

    public String getTipologiaReddito() {
        return tipologiaReddito;
    }

    public void setTipologiaReddito(String value) {
        this.tipologiaReddito = value;
    }

    public String getTipoContratto() {
        return tipoContratto;
    }

    public void setTipoContratto(String value) {
        this.tipoContratto = value;
    }

    public String getReddito() {
        return reddito;
    }

    public void setReddito(String value) {
        this.reddito = value;
    }

    public String getAltriRedditi() {
        return altriRedditi;
    }

    public void setAltriRedditi(String value) {
        this.altriRedditi = value;
    }

}
