/*
 * Named XML type extending RispostaWS with eighteen string values bound in propOrder. Sixteen of
 * them form pairs, where one name ends in Licenza and the other in InUso or Utilizzate;
 * ModalitaUso and TipologiaConservazione stand alone. It has no root element, so it is read only
 * as the content of another element, and every value stays text for callers to parse.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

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
public class InfoLicenzaWS extends RispostaWS{

    // Each XmlElement supplies the capitalised element name. Removing one would make JAXB expect
    // the lower-case field name and leave that field null on unmarshalling.
    @XmlElement(name = "ModalitaUso")
    protected String modalitaUso;
    // Licence and in-use counts arrive as separate strings, so compare them only after parsing. As
    // text, "12" sorts before "9", so a limit of 12 with 9 in use would look exceeded.
    @XmlElement(name = "NumeroAnagraficheLicenza")
    protected String numeroAnagraficheLicenza;
    @XmlElement(name = "NumeroAnagraficheInUso")
    protected String numeroAnagraficheInUso;
    @XmlElement(name = "NumeroLoginLicenza")
    protected String numeroLoginLicenza;
    @XmlElement(name = "NumeroLoginInUso")
    protected String numeroLoginInUso;
    // Space values are text with no unit fixed by this class, so any conversion depends on the
    // format the service sends.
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
    // Free text that belongs to no Licenza/InUso pair, like modalitaUso.
    @XmlElement(name = "TipologiaConservazione")
    protected String tipologiaConservazione;
    @XmlElement(name = "CertificatiLicenza")
    protected String certificatiLicenza;
    @XmlElement(name = "CertificatiInUso")
    protected String certificatiInUso;
    // Paired with numeroClientiConservazioneInUso below, and the same parse-before-compare rule
    // applies.
    @XmlElement(name = "NumeroClientiConservazioneLicenza")
    protected String numeroClientiConservazioneLicenza;
    @XmlElement(name = "NumeroClientiConservazioneInUso")
    protected String numeroClientiConservazioneInUso;
    @XmlElement(name = "NumeroPagineConservazioneLicenza")
    protected String numeroPagineConservazioneLicenza;
    // Pairs with numeroPagineConservazioneLicenza even though its name ends in Utilizzate rather
    // than InUso. Either value is null when the response omits it.
    @XmlElement(name = "NumeroPagineConservazioneUtilizzate")
    protected String numeroPagineConservazioneUtilizzate;

    public String getModalitaUso() {
        return modalitaUso;
    }

    // The setters store strings as given. Nothing checks that a value is numeric or consistent
    // with its paired value.
    public void setModalitaUso(String value) {
        this.modalitaUso = value;
    }

    public String getNumeroAnagraficheLicenza() {
        return numeroAnagraficheLicenza;
    }

    public void setNumeroAnagraficheLicenza(String value) {
        this.numeroAnagraficheLicenza = value;
    }

    public String getNumeroAnagraficheInUso() {
        return numeroAnagraficheInUso;
    }

    public void setNumeroAnagraficheInUso(String value) {
        this.numeroAnagraficheInUso = value;
    }

    public String getNumeroLoginLicenza() {
        return numeroLoginLicenza;
    }

    public void setNumeroLoginLicenza(String value) {
        this.numeroLoginLicenza = value;
    }

    public String getNumeroLoginInUso() {
        return numeroLoginInUso;
    }

    public void setNumeroLoginInUso(String value) {
        this.numeroLoginInUso = value;
    }

    public String getSpazioDisponibileLicenza() {
        return spazioDisponibileLicenza;
    }

    public void setSpazioDisponibileLicenza(String value) {
        this.spazioDisponibileLicenza = value;
    }

    public String getSpazioInUso() {
        return spazioInUso;
    }

    public void setSpazioInUso(String value) {
        this.spazioInUso = value;
    }

    public String getStudiAziendeLicenza() {
        return studiAziendeLicenza;
    }

    public void setStudiAziendeLicenza(String value) {
        this.studiAziendeLicenza = value;
    }

    public String getStudiAziendeInUso() {
        return studiAziendeInUso;
    }

    public void setStudiAziendeInUso(String value) {
        this.studiAziendeInUso = value;
    }

    public String getSediLicenza() {
        return sediLicenza;
    }

    public void setSediLicenza(String value) {
        this.sediLicenza = value;
    }

    public String getSediInUso() {
        return sediInUso;
    }

    public void setSediInUso(String value) {
        this.sediInUso = value;
    }

    public String getTipologiaConservazione() {
        return tipologiaConservazione;
    }

    public void setTipologiaConservazione(String value) {
        this.tipologiaConservazione = value;
    }

    public String getCertificatiLicenza() {
        return certificatiLicenza;
    }

    public void setCertificatiLicenza(String value) {
        this.certificatiLicenza = value;
    }

    public String getCertificatiInUso() {
        return certificatiInUso;
    }

    public void setCertificatiInUso(String value) {
        this.certificatiInUso = value;
    }

    public String getNumeroClientiConservazioneLicenza() {
        return numeroClientiConservazioneLicenza;
    }

    public void setNumeroClientiConservazioneLicenza(String value) {
        this.numeroClientiConservazioneLicenza = value;
    }

    public String getNumeroClientiConservazioneInUso() {
        return numeroClientiConservazioneInUso;
    }

    public void setNumeroClientiConservazioneInUso(String value) {
        this.numeroClientiConservazioneInUso = value;
    }

    public String getNumeroPagineConservazioneLicenza() {
        return numeroPagineConservazioneLicenza;
    }

    public void setNumeroPagineConservazioneLicenza(String value) {
        this.numeroPagineConservazioneLicenza = value;
    }

    // Returns null unless the element was present when unmarshalled or the setter was called.
    public String getNumeroPagineConservazioneUtilizzate() {
        return numeroPagineConservazioneUtilizzate;
    }
    // Accepts any string, including one larger than numeroPagineConservazioneLicenza, because no
    // check against the paired limit is made.
    public void setNumeroPagineConservazioneUtilizzate(String value) {
        this.numeroPagineConservazioneUtilizzate = value;
    }
    
 
}
