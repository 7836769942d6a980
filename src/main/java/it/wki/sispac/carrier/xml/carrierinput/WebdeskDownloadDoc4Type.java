/*
 * Describes a Webdesk document request. In order, it holds the environment, the operator
 * credentials, an integer content type, then an optional download block and an optional
 * accept-file block, with timeout as an attribute. Download names a customer and its filters and
 * may carry a RejectedFiles list of guids, while AcceptFile targets a single guid. Both blocks are
 * optional in the mapping, so callers must check which one is non-null.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Operazione webdesk-download-doc3: l'ambiente, le credenziali dello studio e il tipo di
 * adempimento dei documenti, poi o lo scaricamento dei documenti di un cliente (download) o
 * l'esito dato a un documento scaricato (accept-file).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebdeskDownloadDoc4Type", propOrder = {
    "environment",
    "credentials",
    "contentType",
    "download",
    "acceptFile"
})
public class WebdeskDownloadDoc4Type {

    // environment and credentials are required only in the generated schema; unvalidated input may
    // leave them null.
    @XmlElement(required = true)
    protected WebdeskEnvironmentType environment;
    @XmlElement(required = true)
    protected WebdeskDownloadDoc4Type.Credentials credentials;
    // A primitive int, so a missing content-type element reads as 0 rather than null; a value such
    // as 3 is passed through unchanged.
    @XmlElement(name = "content-type")
    protected int contentType;
    // download has no @XmlElement, so it maps to an element named download. It and accept-file are
    // both optional, and nothing here stops both or neither from being present.
    protected WebdeskDownloadDoc4Type.Download download;
    @XmlElement(name = "accept-file")
    protected WebdeskDownloadDoc4Type.AcceptFile acceptFile;
    // A timeout attribute held as an Integer, which stays null when the attribute is absent.
    @XmlAttribute(name = "timeout")
    protected Integer timeout;

    public WebdeskEnvironmentType getEnvironment() {
        return environment;
    }

    public void setEnvironment(WebdeskEnvironmentType value) {
        this.environment = value;
    }

    public WebdeskDownloadDoc4Type.Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(WebdeskDownloadDoc4Type.Credentials value) {
        this.credentials = value;
    }

    // Returns 0 when content-type was not in the input, which cannot be told apart from an
    // explicit 0.
    public int getContentType() {
        return contentType;
    }

    public void setContentType(int value) {
        this.contentType = value;
    }

    public WebdeskDownloadDoc4Type.Download getDownload() {
        return download;
    }

    public void setDownload(WebdeskDownloadDoc4Type.Download value) {
        this.download = value;
    }

    public WebdeskDownloadDoc4Type.AcceptFile getAcceptFile() {
        return acceptFile;
    }

    public void setAcceptFile(WebdeskDownloadDoc4Type.AcceptFile value) {
        this.acceptFile = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

    /**
     * Studio, login e password dell'operatore.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "studio",
        "login",
        "password"
    })
    public static class Credentials {

        // The three credential elements mirror WebdeskAuthenticationType, but they are declared as
        // a nested class, so the two types are not interchangeable.
        @XmlElement(required = true)
        protected String studio;
        @XmlElement(required = true)
        protected String login;
        @XmlElement(required = true)
        protected String password;

        public String getStudio() {
            return studio;
        }

        public void setStudio(String value) {
            this.studio = value;
        }

        public String getLogin() {
            return login;
        }

        public void setLogin(String value) {
            this.login = value;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String value) {
            this.password = value;
        }

    }

    /**
     * Il cliente (codice mnemonico, tipo F/G e, se presente, codice fiscale), gli stati dei
     * documenti da elencare (interi separati da virgola), la cartella di scaricamento, il file pj
     * di esito e i guid scartati in precedenza da riprovare.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "codmnem",
        "codmnemCf",
        "type",
        "status",
        "downloadFolder",
        "pjResultFile",
        "rejectedFiles"
    })
    public static class Download {

        @XmlElement(required = true)
        protected String codmnem;
        // codmnem-cf is optional, so getCodmnemCf may return null when only the mnemonic code is
        // given.
        @XmlElement(name = "codmnem-cf")
        protected String codmnemCf;
        // type and status carry no annotation and bind to elements of the same names. status stays
        // a single string and nothing here splits or parses it; for example, 1,3 is kept as the
        // text "1,3".
        protected WebdeskAnagType type;
        protected String status;
        @XmlElement(name = "download-folder")
        protected String downloadFolder;
        // pj-result-file is the only required element besides codmnem.
        @XmlElement(name = "pj-result-file", required = true)
        protected String pjResultFile;
        // Wrapper element rejected-files; it is null when absent, which callers must tell apart
        // from an empty list.
        @XmlElement(name = "rejected-files")
        protected WebdeskDownloadDoc4Type.Download.RejectedFiles rejectedFiles;
        // only-list and use-only-rejected are attributes of the download element, kept as nullable
        // Boolean, so isOnlyList and isUseOnlyRejected return null, not false, when absent.
        @XmlAttribute(name = "only-list")
        protected Boolean onlyList;
        @XmlAttribute(name = "use-only-rejected")
        protected Boolean useOnlyRejected;

        public String getCodmnem() {
            return codmnem;
        }

        public void setCodmnem(String value) {
            this.codmnem = value;
        }

        public String getCodmnemCf() {
            return codmnemCf;
        }

        public void setCodmnemCf(String value) {
            this.codmnemCf = value;
        }

        public WebdeskAnagType getType() {
            return type;
        }

        public void setType(WebdeskAnagType value) {
            this.type = value;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String value) {
            this.status = value;
        }

        public String getDownloadFolder() {
            return downloadFolder;
        }

        public void setDownloadFolder(String value) {
            this.downloadFolder = value;
        }

        public String getPjResultFile() {
            return pjResultFile;
        }

        public void setPjResultFile(String value) {
            this.pjResultFile = value;
        }

        public WebdeskDownloadDoc4Type.Download.RejectedFiles getRejectedFiles() {
            return rejectedFiles;
        }

        public void setRejectedFiles(WebdeskDownloadDoc4Type.Download.RejectedFiles value) {
            this.rejectedFiles = value;
        }

        // Returns the raw attribute value, so a caller that unboxes it must check for null first.
        public Boolean isOnlyList() {
            return onlyList;
        }

        public void setOnlyList(Boolean value) {
            this.onlyList = value;
        }

        public Boolean isUseOnlyRejected() {
            return useOnlyRejected;
        }

        public void setUseOnlyRejected(Boolean value) {
            this.useOnlyRejected = value;
        }

        /**
         * I guid dei documenti scartati.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "guid"
        })
        public static class RejectedFiles {

            protected List<String> guid;

            // Creates the list on the first call and returns it live, with one entry per guid
            // child; a rejected-files element with no guid gives an empty list.
            public List<String> getGuid() {
                if (guid == null) {
                    guid = new ArrayList<String>();
                }
                return this.guid;
            }

        }

    }

    /**
     * L'esito (nome di uno stato WebDesk) e il commento da dare al documento con il guid indicato.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "guid",
        "upshot",
        "comment"
    })
    public static class AcceptFile {

        // guid and upshot are required; comment is optional and reads as null when absent.
        @XmlElement(required = true)
        protected String guid;
        // upshot is plain text, and nothing here checks that it names a valid status.
        @XmlElement(required = true)
        protected String upshot;
        protected String comment;

        public String getGuid() {
            return guid;
        }

        public void setGuid(String value) {
            this.guid = value;
        }

        public String getUpshot() {
            return upshot;
        }

        public void setUpshot(String value) {
            this.upshot = value;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String value) {
            this.comment = value;
        }

    }

}
