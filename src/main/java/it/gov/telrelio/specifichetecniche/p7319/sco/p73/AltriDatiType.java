/*
 * Binds the Altri_Dati_Type element through JAXB. It holds seventeen text values and two nested
 * objects, AcoontiCompensatiInternType and CredErogazioneCulturaType, each filled from the child
 * element named on its field. Reading XML sets the fields directly, and writing walks them in
 * propOrder, descending into a nested object when it is non-null. All amounts stay as unparsed
 * strings that callers must convert. No element is marked required, so any field may be null after
 * unmarshalling and is then left out when marshalling.
 */
package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Output order comes from propOrder, not from field declaration order; here the two agree, with
 * AccontiCompensatiIntern eleventh of nineteen and CreditoErogazioneCultura last. A new field must
 * also be named in propOrder, or JAXBContext creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Dati_Type", propOrder = {
    "residuoCreditoErogazioneCultura",
    "residuoCreditoPrimaCasa",
    "residuoCreditoOccupazione",
    "residuoCreditoSisma",
    "residuoCreditoFondiPensione",
    "residuoCreditoMediazioni",
    "totSpeseSanitarieRateizzate",
    "redditoAgevolazioniFiscali",
    "redditoComplessivoAcconto",
    "rigoDifferenzaAcconto",
    "accontiCompensatiIntern",
    "redditiFondiariNonImponibili",
    "redditoAbitazionePrincipalePertinenze",
    "residuoDeduzioneSommeRestituite",
    "residuoErogazioniScuola",
    "residuoCreditoNegoziazione",
    "residuoCreditoVideosorveglianza",
    "residuoCreditoOnlus",
    "creditoErogazioneCultura"
})
public class AltriDatiType {

    // Each text value like this one is kept as the literal element text, so formatting such as
    // leading zeros or the decimal separator passes through a read and write unchanged.
    @XmlElement(name = "ResiduoCreditoErogazioneCultura")
    protected String residuoCreditoErogazioneCultura;
    @XmlElement(name = "ResiduoCreditoPrimaCasa")
    protected String residuoCreditoPrimaCasa;
    @XmlElement(name = "ResiduoCreditoOccupazione")
    protected String residuoCreditoOccupazione;
    @XmlElement(name = "ResiduoCreditoSisma")
    protected String residuoCreditoSisma;
    @XmlElement(name = "ResiduoCreditoFondiPensione")
    protected String residuoCreditoFondiPensione;
    @XmlElement(name = "ResiduoCreditoMediazioni")
    protected String residuoCreditoMediazioni;
    @XmlElement(name = "TotSpeseSanitarieRateizzate")
    protected String totSpeseSanitarieRateizzate;
    @XmlElement(name = "RedditoAgevolazioniFiscali")
    protected String redditoAgevolazioniFiscali;
    @XmlElement(name = "RedditoComplessivoAcconto")
    protected String redditoComplessivoAcconto;
    @XmlElement(name = "RigoDifferenzaAcconto")
    protected String rigoDifferenzaAcconto;
    // Unlike the text fields around it, this holds a nested object whose own fields JAXB fills
    // from the children of AccontiCompensatiIntern.
    @XmlElement(name = "AccontiCompensatiIntern")
    protected AcoontiCompensatiInternType accontiCompensatiIntern;
    @XmlElement(name = "RedditiFondiariNonImponibili")
    protected String redditiFondiariNonImponibili;
    @XmlElement(name = "RedditoAbitazionePrincipalePertinenze")
    protected String redditoAbitazionePrincipalePertinenze;
    @XmlElement(name = "ResiduoDeduzioneSommeRestituite")
    protected String residuoDeduzioneSommeRestituite;
    @XmlElement(name = "ResiduoErogazioniScuola")
    protected String residuoErogazioniScuola;
    @XmlElement(name = "ResiduoCreditoNegoziazione")
    protected String residuoCreditoNegoziazione;
    @XmlElement(name = "ResiduoCreditoVideosorveglianza")
    protected String residuoCreditoVideosorveglianza;
    @XmlElement(name = "ResiduoCreditoOnlus")
    protected String residuoCreditoOnlus;
    // Shares its root words with the first field but is a nested object rather than a string, so
    // the XML has two separate elements: ResiduoCreditoErogazioneCultura at the start and
    // CreditoErogazioneCultura at the end.
    @XmlElement(name = "CreditoErogazioneCultura")
    protected CredErogazioneCulturaType creditoErogazioneCultura;

    // Returns the text exactly as read, or null if the element was absent; an empty element gives
    // an empty string, not null.
    public String getResiduoCreditoErogazioneCultura() {
        return residuoCreditoErogazioneCultura;
    }

