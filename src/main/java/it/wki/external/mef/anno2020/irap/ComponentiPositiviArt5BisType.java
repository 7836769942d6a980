/*
 * Holds the three positive components of the Art5 Bis section as strings, mapped by field to XML
 * elements in the order given by propOrder. ComponentiPositiviIQType extends it, and @XmlSeeAlso
 * lets a JAXB context built from this class marshal that subclass as well.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Componenti_Positivi_Art5_Bis_Type", propOrder = { "ricaviArt85", "variazioniRimanenzeFinali", "contributiErogati" })
@XmlSeeAlso( { ComponentiPositiviIQType.class })
public class ComponentiPositiviArt5BisType
{

    // Text is stored unchanged, and a null value omits the element when marshalling.
    @XmlElement(name = "RicaviArt85")
    protected String ricaviArt85;

    @XmlElement(name = "VariazioniRimanenzeFinali")
    protected String variazioniRimanenzeFinali;

    @XmlElement(name = "ContributiErogati")
    protected String contributiErogati;

    public String getRicaviArt85()
    {
        return ricaviArt85;
    }

    public void setRicaviArt85( String value )
    {
        this.ricaviArt85 = value;
    }

    public String getVariazioniRimanenzeFinali()
    {
        return variazioniRimanenzeFinali;
    }

    public void setVariazioniRimanenzeFinali( String value )
    {
        this.variazioniRimanenzeFinali = value;
    }

    public String getContributiErogati()
    {
        return contributiErogati;
    }

    public void setContributiErogati( String value )
    {
        this.contributiErogati = value;
    }

}
