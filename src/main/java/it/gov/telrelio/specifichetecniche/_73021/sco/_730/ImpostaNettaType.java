package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati relativi al calcolo dell'imposta netta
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

    /**
     * Importo imposta netta
     * 
     */
    @XmlElement(name = "ImportoImpostaNetta")
    protected String importoImpostaNetta;
    /**
     * Cred. altri sisma
     * 
     */
    @XmlElement(name = "CredAltriSisma")
    protected String credAltriSisma;
    /**
     * Cred. abitaz. sisma
     * 
     */
    @XmlElement(name = "CredAbitazSisma")
    protected String credAbitazSisma;
    /**
     * Cred. imp. estere
     * 
     */
    @XmlElement(name = "CredImpEstere")
    protected String credImpEstere;
    /**
     * Cred. erogaz. cultura
     * 
     */
    @XmlElement(name = "CredErogCultura")
    protected String credErogCultura;
    /**
     * Cred. erogaz. scuola
     * 
     */
    @XmlElement(name = "CredErogScuola")
    protected String credErogScuola;
    /**
     * Cred. videosorveglianza
     * 
     */
    @XmlElement(name = "CredVideosorveglianza")
    protected String credVideosorveglianza;
    /**
     * Altri crediti
     * 
     */
    @XmlElement(name = "AltriCrediti")
    protected String altriCrediti;
    /**
     * Cred. detraz. incapienti
     * 
     */
    @XmlElement(name = "CredDetrazIncapienti")
    protected String credDetrazIncapienti;
    /**
     * Ritenute
     * 
     */
    @XmlElement(name = "Ritenute")
    protected String ritenute;
    /**
     * Differenza
     * 
     */
    @XmlElement(name = "Differenza")
    protected String differenza;
    /**
     * Eccedenza Irpef
     * 
     */
    @XmlElement(name = "EccedenzaIrpef")
    protected String eccedenzaIrpef;
    /**
     * Acconti versati
     * 
     */
    @XmlElement(name = "AccontiVersati")
    protected String accontiVersati;
    /**
     * Restituzione bonus
     * 
     */
    @XmlElement(name = "RestituzioneBonus")
    protected String restituzioneBonus;
    /**
     * Cred. rimborsati sost.
     * 
     */
    @XmlElement(name = "CredRimborsatiSost")
    protected String credRimborsatiSost;
    /**
     * Bonus Irpef spettante
     * 
     */
    @XmlElement(name = "BonusIrpefSpettante")
    protected String bonusIrpefSpettante;
    /**
     * Bonus Irpef riconosciuto
     * 
     */
    @XmlElement(name = "BonusIrpefRiconosciuto")
    protected String bonusIrpefRiconosciuto;
    /**
     * Restituzione bonus Irpef
     * 
     */
    @XmlElement(name = "RestituzioneBonusIrpef")
    protected String restituzioneBonusIrpef;
    /**
     * Trattamento integrativo spettante
     * 
     */
    @XmlElement(name = "TrattamentoIntSpettante")
    protected String trattamentoIntSpettante;
    /**
     * Trattamento integrativo riconosciuto
     * 
     */
    @XmlElement(name = "TrattamentoIntRiconosciuto")
    protected String trattamentoIntRiconosciuto;
    /**
     * Restituzione trattamento integrativo
     * 
     */
    @XmlElement(name = "RestituzioneTrattamentoInt")
    protected String restituzioneTrattamentoInt;

    /**
     * Recupera il valore dei importo imposta netta
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getImportoImpostaNetta() {
        // Every figure in this type is a raw String. No arithmetic links the fields, so values
        // such as Differenza are exactly what was set or read.
        return importoImpostaNetta;
    }

    /**
     * Imposta il valore dei importo imposta netta
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setImportoImpostaNetta(String value) {
        // Null omits ImportoImpostaNetta.
        this.importoImpostaNetta = value;
    }

    /**
     * Recupera il valore dei cred altri sisma
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCredAltriSisma() {
        // Null means CredAltriSisma is absent.
        return credAltriSisma;
    }

    /**
     * Imposta il valore dei cred altri sisma
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCredAltriSisma(String value) {
        // Null omits CredAltriSisma.
        this.credAltriSisma = value;
    }

    /**
     * Recupera il valore dei cred abitaz sisma
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCredAbitazSisma() {
        // Null means CredAbitazSisma is absent.
        return credAbitazSisma;
    }

    /**
     * Imposta il valore dei cred abitaz sisma
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCredAbitazSisma(String value) {
        // Null omits CredAbitazSisma.
        this.credAbitazSisma = value;
    }

    /**
     * Recupera il valore dei cred imp estere
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCredImpEstere() {
        // The foreign tax credit, as raw text.
        return credImpEstere;
    }

    /**
     * Imposta il valore dei cred imp estere
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCredImpEstere(String value) {
        // Null omits CredImpEstere.
        this.credImpEstere = value;
    }

    /**
     * Recupera il valore dei cred erog cultura
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCredErogCultura() {
        // Null means CredErogCultura is absent.
        return credErogCultura;
    }

    /**
     * Imposta il valore dei cred erog cultura
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCredErogCultura(String value) {
        // Null omits CredErogCultura.
        this.credErogCultura = value;
    }

    /**
     * Recupera il valore dei cred erog scuola
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCredErogScuola() {
        // Null means CredErogScuola is absent.
        return credErogScuola;
    }

    /**
     * Imposta il valore dei cred erog scuola
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCredErogScuola(String value) {
        // Null omits CredErogScuola.
        this.credErogScuola = value;
    }

    /**
     * Recupera il valore dei cred videosorveglianza
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCredVideosorveglianza() {
        // Null means CredVideosorveglianza is absent.
        return credVideosorveglianza;
    }

    /**
     * Imposta il valore dei cred videosorveglianza
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCredVideosorveglianza(String value) {
        // Null omits CredVideosorveglianza.
        this.credVideosorveglianza = value;
    }

    /**
     * Recupera il valore dei altri crediti
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAltriCrediti() {
        // Null means AltriCrediti is absent.
        return altriCrediti;
    }

    /**
     * Imposta il valore dei altri crediti
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAltriCrediti(String value) {
        // Null omits AltriCrediti.
        this.altriCrediti = value;
    }

    /**
     * Recupera il valore dei cred detraz incapienti
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCredDetrazIncapienti() {
        // Null means CredDetrazIncapienti is absent.
        return credDetrazIncapienti;
    }

    /**
     * Imposta il valore dei cred detraz incapienti
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCredDetrazIncapienti(String value) {
        // Null omits CredDetrazIncapienti.
        this.credDetrazIncapienti = value;
    }

    /**
     * Recupera il valore dei ritenute
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRitenute() {
        // The withholdings, as raw text.
        return ritenute;
    }

    /**
     * Imposta il valore dei ritenute
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRitenute(String value) {
        // Null omits Ritenute.
        this.ritenute = value;
    }

    /**
     * Recupera il valore dei differenza
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDifferenza() {
        // Differenza is stored, not derived from the other fields, and may hold a sign or format
        // that callers must parse themselves.
        return differenza;
    }

    /**
     * Imposta il valore dei differenza
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDifferenza(String value) {
        // Nothing here checks this value against the tax or the withholdings. Null omits the
        // element.
        this.differenza = value;
    }

    /**
     * Recupera il valore dei eccedenza irpef
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEccedenzaIrpef() {
        // Null means EccedenzaIrpef is absent.
        return eccedenzaIrpef;
    }

    /**
     * Imposta il valore dei eccedenza irpef
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setEccedenzaIrpef(String value) {
        // Null omits EccedenzaIrpef.
        this.eccedenzaIrpef = value;
    }

    /**
     * Recupera il valore dei acconti versati
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAccontiVersati() {
        // The advances paid, as raw text.
        return accontiVersati;
    }

    /**
     * Imposta il valore dei acconti versati
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAccontiVersati(String value) {
        // Null omits AccontiVersati.
        this.accontiVersati = value;
    }

    /**
     * Recupera il valore dei restituzione bonus
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRestituzioneBonus() {
        // Null means RestituzioneBonus is absent.
        return restituzioneBonus;
    }

    /**
     * Imposta il valore dei restituzione bonus
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRestituzioneBonus(String value) {
        // Null omits RestituzioneBonus.
        this.restituzioneBonus = value;
    }

    /**
     * Recupera il valore dei cred rimborsati sost
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCredRimborsatiSost() {
        // Null means CredRimborsatiSost is absent.
        return credRimborsatiSost;
    }

    /**
     * Imposta il valore dei cred rimborsati sost
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCredRimborsatiSost(String value) {
        // Null omits CredRimborsatiSost.
        this.credRimborsatiSost = value;
    }

    /**
     * Recupera il valore dei bonus irpef spettante
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBonusIrpefSpettante() {
        // The entitled, recognised and returned bonus amounts are three independent fields. No
        // relation among them is enforced here.
        return bonusIrpefSpettante;
    }

    /**
     * Imposta il valore dei bonus irpef spettante
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setBonusIrpefSpettante(String value) {
        // Null omits BonusIrpefSpettante.
        this.bonusIrpefSpettante = value;
    }

    /**
     * Recupera il valore dei bonus irpef riconosciuto
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBonusIrpefRiconosciuto() {
        // Null means BonusIrpefRiconosciuto is absent.
        return bonusIrpefRiconosciuto;
    }

    /**
     * Imposta il valore dei bonus irpef riconosciuto
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setBonusIrpefRiconosciuto(String value) {
        // Null omits BonusIrpefRiconosciuto.
        this.bonusIrpefRiconosciuto = value;
    }

    /**
     * Recupera il valore dei restituzione bonus irpef
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRestituzioneBonusIrpef() {
        // Not computed from the entitled and recognised amounts. The value is stored as set.
        return restituzioneBonusIrpef;
    }

    /**
     * Imposta il valore dei restituzione bonus irpef
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRestituzioneBonusIrpef(String value) {
        // Null omits RestituzioneBonusIrpef.
        this.restituzioneBonusIrpef = value;
    }

    /**
     * Recupera il valore dei trattamento int spettante
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTrattamentoIntSpettante() {
        // The entitled, recognised and returned trattamento integrativo amounts are three
        // independent fields. No relation among them is enforced here.
        return trattamentoIntSpettante;
    }

    /**
     * Imposta il valore dei trattamento int spettante
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTrattamentoIntSpettante(String value) {
        // Null omits TrattamentoIntSpettante.
        this.trattamentoIntSpettante = value;
    }

    /**
     * Recupera il valore dei trattamento int riconosciuto
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTrattamentoIntRiconosciuto() {
        // Null means TrattamentoIntRiconosciuto is absent.
        return trattamentoIntRiconosciuto;
    }

    /**
     * Imposta il valore dei trattamento int riconosciuto
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTrattamentoIntRiconosciuto(String value) {
        // Null omits TrattamentoIntRiconosciuto.
        this.trattamentoIntRiconosciuto = value;
    }

    /**
     * Recupera il valore dei restituzione trattamento int
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRestituzioneTrattamentoInt() {
        // The last element in propOrder. It is stored, not computed.
        return restituzioneTrattamentoInt;
    }

    /**
     * Imposta il valore dei restituzione trattamento int
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRestituzioneTrattamentoInt(String value) {
        // Null omits RestituzioneTrattamentoInt.
        this.restituzioneTrattamentoInt = value;
    }

}
