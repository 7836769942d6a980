package it.wki.sispac.carrier.external.arkon.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per InfoLicenzaWS complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="InfoLicenzaWS">
 *   &lt;complexContent>
 *     &lt;extension base="{http://tempuri.org/}RispostaWS">
 *       &lt;sequence>
 *         &lt;element name="ModalitaUso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NumeroAnagraficheLicenza" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NumeroAnagraficheInUso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NumeroLoginLicenza" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NumeroLoginInUso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SpazioDisponibileLicenza" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SpazioInUso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="StudiAziendeLicenza" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="StudiAziendeInUso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SediLicenza" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SediInUso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TipologiaConservazione" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CertificatiLicenza" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CertificatiInUso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NumeroClientiConservazioneLicenza" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NumeroClientiConservazioneInUso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NumeroPagineConservazioneLicenza" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NumeroPagineConservazioneUtilizzate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InfoLicenzaWS", propOrder = {
    "modalitaUso",
    "numeroAnagraficheLicenza",
    "numeroAnagraficheInUso",
    "numeroLoginLicenza",
    "numeroLoginInUso",
    "spazioDisponibileLicenza",
    "spazioInUso",
    "studiAziendeLicenza",
    "studiAziendeInUso",
    "sediLicenza",
    "sediInUso",
    "tipologiaConservazione",
    "certificatiLicenza",
    "certificatiInUso",
    "numeroClientiConservazioneLicenza",
    "numeroClientiConservazioneInUso",
    "numeroPagineConservazioneLicenza",
    "numeroPagineConservazioneUtilizzate"
})
public class InfoLicenzaWS
    extends RispostaWS
{

    // Here the XML names start with a capital letter while the Java fields do not, so each field
    // carries an explicit XmlElement name; dropping the annotation would bind to a lowercase
    // element the service never sends.
    @XmlElement(name = "ModalitaUso")
    protected String modalitaUso;
    @XmlElement(name = "NumeroAnagraficheLicenza")
    protected String numeroAnagraficheLicenza;
    @XmlElement(name = "NumeroAnagraficheInUso")
    protected String numeroAnagraficheInUso;
    @XmlElement(name = "NumeroLoginLicenza")
    protected String numeroLoginLicenza;
    @XmlElement(name = "NumeroLoginInUso")
    protected String numeroLoginInUso;
    // Paired Licenza and InUso fields come back as separate strings; if one is present and the
    // other missing, the result is one value and one null, so both must be checked.
    @XmlElement(name = "SpazioDisponibileLicenza")
    protected String spazioDisponibileLicenza;
    @XmlElement(name = "SpazioInUso")
    protected String spazioInUso;
    @XmlElement(name = "StudiAziendeLicenza")
    protected String studiAziendeLicenza;
    @XmlElement(name = "StudiAziendeInUso")
    protected String studiAziendeInUso;
    @XmlElement(name = "SediLicenza")
    protected String sediLicenza;
    @XmlElement(name = "SediInUso")
    protected String sediInUso;
    // This is a free string, not an enum, so unexpected values pass through unchanged.
    @XmlElement(name = "TipologiaConservazione")
    protected String tipologiaConservazione;
    @XmlElement(name = "CertificatiLicenza")
    protected String certificatiLicenza;
    @XmlElement(name = "CertificatiInUso")
    protected String certificatiInUso;
    @XmlElement(name = "NumeroClientiConservazioneLicenza")
    protected String numeroClientiConservazioneLicenza;
    @XmlElement(name = "NumeroClientiConservazioneInUso")
    protected String numeroClientiConservazioneInUso;
    @XmlElement(name = "NumeroPagineConservazioneLicenza")
    protected String numeroPagineConservazioneLicenza;
    // The order of these fields must match the propOrder list on the class, which fixes the
    // element sequence the schema expects.
    @XmlElement(name = "NumeroPagineConservazioneUtilizzate")
    protected String numeroPagineConservazioneUtilizzate;

    /**
     * Recupera il valore della proprietà modalitaUso.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModalitaUso() {
        // Returns null when the element is absent from the response.
        return modalitaUso;
    }

    /**
     * Imposta il valore della proprietà modalitaUso.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModalitaUso(String value) {
        // Stores the value as given, with no validation or parsing.
        this.modalitaUso = value;
    }

    /**
     * Recupera il valore della proprietà numeroAnagraficheLicenza.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroAnagraficheLicenza() {
        return numeroAnagraficheLicenza;
    }

    /**
     * Imposta il valore della proprietà numeroAnagraficheLicenza.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroAnagraficheLicenza(String value) {
        this.numeroAnagraficheLicenza = value;
    }

    /**
     * Recupera il valore della proprietà numeroAnagraficheInUso.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroAnagraficheInUso() {
        return numeroAnagraficheInUso;
    }

    /**
     * Imposta il valore della proprietà numeroAnagraficheInUso.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroAnagraficheInUso(String value) {
        this.numeroAnagraficheInUso = value;
    }

    /**
     * Recupera il valore della proprietà numeroLoginLicenza.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroLoginLicenza() {
        return numeroLoginLicenza;
    }

    /**
     * Imposta il valore della proprietà numeroLoginLicenza.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroLoginLicenza(String value) {
        this.numeroLoginLicenza = value;
    }

    /**
     * Recupera il valore della proprietà numeroLoginInUso.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroLoginInUso() {
        return numeroLoginInUso;
    }

    /**
     * Imposta il valore della proprietà numeroLoginInUso.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroLoginInUso(String value) {
        this.numeroLoginInUso = value;
    }

    /**
     * Recupera il valore della proprietà spazioDisponibileLicenza.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpazioDisponibileLicenza() {
        return spazioDisponibileLicenza;
    }

    /**
     * Imposta il valore della proprietà spazioDisponibileLicenza.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpazioDisponibileLicenza(String value) {
        this.spazioDisponibileLicenza = value;
    }

    /**
     * Recupera il valore della proprietà spazioInUso.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpazioInUso() {
        return spazioInUso;
    }

    /**
     * Imposta il valore della proprietà spazioInUso.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpazioInUso(String value) {
        this.spazioInUso = value;
    }

    /**
     * Recupera il valore della proprietà studiAziendeLicenza.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStudiAziendeLicenza() {
        return studiAziendeLicenza;
    }

    /**
     * Imposta il valore della proprietà studiAziendeLicenza.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStudiAziendeLicenza(String value) {
        this.studiAziendeLicenza = value;
    }

    /**
     * Recupera il valore della proprietà studiAziendeInUso.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStudiAziendeInUso() {
        return studiAziendeInUso;
    }

    /**
     * Imposta il valore della proprietà studiAziendeInUso.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStudiAziendeInUso(String value) {
        this.studiAziendeInUso = value;
    }

    /**
     * Recupera il valore della proprietà sediLicenza.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSediLicenza() {
        return sediLicenza;
    }

    /**
     * Imposta il valore della proprietà sediLicenza.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSediLicenza(String value) {
        this.sediLicenza = value;
    }

    /**
     * Recupera il valore della proprietà sediInUso.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSediInUso() {
        return sediInUso;
    }

    /**
     * Imposta il valore della proprietà sediInUso.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSediInUso(String value) {
        this.sediInUso = value;
    }

    /**
     * Recupera il valore della proprietà tipologiaConservazione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipologiaConservazione() {
        return tipologiaConservazione;
    }

    /**
     * Imposta il valore della proprietà tipologiaConservazione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipologiaConservazione(String value) {
        this.tipologiaConservazione = value;
    }

    /**
     * Recupera il valore della proprietà certificatiLicenza.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCertificatiLicenza() {
        return certificatiLicenza;
    }

    /**
     * Imposta il valore della proprietà certificatiLicenza.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCertificatiLicenza(String value) {
        this.certificatiLicenza = value;
    }

    /**
     * Recupera il valore della proprietà certificatiInUso.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCertificatiInUso() {
        return certificatiInUso;
    }

    /**
     * Imposta il valore della proprietà certificatiInUso.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCertificatiInUso(String value) {
        this.certificatiInUso = value;
    }

    /**
     * Recupera il valore della proprietà numeroClientiConservazioneLicenza.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroClientiConservazioneLicenza() {
        return numeroClientiConservazioneLicenza;
    }

    /**
     * Imposta il valore della proprietà numeroClientiConservazioneLicenza.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroClientiConservazioneLicenza(String value) {
        this.numeroClientiConservazioneLicenza = value;
    }

    /**
     * Recupera il valore della proprietà numeroClientiConservazioneInUso.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroClientiConservazioneInUso() {
        return numeroClientiConservazioneInUso;
    }

    /**
     * Imposta il valore della proprietà numeroClientiConservazioneInUso.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroClientiConservazioneInUso(String value) {
        this.numeroClientiConservazioneInUso = value;
    }

    /**
     * Recupera il valore della proprietà numeroPagineConservazioneLicenza.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroPagineConservazioneLicenza() {
        return numeroPagineConservazioneLicenza;
    }

    /**
     * Imposta il valore della proprietà numeroPagineConservazioneLicenza.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroPagineConservazioneLicenza(String value) {
        this.numeroPagineConservazioneLicenza = value;
    }

    /**
     * Recupera il valore della proprietà numeroPagineConservazioneUtilizzate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroPagineConservazioneUtilizzate() {
        return numeroPagineConservazioneUtilizzate;
    }

    /**
     * Imposta il valore della proprietà numeroPagineConservazioneUtilizzate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroPagineConservazioneUtilizzate(String value) {
        this.numeroPagineConservazioneUtilizzate = value;
    }

}
