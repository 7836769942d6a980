/*
 * Holds a set of amounts as a plain JAXB-bound bean: each of the eighteen text fields maps to one
 * same-named XML child element, and the getters and setters only read and replace those fields. No
 * amount is parsed, summed or checked here, so any arithmetic between fields must be done by the
 * caller before setting them. Field access means JAXB reads and writes the fields directly when
 * marshalling and unmarshalling, without going through the accessors.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder list fixes the sequence in which child elements are written, and it must name
 * every bound field exactly once. Renaming or adding a field without updating this list makes
 * creating the JAXB context fail.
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

    // No element here is marked required, so a field left null is omitted from the output XML, and
    // an absent element unmarshals as null.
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
    // Amounts are kept as String, so a value such as "1250" passes through unchanged; its format
    // and decimals are whatever the caller supplies.
    @XmlElement(name = "Ritenute")
    protected String ritenute;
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

    // Returns the stored text as is, or null when the element was absent or never set.
    public String getImportoImpostaNetta() {
        return importoImpostaNetta;
    }

    // Replaces the value without any check; passing null drops the element from the next
    // marshalled document.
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

    // The value is only what was last set or unmarshalled; it is not derived from the fields that
    // precede it in the sequence.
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

    // Each field is independent; setting one does not update any other.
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

    // Keeps the caller's reference; since String is immutable, nothing done elsewhere can change
    // the stored value.
    public void setRestituzioneBonusIrpef(String value) {
        this.restituzioneBonusIrpef = value;
    }

}
