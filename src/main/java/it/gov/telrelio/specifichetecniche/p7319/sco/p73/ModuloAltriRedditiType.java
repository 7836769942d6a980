package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Modulo_Altri_Redditi_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Modulo_Altri_Redditi_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RedditiDiCapitale" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Redditi_Capitale_Type" minOccurs="0"/>
 *         &lt;element name="RedditiTassazioneSeparata" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Redditi_Tassazione_Separata_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Altri_Redditi_Type", propOrder = {"redditiDiCapitale",
        "redditiTassazioneSeparata"})
public class ModuloAltriRedditiType {

    // Both children are optional complex types; a null field makes JAXB omit that whole section.
    @XmlElement(name = "RedditiDiCapitale")
    protected RedditiCapitaleType redditiDiCapitale;
    @XmlElement(name = "RedditiTassazioneSeparata")
    protected RedditiTassazioneSeparataType redditiTassazioneSeparata;

    /**
     * Gets the value of the redditiDiCapitale property.
     *
     * @return possible object is {@link RedditiCapitaleType }
     */
    public RedditiCapitaleType getRedditiDiCapitale() {
        // Returns null rather than an empty object when RedditiDiCapitale was absent.
        return redditiDiCapitale;
    }

    /**
     * Sets the value of the redditiDiCapitale property.
     *
     * @param value allowed object is {@link RedditiCapitaleType }
     */
    public void setRedditiDiCapitale(RedditiCapitaleType value) {
        this.redditiDiCapitale = value;
    }

    /**
     * Gets the value of the redditiTassazioneSeparata property.
     *
     * @return possible object is {@link RedditiTassazioneSeparataType }
     */
    public RedditiTassazioneSeparataType getRedditiTassazioneSeparata() {
        return redditiTassazioneSeparata;
    }

    /**
     * Sets the value of the redditiTassazioneSeparata property.
     *
     * @param value allowed object is {@link RedditiTassazioneSeparataType }
     */
    public void setRedditiTassazioneSeparata(RedditiTassazioneSeparataType value) {
        this.redditiTassazioneSeparata = value;
    }

}
