/*
 * Holds one XML element and its eighteen optional child elements, each bound directly to a String
 * field through JAXB field access. JAXB reads and writes the fields itself, so the getters and
 * setters serve only Java callers. Nothing here computes, checks or links one value to another.
 * Every value travels as the exact text found in, or written to, the document.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder list sets the order of child elements on output and must name every bound field
 * exactly. If a field is renamed without updating this list, JAXB rejects the class when the
 * context is built. Reordering the list changes the element sequence in the produced XML.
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
    "restituzioneBonusIrpef"
})
public class ImpostaNettaType {

    // No element here is marked required, so a missing element just leaves its field null, and a
    // null field is left out when marshalling. Because each value is a String, no numeric check
    // happens on read, and text such as leading zeros passes through unchanged.
    @XmlElement(name = "ImportoImpostaNetta")
    protected String importoImpostaNetta;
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
    @XmlElement(name = "CredDetrazIncapienti")
    protected String credDetrazIncapienti;
    @XmlElement(name = "Ritenute")
    protected String ritenute;
    // Differenza is stored as given; nothing in this class derives it from ritenute or
    // importoImpostaNetta, so a caller that changes those must set it too if the values are to
    // agree.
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
    @XmlElement(name = "BonusIrpefSpettante")
    protected String bonusIrpefSpettante;
    @XmlElement(name = "BonusIrpefRiconosciuto")
    protected String bonusIrpefRiconosciuto;
    @XmlElement(name = "RestituzioneBonusIrpef")
    protected String restituzioneBonusIrpef;

    // Each getter returns the value last stored by a setter or by unmarshalling, with no default.
    // A caller that parses it as a number must handle null and whatever text format the source
    // used.
    public String getImportoImpostaNetta() {
        return importoImpostaNetta;
    }

    // Setters store the value with no trimming or format check; passing null drops that element
    // from the next marshalled output.
    public void setImportoImpostaNetta(String value) {
        this.importoImpostaNetta = value;
    }

    public String getCredAltriSisma() {
        return credAltriSisma;
    }

    public void setCredAltriSisma(String value) {
        this.credAltriSisma = value;
    }

    public String getCredAbitazSisma() {
        return credAbitazSisma;
    }

    public void setCredAbitazSisma(String value) {
        this.credAbitazSisma = value;
    }

    public String getCredImpEstere() {
        return credImpEstere;
    }

    public void setCredImpEstere(String value) {
        this.credImpEstere = value;
    }

    public String getCredErogCultura() {
        return credErogCultura;
    }

    public void setCredErogCultura(String value) {
        this.credErogCultura = value;
    }

    public String getCredErogScuola() {
        return credErogScuola;
    }

    public void setCredErogScuola(String value) {
        this.credErogScuola = value;
    }

    public String getCredVideosorveglianza() {
        return credVideosorveglianza;
    }

    public void setCredVideosorveglianza(String value) {
        this.credVideosorveglianza = value;
    }

    public String getAltriCrediti() {
        return altriCrediti;
    }

    public void setAltriCrediti(String value) {
        this.altriCrediti = value;
    }

    public String getCredDetrazIncapienti() {
        return credDetrazIncapienti;
    }

    public void setCredDetrazIncapienti(String value) {
        this.credDetrazIncapienti = value;
    }

    public String getRitenute() {
        return ritenute;
    }

    public void setRitenute(String value) {
        this.ritenute = value;
    }

    public String getDifferenza() {
        return differenza;
    }

    public void setDifferenza(String value) {
        this.differenza = value;
    }

    public String getEccedenzaIrpef() {
        return eccedenzaIrpef;
    }

    public void setEccedenzaIrpef(String value) {
        this.eccedenzaIrpef = value;
    }

    public String getAccontiVersati() {
        return accontiVersati;
    }

    public void setAccontiVersati(String value) {
        this.accontiVersati = value;
    }

    public String getRestituzioneBonus() {
        return restituzioneBonus;
    }

    public void setRestituzioneBonus(String value) {
        this.restituzioneBonus = value;
    }

    public String getCredRimborsatiSost() {
        return credRimborsatiSost;
    }

    public void setCredRimborsatiSost(String value) {
        this.credRimborsatiSost = value;
    }

    // These two values are separate elements with no link kept between them, so setting one never
    // changes the other.
    public String getBonusIrpefSpettante() {
        return bonusIrpefSpettante;
    }

    public void setBonusIrpefSpettante(String value) {
        this.bonusIrpefSpettante = value;
    }

    public String getBonusIrpefRiconosciuto() {
        return bonusIrpefRiconosciuto;
    }

    public void setBonusIrpefRiconosciuto(String value) {
        this.bonusIrpefRiconosciuto = value;
    }

    public String getRestituzioneBonusIrpef() {
        return restituzioneBonusIrpef;
    }

    public void setRestituzioneBonusIrpef(String value) {
        this.restituzioneBonusIrpef = value;
    }

}
