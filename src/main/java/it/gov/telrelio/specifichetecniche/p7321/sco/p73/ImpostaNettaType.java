package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Imposta_Netta_Type complex type.</p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Imposta_Netta_Type", propOrder = {
    "importoImpostaNetta",
    "credAltriSisma",
    "credAbitazSisma",
    "credImpEstere",
    "credErogCultura",
    "credErogScuola",
    "credVideosorveglianza",
    "altriCrediti",
    "credDetrazIncapienti",
    "ritenute",
    "differenza",
    "eccedenzaIrpef",
    "accontiVersati",
    "restituzioneBonus",
    "credRimborsatiSost",
    "bonusIrpefSpettante",
    "bonusIrpefRiconosciuto",
    "restituzioneBonusIrpef",
    "trattamentoIntSpettante",
    "trattamentoIntRiconosciuto",
    "restituzioneTrattamentoInt"
})
public class ImpostaNettaType {

    // With field access, JAXB reads and writes these fields directly and skips the accessors, so
    // logic added to a getter or setter is never applied during marshalling. Elements are written
    // in the propOrder sequence above, not in field order. Renaming a field therefore also means
    // updating its propOrder entry, or the JAXB context will fail to build.
    @XmlElement(name = "ImportoImpostaNetta")
    protected String importoImpostaNetta;
    // A null field produces no element on marshalling, and a missing element leaves the field null
    // on unmarshalling. Callers must therefore treat null as "not reported", not as zero.
    @XmlElement(name = "CredAltriSisma")
    protected String credAltriSisma;
    @XmlElement(name = "CredAbitazSisma")
    protected String credAbitazSisma;
    @XmlElement(name = "CredImpEstere")
    protected String credImpEstere;
    @XmlElement(name = "CredErogCultura")
    protected String credErogCultura;
    @XmlElement(name = "CredErogScuola")
    protected String credErogScuola;
    @XmlElement(name = "CredVideosorveglianza")
    protected String credVideosorveglianza;
    @XmlElement(name = "AltriCrediti")
    protected String altriCrediti;
    // This value is unrelated to the Ritenute element in other types of this package. Each XmlType
    // holds its own copy, and changing one does not change the others.
    @XmlElement(name = "CredDetrazIncapienti")
    protected String credDetrazIncapienti;
    @XmlElement(name = "Ritenute")
    protected String ritenute;
    // The value is stored as sent. No check here ties it to the other amounts in this type, so any
    // relation between it and the fields around it must be enforced by the caller.
    @XmlElement(name = "Differenza")
    protected String differenza;
    @XmlElement(name = "EccedenzaIrpef")
    protected String eccedenzaIrpef;
    @XmlElement(name = "AccontiVersati")
    protected String accontiVersati;
    @XmlElement(name = "RestituzioneBonus")
    protected String restituzioneBonus;
    @XmlElement(name = "CredRimborsatiSost")
    protected String credRimborsatiSost;
    // The bonus fields that follow are independent strings. Setting one never fills or clears
    // another.
    @XmlElement(name = "BonusIrpefSpettante")
    protected String bonusIrpefSpettante;
    @XmlElement(name = "BonusIrpefRiconosciuto")
    protected String bonusIrpefRiconosciuto;
    @XmlElement(name = "RestituzioneBonusIrpef")
    protected String restituzioneBonusIrpef;
    // The three TrattamentoInt fields are written last, in the order given in propOrder. Moving
    // them in that list changes the element order of the XML produced.
    @XmlElement(name = "TrattamentoIntSpettante")
    protected String trattamentoIntSpettante;
    @XmlElement(name = "TrattamentoIntRiconosciuto")
    protected String trattamentoIntRiconosciuto;
    @XmlElement(name = "RestituzioneTrattamentoInt")
    protected String restituzioneTrattamentoInt;

    /**
     * @return the importoImpostaNetta
     */
    public String getImportoImpostaNetta() {
        // Returns the raw element text, or null if the element was missing.
        return importoImpostaNetta;
    }

    /**
     * @param value the importoImpostaNetta to set
     */
    public void setImportoImpostaNetta(String value) {
        // Accepts null. A null value removes the element from the next marshalled output.
        this.importoImpostaNetta = value;
    }

    /**
     * @return possible object is {@link String
     *     }
     *     
     */
    public String getCredAltriSisma() {
        return credAltriSisma;
    }

    /**
     * Sets the value of the credAltriSisma property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setCredAltriSisma(String value) {
        this.credAltriSisma = value;
    }

    /**
     * @return possible object is {@link String
     *     }
     *     
     */
    public String getCredAbitazSisma() {
        return credAbitazSisma;
    }

    /**
     * Sets the value of the credAbitazSisma property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setCredAbitazSisma(String value) {
        this.credAbitazSisma = value;
    }

    /**
     * @return possible object is {@link String
     *     }
     *     
     */
    public String getCredImpEstere() {
        return credImpEstere;
    }

