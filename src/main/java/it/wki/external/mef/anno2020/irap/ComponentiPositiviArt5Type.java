/*
 * Maps the five positive components of the Art5 section to XML elements through JAXB field access,
 * keeping each amount as an unparsed string. CompPosArt5Art6Type builds on it and is registered
 * through @XmlSeeAlso, so the subclass can be handled wherever this type appears.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder list sets the element sequence in the XML and must name each mapped field exactly
 * once.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Componenti_Positivi_Art5_Type", propOrder = { "ricaviVendite", "variazioniRimanenzeProdotti", "variazioniLavoriInCorso", "incrementiImmobilizzazioni", "altriRicavi" })
@XmlSeeAlso( { CompPosArt5Art6Type.class })
public class ComponentiPositiviArt5Type
{

    // Amounts are text, so signs, decimals and leading zeros are whatever the caller supplies. No
    // field is required, and a null field writes no element.
    @XmlElement(name = "RicaviVendite")
    protected String ricaviVendite;

    @XmlElement(name = "VariazioniRimanenzeProdotti")
    protected String variazioniRimanenzeProdotti;

    @XmlElement(name = "VariazioniLavoriInCorso")
    protected String variazioniLavoriInCorso;

    @XmlElement(name = "IncrementiImmobilizzazioni")
    protected String incrementiImmobilizzazioni;

    @XmlElement(name = "AltriRicavi")
    protected String altriRicavi;

    // Getters return the stored reference directly, and setters overwrite it without any check.
    public String getRicaviVendite()
    {
        return ricaviVendite;
    }

    public void setRicaviVendite( String value )
    {
        this.ricaviVendite = value;
    }

    public String getVariazioniRimanenzeProdotti()
    {
        return variazioniRimanenzeProdotti;
    }

    public void setVariazioniRimanenzeProdotti( String value )
    {
        this.variazioniRimanenzeProdotti = value;
    }

    public String getVariazioniLavoriInCorso()
    {
        return variazioniLavoriInCorso;
    }

    public void setVariazioniLavoriInCorso( String value )
    {
        this.variazioniLavoriInCorso = value;
    }

    public String getIncrementiImmobilizzazioni()
    {
        return incrementiImmobilizzazioni;
    }

    public void setIncrementiImmobilizzazioni( String value )
    {
        this.incrementiImmobilizzazioni = value;
    }

    public String getAltriRicavi()
    {
        return altriRicavi;
    }

    public void setAltriRicavi( String value )
    {
        this.altriRicavi = value;
    }

}