    public void setResiduoCreditoErogazioneCultura(String value) {
        this.residuoCreditoErogazioneCultura = value;
    }

    public String getResiduoCreditoPrimaCasa() {
        return residuoCreditoPrimaCasa;
    }

    public void setResiduoCreditoPrimaCasa(String value) {
        this.residuoCreditoPrimaCasa = value;
    }

    public String getResiduoCreditoOccupazione() {
        return residuoCreditoOccupazione;
    }

    public void setResiduoCreditoOccupazione(String value) {
        this.residuoCreditoOccupazione = value;
    }

    public String getResiduoCreditoSisma() {
        return residuoCreditoSisma;
    }

    public void setResiduoCreditoSisma(String value) {
        this.residuoCreditoSisma = value;
    }

    public String getResiduoCreditoFondiPensione() {
        return residuoCreditoFondiPensione;
    }

    public void setResiduoCreditoFondiPensione(String value) {
        this.residuoCreditoFondiPensione = value;
    }

    public String getResiduoCreditoMediazioni() {
        return residuoCreditoMediazioni;
    }

    public void setResiduoCreditoMediazioni(String value) {
        this.residuoCreditoMediazioni = value;
    }

    public String getTotSpeseSanitarieRateizzate() {
        return totSpeseSanitarieRateizzate;
    }

    public void setTotSpeseSanitarieRateizzate(String value) {
        this.totSpeseSanitarieRateizzate = value;
    }

    public String getRedditoAgevolazioniFiscali() {
        return redditoAgevolazioniFiscali;
    }

    public void setRedditoAgevolazioniFiscali(String value) {
        this.redditoAgevolazioniFiscali = value;
    }

    public String getRedditoComplessivoAcconto() {
        return redditoComplessivoAcconto;
    }

    public void setRedditoComplessivoAcconto(String value) {
        this.redditoComplessivoAcconto = value;
    }

    public String getRigoDifferenzaAcconto() {
        return rigoDifferenzaAcconto;
    }

    public void setRigoDifferenzaAcconto(String value) {
        this.rigoDifferenzaAcconto = value;
    }

    // Returns the nested object itself, not a copy, so changes made through it show up in this
    // instance and in any later marshalling.
    public AcoontiCompensatiInternType getAccontiCompensatiIntern() {
        return accontiCompensatiIntern;
    }

    // Replacing the object discards the previous nested values, and passing null drops the
    // AccontiCompensatiIntern element from the marshalled output.
    public void setAccontiCompensatiIntern(AcoontiCompensatiInternType value) {
        this.accontiCompensatiIntern = value;
    }

    public String getRedditiFondiariNonImponibili() {
        return redditiFondiariNonImponibili;
    }

    public void setRedditiFondiariNonImponibili(String value) {
        this.redditiFondiariNonImponibili = value;
    }

    public String getRedditoAbitazionePrincipalePertinenze() {
        return redditoAbitazionePrincipalePertinenze;
    }

    public void setRedditoAbitazionePrincipalePertinenze(String value) {
        this.redditoAbitazionePrincipalePertinenze = value;
    }

    public String getResiduoDeduzioneSommeRestituite() {
        return residuoDeduzioneSommeRestituite;
    }

    public void setResiduoDeduzioneSommeRestituite(String value) {
        this.residuoDeduzioneSommeRestituite = value;
    }

    public String getResiduoErogazioniScuola() {
        return residuoErogazioniScuola;
    }

    public void setResiduoErogazioniScuola(String value) {
        this.residuoErogazioniScuola = value;
    }

    public String getResiduoCreditoNegoziazione() {
        return residuoCreditoNegoziazione;
    }

    public void setResiduoCreditoNegoziazione(String value) {
        this.residuoCreditoNegoziazione = value;
    }

    public String getResiduoCreditoVideosorveglianza() {
        return residuoCreditoVideosorveglianza;
    }

    public void setResiduoCreditoVideosorveglianza(String value) {
        this.residuoCreditoVideosorveglianza = value;
    }

    public String getResiduoCreditoOnlus() {
        return residuoCreditoOnlus;
    }

    public void setResiduoCreditoOnlus(String value) {
        this.residuoCreditoOnlus = value;
    }

    // Returns null when CreditoErogazioneCultura was absent, so callers must check before reading
    // its fields.
    public CredErogazioneCulturaType getCreditoErogazioneCultura() {
        return creditoErogazioneCultura;
    }

    public void setCreditoErogazioneCultura(CredErogazioneCulturaType value) {
        this.creditoErogazioneCultura = value;
    }

}