    /**
     * Sets the value of the credImpEstere property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setCredImpEstere(String value) {
        this.credImpEstere = value;
    }

    /**
     * @return possible object is {@link String
     *     }
     *     
     */
    public String getCredErogCultura() {
        return credErogCultura;
    }

    /**
     * Sets the value of the credErogCultura property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setCredErogCultura(String value) {
        this.credErogCultura = value;
    }

    /**
     * @return possible object is {@link String
     *     }
     *     
     */
    public String getCredErogScuola() {
        return credErogScuola;
    }

    /**
     * Sets the value of the credErogScuola property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setCredErogScuola(String value) {
        this.credErogScuola = value;
    }

    /**
     * @return String
     *     
     */
    public String getCredVideosorveglianza() {
        return credVideosorveglianza;
    }

    /**
     * Sets the value of the credVideosorveglianza property.
     * 
     * @param value
     *     allowed object is {@link String
     *     } 
     */
    public void setCredVideosorveglianza(String value) {
        this.credVideosorveglianza = value;
    }

    /**
     * @return String
     *     
     */
    public String getAltriCrediti() {
        return altriCrediti;
    }

    /**
     * Sets the value of the altriCrediti property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setAltriCrediti(String value) {
        this.altriCrediti = value;
    }

    /**
     * @return String
     *     
     */
    public String getCredDetrazIncapienti() {
        return credDetrazIncapienti;
    }

    /**
     * Sets the value of the credDetrazIncapienti property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *
     */
    public void setCredDetrazIncapienti(String value) {
        this.credDetrazIncapienti = value;
    }

    /**
     * @return possible object is {@link String
     *     }
     *     
     */
    public String getRitenute() {
        return ritenute;
    }

    /**
     * Sets the value of the ritenute property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setRitenute(String value) {
        this.ritenute = value;
    }

    /**
     * @return possible object is {@link String
     *     }
     *     
     */
    public String getDifferenza() {
        return differenza;
    }

    /**
     * Sets the value of the differenza property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setDifferenza(String value) {
        this.differenza = value;
    }

    /**
     * @return String
     *     
     */
    public String getEccedenzaIrpef() {
        return eccedenzaIrpef;
    }

    /**
     * Sets the value of the eccedenzaIrpef property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setEccedenzaIrpef(String value) {
        this.eccedenzaIrpef = value;
    }

    /**
     * @return String
     *     
     */
    public String getAccontiVersati() {
        return accontiVersati;
    }

    /**
     * Sets the value of the accontiVersati property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setAccontiVersati(String value) {
        this.accontiVersati = value;
    }

    /**
     * @return String
     *     
     */
    public String getRestituzioneBonus() {
        return restituzioneBonus;
    }

    /**
     * Sets the value of the restituzioneBonus property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setRestituzioneBonus(String value) {
        this.restituzioneBonus = value;
    }

    /**
     * @return String
     *     
     */
    public String getCredRimborsatiSost() {
        return credRimborsatiSost;
    }

    /**
     * Sets the value of the credRimborsatiSost property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setCredRimborsatiSost(String value) {
        this.credRimborsatiSost = value;
    }

    /**
     * @return String
     *     
     */
    public String getBonusIrpefSpettante() {
        return bonusIrpefSpettante;
    }

    /**
     * Sets the value of the bonusIrpefSpettante property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setBonusIrpefSpettante(String value) {
        this.bonusIrpefSpettante = value;
    }

    /**
     * @return String
     *     
     */
    public String getBonusIrpefRiconosciuto() {
        return bonusIrpefRiconosciuto;
    }

    /**
     * Sets the value of the bonusIrpefRiconosciuto property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setBonusIrpefRiconosciuto(String value) {
        this.bonusIrpefRiconosciuto = value;
    }

    /**
     * @return String
     *     
     */
    public String getRestituzioneBonusIrpef() {
        return restituzioneBonusIrpef;
    }

    /**
     * Sets the value of the restituzioneBonusIrpef property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setRestituzioneBonusIrpef(String value) {
        this.restituzioneBonusIrpef = value;
    }

    /**
     * @return String
     *     
     */
    public String getTrattamentoIntSpettante() {
        return trattamentoIntSpettante;
    }

    /**
     * Sets the value of the trattamentoIntSpettante property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setTrattamentoIntSpettante(String value) {
        this.trattamentoIntSpettante = value;
    }

    /**
     * @return String
     *     
     */
    public String getTrattamentoIntRiconosciuto() {
        return trattamentoIntRiconosciuto;
    }

    /**
     * Sets the value of the trattamentoIntRiconosciuto property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setTrattamentoIntRiconosciuto(String value) {
        this.trattamentoIntRiconosciuto = value;
    }

    /**
     * @return String
     *     
     */
    public String getRestituzioneTrattamentoInt() {
        return restituzioneTrattamentoInt;
    }

    /**
     * Sets the value of the restituzioneTrattamentoInt property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setRestituzioneTrattamentoInt(String value) {
        this.restituzioneTrattamentoInt = value;
    }
}
