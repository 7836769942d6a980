package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Lavoro_Dipendente_Type complex type.</p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Lavoro_Dipendente_Type", propOrder = {
    "tipologiaReddito",
    "tipoContratto",
    "reddito",
    "altriRedditi"
})
public class LavoroDipendenteType {

    // required = true is metadata for the schema. A null value is still accepted by the setter and
    // produces no element when marshalled.
    @XmlElement(name = "TipologiaReddito", required = true)
    protected String tipologiaReddito;
    @XmlElement(name = "TipoContratto")
    protected String tipoContratto;
    // Reddito and AltriRedditi are plain text amounts and are never summed or parsed here.
    @XmlElement(name = "Reddito")
    protected String reddito;
    @XmlElement(name = "AltriRedditi")
    protected String altriRedditi;

    /**
     * @return the tipologiaReddito
     */
    public String getTipologiaReddito() {
        return tipologiaReddito;
    }

    /**
     * @param value the tipologiaReddito to set
     */
    public void setTipologiaReddito(String value) {
        this.tipologiaReddito = value;
    }

    /** 
     * @return the tipoContratto
     */
    public String getTipoContratto() {
        return tipoContratto;
    }

    /** 
     * @param value the tipoContratto to set
     */
    public void setTipoContratto(String value) {
        this.tipoContratto = value;
    }

    /**
     * @return the reddito
     */
    public String getReddito() {
        return reddito;
    }

    /** 
     * @param value  the reddito to set
     */
    public void setReddito(String value) {
        this.reddito = value;
    }

    /**
     * @return the altriRedditi
     */
    public String getAltriRedditi() {
        return altriRedditi;
    }

    /**
     * @param value the altriRedditi to set
     */
    public void setAltriRedditi(String value) {
        this.altriRedditi = value;
    }
}
