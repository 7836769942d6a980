package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Altri_Dati_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Dati_Type",
        propOrder = {"residuoCreditoErogazioneCultura", "residuoCreditoPrimaCasa", "residuoCreditoOccupazione",
                "residuoCreditoSisma", "residuoCreditoFondiPensione", "residuoCreditoMediazioni",
                "totSpeseSanitarieRateizzate", "redditoAgevolazioniFiscali", "redditoComplessivoAcconto",
                "rigoDifferenzaAcconto", "accontiCompensatiIntern", "redditiFondiariNonImponibili",
                "redditoAbitazionePrincipalePertinenze", "residuoDeduzioneSommeRestituite", "residuoErogazioniScuola",
                "residuoCreditoNegoziazione", "residuoCreditoVideosorveglianza", "residuoOnlus",
                "residuoErogazioniSportive", "residuoBonificaAmbientale", "rataErogazioniSportive",
                "rataBonificaAmbientale", "creditoErogazioneCultura"})
public class AltriDatiType {

    // With field access, JAXB binds these fields directly and ignores the accessors. Each field's
    // position in propOrder fixes its element's position in the output, so a renamed field must
    // also be renamed in that list.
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
    // The field name must match the "accontiCompensatiIntern" entry in propOrder, not the spelling
    // of its type. Its element is written in eleventh position.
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
    // The nested type is written in eighteenth position, after ResiduoCreditoVideosorveglianza, as
    // propOrder dictates.
    @XmlElement(name = "ResiduoOnlus")
    protected ResiduoOnlusType residuoOnlus;
    @XmlElement(name = "ResiduoErogazioniSportive")
    protected String residuoErogazioniSportive;
    @XmlElement(name = "ResiduoBonificaAmbientale")
    protected String residuoBonificaAmbientale;
    @XmlElement(name = "RataErogazioniSportive")
    protected String rataErogazioniSportive;
    @XmlElement(name = "RataBonificaAmbientale")
    protected String rataBonificaAmbientale;
    // This element comes last in propOrder. A new element is written wherever its name is placed
    // in that list, not where the field is declared.
    @XmlElement(name = "CreditoErogazioneCultura")
    protected CredErogazioneCulturaType creditoErogazioneCultura;

