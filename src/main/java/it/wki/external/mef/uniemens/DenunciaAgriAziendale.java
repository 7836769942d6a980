package it.wki.external.mef.uniemens;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-access JAXB binding. The propOrder list fixes the element order, and every bound field
 * must appear in it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "quadraturaNumLav",
    "retribuzioniSubLex166",
    "flagAutRisPreInt",
    "dichBeneficiContributivi",
    "dichTrattQuotaLav",
    "piuDi50Dipendenti"
})
@XmlRootElement(name = "DenunciaAgriAziendale")
public class DenunciaAgriAziendale {

    // Marked required, but JAXB does not enforce this when marshalling. A null value is simply
    // left out, and only schema validation reports it.
    @XmlElement(name = "QuadraturaNumLav", required = true)
    protected BigInteger quadraturaNumLav;
    // The nonNegativeInteger constraint is not checked here. A negative value is written unless
    // validation is on.
    @XmlElement(name = "RetribuzioniSubLex166")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger retribuzioniSubLex166;
    // This is required like the other flags, so it should be set before marshalling. A null value
    // produces no element rather than an error.
    @XmlElement(name = "FlagAutRisPreInt", required = true)
    protected String flagAutRisPreInt;
    @XmlElement(name = "DichBeneficiContributivi", required = true)
    protected String dichBeneficiContributivi;
    @XmlElement(name = "DichTrattQuotaLav", required = true)
    protected String dichTrattQuotaLav;
    // Optional, unlike the three required fields before it. Null omits the element.
    @XmlElement(name = "PiuDi50Dipendenti")
    protected String piuDi50Dipendenti;

    /**
     * Gets the value of the quadraturaNumLav property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getQuadraturaNumLav() {
        return quadraturaNumLav;
    }

    /**
     * Sets the value of the quadraturaNumLav property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setQuadraturaNumLav(BigInteger value) {
        this.quadraturaNumLav = value;
    }

    /**
     * Gets the value of the retribuzioniSubLex166 property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getRetribuzioniSubLex166() {
        return retribuzioniSubLex166;
    }

    /**
     * Sets the value of the retribuzioniSubLex166 property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setRetribuzioniSubLex166(BigInteger value) {
        this.retribuzioniSubLex166 = value;
    }

    /**
     * Gets the value of the flagAutRisPreInt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFlagAutRisPreInt() {
        return flagAutRisPreInt;
    }

    /**
     * Sets the value of the flagAutRisPreInt property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFlagAutRisPreInt(String value) {
        this.flagAutRisPreInt = value;
    }

    /**
     * Gets the value of the dichBeneficiContributivi property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDichBeneficiContributivi() {
        return dichBeneficiContributivi;
    }

    /**
     * Sets the value of the dichBeneficiContributivi property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDichBeneficiContributivi(String value) {
        this.dichBeneficiContributivi = value;
    }

    /**
     * Gets the value of the dichTrattQuotaLav property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDichTrattQuotaLav() {
        return dichTrattQuotaLav;
    }

    /**
     * Sets the value of the dichTrattQuotaLav property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDichTrattQuotaLav(String value) {
        this.dichTrattQuotaLav = value;
    }

    /**
     * Gets the value of the piuDi50Dipendenti property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPiuDi50Dipendenti() {
        return piuDi50Dipendenti;
    }

    /**
     * Sets the value of the piuDi50Dipendenti property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPiuDi50Dipendenti(String value) {
        this.piuDi50Dipendenti = value;
    }

}
