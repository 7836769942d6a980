/*
 * Carries the negative components of the Art5 section as seven text fields that JAXB reads and
 * writes directly through field access. It is the base of CompNegArt5Art6Type, which @XmlSeeAlso
 * names. The getter and setter pairs only copy references, with no validation or conversion.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the element order in the XML, not the order in which the fields are declared;
 * here the two agree. Renaming a field without updating propOrder makes JAXB reject the class when
 * the context is created.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Componenti_Negativi_Art5_Type", propOrder = { "costiMateriePrime", "costiServizi", "costiGodimentoBeni", "ammortamentoImmImmateriali", "ammortamentoImmMateriali", "variazioniRimanenze", "oneriGestione" })
@XmlSeeAlso( { CompNegArt5Art6Type.class })
public class ComponentiNegativiArt5Type
{

    // None of these elements is marked required, so an unset field produces no element.
    @XmlElement(name = "CostiMateriePrime")
    protected String costiMateriePrime;

    @XmlElement(name = "CostiServizi")
    protected String costiServizi;

    // This type has CostiGodimentoBeni where the Art5 Bis type has CanoniLocazione. The two
    // classes share no fields by inheritance, so each maps its own element names and a change to
    // one does not reach the other.
    @XmlElement(name = "CostiGodimentoBeni")
    protected String costiGodimentoBeni;

    @XmlElement(name = "AmmortamentoImmImmateriali")
    protected String ammortamentoImmImmateriali;

    @XmlElement(name = "AmmortamentoImmMateriali")
    protected String ammortamentoImmMateriali;

    @XmlElement(name = "VariazioniRimanenze")
    protected String variazioniRimanenze;

    @XmlElement(name = "OneriGestione")
    protected String oneriGestione;

    public String getCostiMateriePrime()
    {
        return costiMateriePrime;
    }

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

    public String getCostiGodimentoBeni()
    {
        return costiGodimentoBeni;
    }

    public void setCostiGodimentoBeni( String value )
    {
        this.costiGodimentoBeni = value;
    }

    public String getAmmortamentoImmImmateriali()
    {
        return ammortamentoImmImmateriali;
    }

    public void setAmmortamentoImmImmateriali( String value )
    {
        this.ammortamentoImmImmateriali = value;
    }

    public String getAmmortamentoImmMateriali()
    {
        return ammortamentoImmMateriali;
    }

    public void setAmmortamentoImmMateriali( String value )
    {
        this.ammortamentoImmMateriali = value;
    }

    public String getVariazioniRimanenze()
    {
        return variazioniRimanenze;
    }

    public void setVariazioniRimanenze( String value )
    {
        this.variazioniRimanenze = value;
    }

    public String getOneriGestione()
    {
        return oneriGestione;
    }

    public void setOneriGestione( String value )
    {
        this.oneriGestione = value;
    }

}