    /**
     * Recupera il valore della proprietà residuoCreditoErogazioneCultura.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResiduoCreditoErogazioneCultura() {
        // Returns null when the element was missing from the parsed document.
        return residuoCreditoErogazioneCultura;
    }

    /**
     * Imposta il valore della proprietà residuoCreditoErogazioneCultura.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResiduoCreditoErogazioneCultura(final String value) {
        // A null value removes the element on the next marshal. An empty string still writes an
        // empty element.
        this.residuoCreditoErogazioneCultura = value;
    }

    /**
     * Recupera il valore della proprietà residuoCreditoPrimaCasa.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResiduoCreditoPrimaCasa() {
        return residuoCreditoPrimaCasa;
    }

    /**
     * Imposta il valore della proprietà residuoCreditoPrimaCasa.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResiduoCreditoPrimaCasa(final String value) {
        this.residuoCreditoPrimaCasa = value;
    }

    /**
     * Recupera il valore della proprietà residuoCreditoOccupazione.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResiduoCreditoOccupazione() {
        return residuoCreditoOccupazione;
    }

    /**
     * Imposta il valore della proprietà residuoCreditoOccupazione.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResiduoCreditoOccupazione(final String value) {
        this.residuoCreditoOccupazione = value;
    }

    /**
     * Recupera il valore della proprietà residuoCreditoSisma.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResiduoCreditoSisma() {
        return residuoCreditoSisma;
    }

    /**
     * Imposta il valore della proprietà residuoCreditoSisma.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResiduoCreditoSisma(final String value) {
        this.residuoCreditoSisma = value;
    }

    /**
     * Recupera il valore della proprietà residuoCreditoFondiPensione.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResiduoCreditoFondiPensione() {
        return residuoCreditoFondiPensione;
    }

    /**
     * Imposta il valore della proprietà residuoCreditoFondiPensione.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResiduoCreditoFondiPensione(final String value) {
        this.residuoCreditoFondiPensione = value;
    }

    /**
     * Recupera il valore della proprietà residuoCreditoMediazioni.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResiduoCreditoMediazioni() {
        return residuoCreditoMediazioni;
    }

    /**
     * Imposta il valore della proprietà residuoCreditoMediazioni.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResiduoCreditoMediazioni(final String value) {
        this.residuoCreditoMediazioni = value;
    }

    /**
     * Recupera il valore della proprietà totSpeseSanitarieRateizzate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTotSpeseSanitarieRateizzate() {
        return totSpeseSanitarieRateizzate;
    }

    /**
     * Imposta il valore della proprietà totSpeseSanitarieRateizzate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTotSpeseSanitarieRateizzate(final String value) {
        this.totSpeseSanitarieRateizzate = value;
    }

    /**
     * Recupera il valore della proprietà redditoAgevolazioniFiscali.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRedditoAgevolazioniFiscali() {
        return redditoAgevolazioniFiscali;
    }

    /**
     * Imposta il valore della proprietà redditoAgevolazioniFiscali.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRedditoAgevolazioniFiscali(final String value) {
        this.redditoAgevolazioniFiscali = value;
    }

    /**
     * Recupera il valore della proprietà redditoComplessivoAcconto.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRedditoComplessivoAcconto() {
        return redditoComplessivoAcconto;
    }

    /**
     * Imposta il valore della proprietà redditoComplessivoAcconto.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRedditoComplessivoAcconto(final String value) {
        this.redditoComplessivoAcconto = value;
    }

    /**
     * Recupera il valore della proprietà rigoDifferenzaAcconto.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRigoDifferenzaAcconto() {
        return rigoDifferenzaAcconto;
    }

    /**
     * Imposta il valore della proprietà rigoDifferenzaAcconto.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRigoDifferenzaAcconto(final String value) {
        this.rigoDifferenzaAcconto = value;
    }

    /**
     * Recupera il valore della proprietà accontiCompensatiIntern.
     *
     * @return possible object is
     * {@link AcoontiCompensatiInternType }
     */
    public AcoontiCompensatiInternType getAccontiCompensatiIntern() {
        // The reference is returned as is, so changes made through it reach this object.
        return accontiCompensatiIntern;
    }

    /**
     * Imposta il valore della proprietà accontiCompensatiIntern.
     *
     * @param value allowed object is
     *              {@link AcoontiCompensatiInternType }
     */
    public void setAccontiCompensatiIntern(final AcoontiCompensatiInternType value) {
        // Storing null drops the AccontiCompensatiIntern element from the output.
        this.accontiCompensatiIntern = value;
    }

