/*
 * JAXB binding of one content entry of an ACM list: codes, descriptions, dates, a downloadable
 * file with size and hash, product data and an optional nested Notifica. Every value, dates and
 * sizes included, is kept as the raw string from the XML, and any parsing is left to the code that
 * reads it. The empty propOrder lets the child elements arrive in any order.
 */
package it.wki.sispac.carrier.external.acm.v20;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Un contenuto (documento, aggiornamento o notifica "liveinfo") dell'elenco ACM 2.0.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActiveContentElement", propOrder = {})
public class ActiveContentElement {

    // Each field maps an upper-case XML element named in its annotation; with field access JAXB
    // fills the fields directly, so a field can be renamed without effect, but the name attribute
    // must match the XML.
    @XmlElement(name = "CODSEZIONE")
    protected String codsezione;
    @XmlElement(name = "CODTAB")
    protected String codtab;
    @XmlElement(name = "CODOGGETTO")
    protected String codoggetto;
    @XmlElement(name = "CODAGG")
    protected String codagg;
    @XmlElement(name = "DESCRIZIONE")
    protected String descrizione;
    @XmlElement(name = "DESCRIZIONEESTESA")
    protected String descrizioneestesa;
    // Issue date and object date stay strings, and no date format is checked when unmarshalling.
    @XmlElement(name = "DATAEMISSIONE")
    protected String dataemissione;
    @XmlElement(name = "DATAOBJ")
    protected String dataobj;
    @XmlElement(name = "TIPO")
    protected String tipo;
    // URL, size, algorithm and hash describe a downloadable file; they are carried as given, and
    // nothing in this class checks the hash against the file.
    @XmlElement(name = "URL")
    protected String url;
    @XmlElement(name = "DIMENSIONE")
    protected String dimensione;
    @XmlElement(name = "ALGORITHM")
    protected String algorithm;
    @XmlElement(name = "HASH")
    protected String hash;
    @XmlElement(name = "IDPRODOTTO")
    protected String idprodotto;
    @XmlElement(name = "TIPOPRODOTTO")
    protected String tipoprodotto;
    // Version and visibility are strings too, with no set of allowed values checked here.
    @XmlElement(name = "VERSIONE")
    protected String versione;
    @XmlElement(name = "VISIBILITA")
    protected String visibilita;
    // The SaaS mask is kept as text, with no parsing of its content here.
    @XmlElement(name = "SAASMASK")
    protected String saasmask;
    @XmlElement(name = "EXTRAINFO")
    protected String extrainfo;
    // Nested notification block, whose element name is in mixed case unlike the other fields; null
    // when the element is absent.
    @XmlElement(name = "Notifica")
    protected Notifica notifica;

    // Plain accessors: JAXB works on the fields, so these serve only the Java callers.
    public String getCODSEZIONE() {
        return codsezione;
    }

    public void setCODSEZIONE(String value) {
        this.codsezione = value;
    }

    public String getCODTAB() {
        return codtab;
    }

    public void setCODTAB(String value) {
        this.codtab = value;
    }

    public String getCODOGGETTO() {
        return codoggetto;
    }

    public void setCODOGGETTO(String value) {
        this.codoggetto = value;
    }

    public String getCODAGG() {
        return codagg;
    }

    public void setCODAGG(String value) {
        this.codagg = value;
    }

    public String getDESCRIZIONE() {
        return descrizione;
    }

    public void setDESCRIZIONE(String value) {
        this.descrizione = value;
    }

    public String getDESCRIZIONEESTESA() {
        return descrizioneestesa;
    }

    public void setDESCRIZIONEESTESA(String value) {
        this.descrizioneestesa = value;
    }

    public String getDATAEMISSIONE() {
        return dataemissione;
    }

    public void setDATAEMISSIONE(String value) {
        this.dataemissione = value;
    }

    public String getDATAOBJ() {
        return dataobj;
    }

    public void setDATAOBJ(String value) {
        this.dataobj = value;
    }

    public String getTIPO() {
        return tipo;
    }

    public void setTIPO(String value) {
        this.tipo = value;
    }

    public String getURL() {
        return url;
    }

    public void setURL(String value) {
        this.url = value;
    }

    public String getDIMENSIONE() {
        return dimensione;
    }

    public void setDIMENSIONE(String value) {
        this.dimensione = value;
    }

    public String getALGORITHM() {
        return algorithm;
    }

    public void setALGORITHM(String value) {
        this.algorithm = value;
    }

    public String getHASH() {
        return hash;
    }

    public void setHASH(String value) {
        this.hash = value;
    }

    public String getIDPRODOTTO() {
        return idprodotto;
    }

    public void setIDPRODOTTO(String value) {
        this.idprodotto = value;
    }

    public String getTIPOPRODOTTO() {
        return tipoprodotto;
    }

    public void setTIPOPRODOTTO(String value) {
        this.tipoprodotto = value;
    }

    public String getVERSIONE() {
        return versione;
    }

    public void setVERSIONE(String value) {
        this.versione = value;
    }

    public String getVISIBILITA() {
        return visibilita;
    }

    public void setVISIBILITA(String value) {
        this.visibilita = value;
    }

    public String getSAASMASK() {
        return saasmask;
    }

    public void setSAASMASK(String value) {
        this.saasmask = value;
    }

    public String getEXTRAINFO() {
        return extrainfo;
    }

    public void setEXTRAINFO(String value) {
        this.extrainfo = value;
    }

    // May return null, so callers check it before reading any notification field.
    public Notifica getNotifica() {
        return notifica;
    }

    public void setNotifica(Notifica value) {
        this.notifica = value;
    }

    // Static nested type for the Notifica element, anonymous in the schema (empty type name) and
    // with children in any order; its fields carry no XmlElement, so the element names are the
    // field names in their exact case.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Notifica {

        // Attachment path and size are strings as received; nothing here opens the file or
        // measures it.
        protected String allegatoPath;
        protected String allegatoDimensione;
        protected String applicativi;
        // A primitive boolean: an absent element leaves false, so a missing flag and an explicit
        // false look the same.
        protected boolean checkNonRipetere;
        // The validity window is two strings, so deciding whether a date falls inside it is up to
        // the caller.
        protected String dataInizioValidita;
        protected String dataFineValidita;
        protected String frequenzaNotifica;
        // Also primitive, so it stays false unless the XML says true.
        protected boolean registraLettura;

        public String getAllegatoPath() {
            return allegatoPath;
        }

        public void setAllegatoPath(String value) {
            this.allegatoPath = value;
        }

        public String getAllegatoDimensione() {
            return allegatoDimensione;
        }

        public void setAllegatoDimensione(String value) {
            this.allegatoDimensione = value;
        }

        public String getApplicativi() {
            return applicativi;
        }

        public void setApplicativi(String value) {
            this.applicativi = value;
        }

        // Boolean getters use the is prefix, the JavaBeans form for primitive booleans.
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
