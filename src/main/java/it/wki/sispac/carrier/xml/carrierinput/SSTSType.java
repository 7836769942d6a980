/*
 * Binds one ssts operation: shared settings (environment, timeout, authentication type, pincode
 * and three optional free strings) plus a send or a receive block. Its child elements may appear
 * in any order. Nested static classes hold the pincode and the send and receive payloads, each an
 * anonymous XML type local to its parent element. No top-level field is marked required, so every
 * one may be null after unmarshalling.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Operazione ssts: invio dei dati di spesa sanitaria 730 ({@code send}) o lettura di esiti e
 * ricevute di un invio ({@code receive}).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSTSType", propOrder = {})
public class SSTSType {

    // Unannotated fields are still bound under field access, as child elements named exactly like
    // the field (environment, timeout, pincode, opzionale1 to opzionale3, send, receive). Renaming
    // any of them changes the XML name.
    protected String environment;
    // Here timeout is a child element, whereas PublisherType carries it as an attribute; it is
    // null when absent.
    protected Integer timeout;
    // Only this field needs an explicit name, because its XML name is hyphenated.
    @XmlElement(name = "authentication-type")
    protected HttpAuthentication authenticationType;
    protected Pincode pincode;
    protected String opzionale1;
    protected String opzionale2;
    protected String opzionale3;
    // Send and receive are independent optional fields, and nothing here stops both or neither
    // from being present, so callers decide which branch applies.
    protected Send send;
    protected Receive receive;

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String value) {
        this.environment = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

    public HttpAuthentication getAuthenticationType() {
        return authenticationType;
    }

    public void setAuthenticationType(HttpAuthentication value) {
        this.authenticationType = value;
    }

    public Pincode getPincode() {
        return pincode;
    }

    public void setPincode(Pincode value) {
        this.pincode = value;
    }

    public String getOpzionale1() {
        return opzionale1;
    }

    public void setOpzionale1(String value) {
        this.opzionale1 = value;
    }

    public String getOpzionale2() {
        return opzionale2;
    }

    public void setOpzionale2(String value) {
        this.opzionale2 = value;
    }

    public String getOpzionale3() {
        return opzionale3;
    }

    public void setOpzionale3(String value) {
        this.opzionale3 = value;
    }

    public Send getSend() {
        return send;
    }

    public void setSend(Send value) {
        this.send = value;
    }

    public Receive getReceive() {
        return receive;
    }

    public void setReceive(Receive value) {
        this.receive = value;
    }

    /** Pincode dell'inviante; con file-public-key il valore e' cifrato. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"value"})
    public static class Pincode {

        // The text content of the pincode element, stored verbatim with no trimming or decoding.
        @XmlValue
        protected String value;
        // Read from the file-public-key attribute. It is null when omitted, which lets a caller
        // tell the two forms of pincode apart.
        @XmlAttribute(name = "file-public-key")
        protected String filePublicKey;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getFilePublicKey() {
            return filePublicKey;
        }

        public void setFilePublicKey(String value) {
            this.filePublicKey = value;
        }
    }

    // Payload of a send operation: a required attachment zip file name and optional owner data, in
    // any order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Send {

        @XmlElement(name = "nome-file-allegato-zip", required = true)
        protected String nomeFileAllegatoZip;
        // Null when no dati-proprietario element is present. The owner block is optional even
        // though the file name is required.
        @XmlElement(name = "dati-proprietario")
        protected DatiProprietario datiProprietario;

        public String getNomeFileAllegatoZip() {
            return nomeFileAllegatoZip;
        }

        public void setNomeFileAllegatoZip(String value) {
            this.nomeFileAllegatoZip = value;
        }

        public DatiProprietario getDatiProprietario() {
            return datiProprietario;
        }

        public void setDatiProprietario(DatiProprietario value) {
            this.datiProprietario = value;
        }

        // Owner identification as four optional string codes in any order. Each stays null when
        // its element is missing, and no format is checked.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {})
        public static class DatiProprietario {

            @XmlElement(name = "cf-proprietario")
            protected String cfProprietario;
            @XmlElement(name = "codice-asl")
            protected String codiceAsl;
            @XmlElement(name = "codice-regione")
            protected String codiceRegione;
            @XmlElement(name = "codice-ssa")
            protected String codiceSsa;

            public String getCfProprietario() {
                return cfProprietario;
            }

            public void setCfProprietario(String value) {
                this.cfProprietario = value;
            }

            public String getCodiceAsl() {
                return codiceAsl;
            }

            public void setCodiceAsl(String value) {
                this.codiceAsl = value;
            }

            public String getCodiceRegione() {
                return codiceRegione;
            }

            public void setCodiceRegione(String value) {
                this.codiceRegione = value;
            }

            public String getCodiceSsa() {
                return codiceSsa;
            }

            public void setCodiceSsa(String value) {
                this.codiceSsa = value;
            }
        }
    }

    // Parameters of a receive operation: optional protocol and date-range elements, a required
    // pj-result, and optional pdf-file and csv-file names. Nothing requires either protocol or
    // date-range, or forbids giving both.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Receive {

        // Unannotated, so it binds to a child element named protocol.
        protected String protocol;
        @XmlElement(name = "date-range")
        protected DateRange dateRange;
        // The only field in Receive marked required.
        @XmlElement(name = "pj-result", required = true)
        protected String pjResult;
        @XmlElement(name = "pdf-file")
        protected String pdfFile;
        @XmlElement(name = "csv-file")
        protected String csvFile;

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String value) {
            this.protocol = value;
        }

        public DateRange getDateRange() {
            return dateRange;
        }

        public void setDateRange(DateRange value) {
            this.dateRange = value;
        }

        public String getPjResult() {
            return pjResult;
        }

        public void setPjResult(String value) {
            this.pjResult = value;
        }

        public String getPdfFile() {
            return pdfFile;
        }

        public void setPdfFile(String value) {
            this.pdfFile = value;
        }

        public String getCsvFile() {
            return csvFile;
        }

        public void setCsvFile(String value) {
            this.csvFile = value;
        }

        /** Intervallo di date (gg-mm-aaaa) degli invii di cui leggere l'esito. */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"from", "to"})
        public static class DateRange {

            // Plain strings bound to the from and to child elements in that order. The date format
            // is not parsed or checked here, so a malformed or reversed range reaches callers
            // unchanged.
            protected String from;
            protected String to;

            public String getFrom() {
                return from;
            }

            public void setFrom(String value) {
                this.from = value;
            }

            public String getTo() {
                return to;
            }

            public void setTo(String value) {
                this.to = value;
            }
        }
    }
}