    /**
     * Recupera il valore della proprietà redditiFondiariNonImponibili.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRedditiFondiariNonImponibili() {
        return redditiFondiariNonImponibili;
    }

    /**
     * Imposta il valore della proprietà redditiFondiariNonImponibili.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRedditiFondiariNonImponibili(final String value) {
        this.redditiFondiariNonImponibili = value;
    }

    /**
     * Recupera il valore della proprietà redditoAbitazionePrincipalePertinenze.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRedditoAbitazionePrincipalePertinenze() {
        return redditoAbitazionePrincipalePertinenze;
    }

    /**
     * Imposta il valore della proprietà redditoAbitazionePrincipalePertinenze.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRedditoAbitazionePrincipalePertinenze(final String value) {
        this.redditoAbitazionePrincipalePertinenze = value;
    }

    /**
     * Recupera il valore della proprietà residuoDeduzioneSommeRestituite.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResiduoDeduzioneSommeRestituite() {
        return residuoDeduzioneSommeRestituite;
    }

    /**
     * Imposta il valore della proprietà residuoDeduzioneSommeRestituite.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResiduoDeduzioneSommeRestituite(final String value) {
        this.residuoDeduzioneSommeRestituite = value;
    }

    /**
     * Recupera il valore della proprietà residuoErogazioniScuola.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResiduoErogazioniScuola() {
        return residuoErogazioniScuola;
    }

    /**
     * Imposta il valore della proprietà residuoErogazioniScuola.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResiduoErogazioniScuola(final String value) {
        this.residuoErogazioniScuola = value;
    }

    /**
     * Recupera il valore della proprietà residuoCreditoNegoziazione.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResiduoCreditoNegoziazione() {
        return residuoCreditoNegoziazione;
    }

    /**
     * Imposta il valore della proprietà residuoCreditoNegoziazione.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResiduoCreditoNegoziazione(final String value) {
        this.residuoCreditoNegoziazione = value;
    }

    /**
     * Recupera il valore della proprietà residuoCreditoVideosorveglianza.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResiduoCreditoVideosorveglianza() {
        return residuoCreditoVideosorveglianza;
    }

    /**
     * Imposta il valore della proprietà residuoCreditoVideosorveglianza.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResiduoCreditoVideosorveglianza(final String value) {
        this.residuoCreditoVideosorveglianza = value;
    }

    /**
     * Recupera il valore della proprietà residuoOnlus.
     *
     * @return possible object is
     * {@link ResiduoOnlusType }
     */
    public ResiduoOnlusType getResiduoOnlus() {
        // Returns null when ResiduoOnlus was absent from the input.
        return residuoOnlus;
    }

    /**
     * Imposta il valore della proprietà residuoOnlus.
     *
     * @param value allowed object is
     *              {@link ResiduoOnlusType }
     */
    public void setResiduoOnlus(final ResiduoOnlusType value) {
        // The object is kept by reference, not copied, so later changes to it show up when this
        // object is marshalled.
        this.residuoOnlus = value;
    }

    /**
     * Recupera il valore della proprietà residuoErogazioniSportive.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResiduoErogazioniSportive() {
        return residuoErogazioniSportive;
    }

    /**
     * Imposta il valore della proprietà residuoErogazioniSportive.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResiduoErogazioniSportive(final String value) {
        this.residuoErogazioniSportive = value;
    }

    /**
     * Recupera il valore della proprietà residuoBonificaAmbientale.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResiduoBonificaAmbientale() {
        return residuoBonificaAmbientale;
    }

    /**
     * Imposta il valore della proprietà residuoBonificaAmbientale.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResiduoBonificaAmbientale(final String value) {
        this.residuoBonificaAmbientale = value;
    }

    /**
     * Recupera il valore della proprietà rataErogazioniSportive.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRataErogazioniSportive() {
        return rataErogazioniSportive;
    }

    /**
     * Imposta il valore della proprietà rataErogazioniSportive.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRataErogazioniSportive(final String value) {
        this.rataErogazioniSportive = value;
    }

    /**
     * Recupera il valore della proprietà rataBonificaAmbientale.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRataBonificaAmbientale() {
        return rataBonificaAmbientale;
    }

    /**
     * Imposta il valore della proprietà rataBonificaAmbientale.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRataBonificaAmbientale(final String value) {
        this.rataBonificaAmbientale = value;
    }

    /**
     * Recupera il valore della proprietà creditoErogazioneCultura.
     *
     * @return possible object is
     * {@link CredErogazioneCulturaType }
     */
    public CredErogazioneCulturaType getCreditoErogazioneCultura() {
        // Returns null when the element was absent. Callers must check before reading nested
        // values.
        return creditoErogazioneCultura;
    }

    /**
     * Imposta il valore della proprietà creditoErogazioneCultura.
     *
     * @param value allowed object is
     *              {@link CredErogazioneCulturaType }
     */
    public void setCreditoErogazioneCultura(final CredErogazioneCulturaType value) {
        // Storing null omits CreditoErogazioneCultura from the end of the element sequence.
        this.creditoErogazioneCultura = value;
    }

}
