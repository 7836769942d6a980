/*
 * Describes one product document: identifying codes, descriptions, dates, download details,
 * product and version data, visibility and saas-mask, free extra info and an optional nested
 * notification. Every field except notifica is a String, and since only saasMask carries
 * @XmlElement, the other element names equal the field names exactly, so renaming a field changes
 * the XML. The empty propOrder lets elements arrive in any order, and a missing element leaves its
 * field null.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductDocumentType", propOrder = {})
public class ProductDocumentType {

    // The four cod fields are kept as separate strings; nothing here joins them into one key or
    // checks them.
    protected String codsezione;
    protected String codtab;
    protected String codoggetto;
    protected String codagg;
    protected String descrizione;
    protected String descrizioneestesa;
    // The dates and the timestamp stay unparsed text, so ordering or comparing them is left to the
    // caller and depends on the sender's format.
    protected String dataemissione;
    protected String dataobj;
    protected String timestamp;
    protected String tipo;
    // url, dimensione, algorithm and hash are plain strings; dimensione is not converted to a
    // number, and nothing here computes or compares the hash.
    protected String url;
    protected String dimensione;
    protected String algorithm;
    protected String hash;
    // idprodotto, tipoprodotto and versione are free text; versione is not parsed, so a plain
    // string comparison would put "10" before "9".
    protected String idprodotto;
    protected String tipoprodotto;
    protected String versione;
    protected String visibilita;
    // The only renamed element: the XML name is saas-mask while the field is saasMask.
    @XmlElement(name = "saas-mask")
    protected String saasMask;
    protected String extrainfo;
    // Null when the document has no notifica element.
    protected ProductDocumentType.Notifica notifica;

    public String getCodsezione() {
        return codsezione;
    }

    public void setCodsezione(String value) {
        this.codsezione = value;
    }

    public String getCodtab() {
        return codtab;
    }

    public void setCodtab(String value) {
        this.codtab = value;
    }

    public String getCodoggetto() {
        return codoggetto;
    }

    public void setCodoggetto(String value) {
        this.codoggetto = value;
    }

    public String getCodagg() {
        return codagg;
    }

    public void setCodagg(String value) {
        this.codagg = value;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    public String getDescrizioneestesa() {
        return descrizioneestesa;
    }

    public void setDescrizioneestesa(String value) {
        this.descrizioneestesa = value;
    }

    public String getDataemissione() {
        return dataemissione;
    }

    public void setDataemissione(String value) {
        this.dataemissione = value;
    }

    public String getDataobj() {
        return dataobj;
    }

    public void setDataobj(String value) {
        this.dataobj = value;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String value) {
        this.timestamp = value;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String value) {
        this.tipo = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public String getDimensione() {
        return dimensione;
    }

    public void setDimensione(String value) {
        this.dimensione = value;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String value) {
        this.algorithm = value;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String value) {
        this.hash = value;
    }

    public String getIdprodotto() {
        return idprodotto;
    }

    public void setIdprodotto(String value) {
        this.idprodotto = value;
    }

    public String getTipoprodotto() {
        return tipoprodotto;
    }

    public void setTipoprodotto(String value) {
        this.tipoprodotto = value;
    }

    public String getVersione() {
        return versione;
    }

    public void setVersione(String value) {
        this.versione = value;
    }

    public String getVisibilita() {
        return visibilita;
    }

    public void setVisibilita(String value) {
        this.visibilita = value;
    }

    public String getSaasMask() {
        return saasMask;
    }

    public void setSaasMask(String value) {
        this.saasMask = value;
    }

    public String getExtrainfo() {
        return extrainfo;
    }

    public void setExtrainfo(String value) {
        this.extrainfo = value;
    }

    public ProductDocumentType.Notifica getNotifica() {
        return notifica;
    }

    public void setNotifica(ProductDocumentType.Notifica value) {
        this.notifica = value;
    }

    // Anonymous XML type nested inline in the notifica element; its six fields also bind by their
    // own names, in any order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Notifica {

        protected String applicativi;
        // The two flags are primitive booleans, so a missing element reads false, the same as an
        // explicit false.
        protected boolean checkNonRipetere;
        // The validity bounds and frequenzaNotifica are raw strings, neither parsed nor compared
        // with each other here.
        protected String dataInizioValidita;
        protected String dataFineValidita;
        protected String frequenzaNotifica;
        protected boolean registraLettura;

        public String getApplicativi() {
            return applicativi;
        }

        public void setApplicativi(String value) {
            this.applicativi = value;
        }

        public boolean isCheckNonRipetere() {
            return checkNonRipetere;
        }

        public void setCheckNonRipetere(boolean value) {
            this.checkNonRipetere = value;
        }

        public String getDataInizioValidita() {
            return dataInizioValidita;
        }

        public void setDataInizioValidita(String value) {
            this.dataInizioValidita = value;
        }

        public String getDataFineValidita() {
            return dataFineValidita;
        }

        public void setDataFineValidita(String value) {
            this.dataFineValidita = value;
        }

        public String getFrequenzaNotifica() {
            return frequenzaNotifica;
        }

        public void setFrequenzaNotifica(String value) {
            this.frequenzaNotifica = value;
        }

        public boolean isRegistraLettura() {
            return registraLettura;
        }

        public void setRegistraLettura(boolean value) {
            this.registraLettura = value;
        }
    }
}
