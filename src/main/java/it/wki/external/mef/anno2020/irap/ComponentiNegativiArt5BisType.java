/*
 * Holds the negative components of the Art5 Bis section as text values, each mapped to an XML
 * element through JAXB field access, so the annotations on the fields drive marshalling rather
 * than the getters and setters. The class is also the base of ComponentiNegativiIQType, which adds
 * one element after these seven.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Componenti_Negativi_Art5_Bis_Type", propOrder = { "costiMateriePrime", "costiServizi", "ammortamentoBeniMateriali", "ammortamentoBeniImmateriali", "canoniLocazione", "componentiDetassatiEventiSismici1", "componentiDetassatiEventiSismici2" })
@XmlSeeAlso( { ComponentiNegativiIQType.class })
public class ComponentiNegativiArt5BisType
{

    // Every amount is kept as a String, so no numeric parsing or rounding happens here. Whatever
    // text is set is written as it is, and a null field leaves its element out of the output.
    @XmlElement(name = "CostiMateriePrime")
    protected String costiMateriePrime;

    @XmlElement(name = "CostiServizi")
    protected String costiServizi;

    @XmlElement(name = "AmmortamentoBeniMateriali")
    protected String ammortamentoBeniMateriali;

    @XmlElement(name = "AmmortamentoBeniImmateriali")
    protected String ammortamentoBeniImmateriali;

    @XmlElement(name = "CanoniLocazione")
    protected String canoniLocazione;

    // The two seismic-event fields map to separate elements that differ only by the trailing 1 and
    // 2 in their names.
    @XmlElement(name = "ComponentiDetassatiEventiSismici1")
    protected String componentiDetassatiEventiSismici1;

    @XmlElement(name = "ComponentiDetassatiEventiSismici2")
    protected String componentiDetassatiEventiSismici2;

    public String getCostiMateriePrime()
    {
        return costiMateriePrime;
    }

    // Setters accept any value, null included, with no checks; the same holds for every setter in
    // this class.
    public void setCostiMateriePrime( String value )
    {
        this.costiMateriePrime = value;
    }

    public String getCostiServizi()
    {
        return costiServizi;
    }

    public void setCostiServizi( String value )
    {
        this.costiServizi = value;
    }

    public String getAmmortamentoBeniMateriali()
    {
        return ammortamentoBeniMateriali;
    }

    public void setAmmortamentoBeniMateriali( String value )
    {
        this.ammortamentoBeniMateriali = value;
    }

    public String getAmmortamentoBeniImmateriali()
    {
        return ammortamentoBeniImmateriali;
    }

    public void setAmmortamentoBeniImmateriali( String value )
    {
        this.ammortamentoBeniImmateriali = value;
    }

    public String getCanoniLocazione()
    {
        return canoniLocazione;
    }

    public void setCanoniLocazione( String value )
    {
        this.canoniLocazione = value;
    }

    public String getComponentiDetassatiEventiSismici1()
    {
        return componentiDetassatiEventiSismici1;
    }

    public void setComponentiDetassatiEventiSismici1( String value )
    {
        this.componentiDetassatiEventiSismici1 = value;
    }

    public String getComponentiDetassatiEventiSismici2()
    {
        return componentiDetassatiEventiSismici2;
    }

    public void setComponentiDetassatiEventiSismici2( String value )
    {
        this.componentiDetassatiEventiSismici2 = value;
    }

}
