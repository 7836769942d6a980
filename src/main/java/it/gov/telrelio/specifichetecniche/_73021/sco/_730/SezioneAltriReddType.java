package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Sezione_Altri_Redd_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Sezione_Altri_Redd_Type", propOrder = {
        "tipoReddito", "redditiRitenute"
})
public class SezioneAltriReddType
{
    // TipoReddito is marked required, but only schema validation enforces that. A null value is
    // simply left out on marshal.
    @XmlElement(name = "TipoReddito", required = true)
    protected String tipoReddito;
    // This is a nested complex element, and it stays null when absent. Callers must null-check it
    // before reading the inner values.
    @XmlElement(name = "RedditiRitenute")
    protected RedditiRitenuteType redditiRitenute;

    /**
     * Recupera il valore della proprietà tipoReddito.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getTipoReddito()
    {
        return tipoReddito;
    }

    /**
     * Imposta il valore della proprietà tipoReddito.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setTipoReddito(String value)
    {
        this.tipoReddito = value;
    }

    /**
     * Recupera il valore della proprietà redditiRitenute.
     * 
     * @return possible object is
     *         {@link RedditiRitenuteType }
     * 
     */
    public RedditiRitenuteType getRedditiRitenute()
    {
        return redditiRitenute;
    }

    /**
     * Imposta il valore della proprietà redditiRitenute.
     * 
     * @param value
     *            allowed object is
     *            {@link RedditiRitenuteType }
     * 
     */
    public void setRedditiRitenute(RedditiRitenuteType value)
    {
        this.redditiRitenute = value;
    }

}
