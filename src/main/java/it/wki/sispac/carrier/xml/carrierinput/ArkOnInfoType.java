/*
 * Binds an ARKon request and its three nested parts. The outer type holds the address, an optional
 * timeout, the credentials, an optional list-all filter, an optional document selection and the
 * result file path. Credentials, ListAll and Documents are bound as anonymous types inside it.
 * Every level uses an empty propOrder, so child elements may come in any order, and an absent
 * element leaves its field null.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per ArkOnInfoType complex type: the ARKon address, the credentials, and either
 * list-all (year, module, submodule) or the documents' guids; the records go to pj-result-file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArkOnInfoType", propOrder = {})
public class ArkOnInfoType {

    // required = true marks url, credentials and pj-result-file as mandatory in the schema JAXB
    // derives from this class. Unmarshalling without a schema does not reject a document that
    // omits them.
    @XmlElement(name = "url", required = true)
    protected String url;
    @XmlElement(name = "timeout")
    protected Integer timeout;
    @XmlElement(name = "credentials", required = true)
    protected ArkOnInfoType.Credentials credentials;
    // list-all and documents are both optional and independent of each other. Code reading this
    // object therefore has to handle either one, both or neither being set.
    @XmlElement(name = "list-all")
    protected ArkOnInfoType.ListAll listAll;
    @XmlElement(name = "documents")
    protected ArkOnInfoType.Documents documents;
    @XmlElement(name = "pj-result-file", required = true)
    protected String pjResultFile;

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

    public ArkOnInfoType.Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(ArkOnInfoType.Credentials value) {
        this.credentials = value;
    }

    public ArkOnInfoType.ListAll getListAll() {
        return listAll;
    }

    public void setListAll(ArkOnInfoType.ListAll value) {
        this.listAll = value;
    }

    public ArkOnInfoType.Documents getDocuments() {
        return documents;
    }

    public void setDocuments(ArkOnInfoType.Documents value) {
        this.documents = value;
    }

    public String getPjResultFile() {
        return pjResultFile;
    }

    public void setPjResultFile(String value) {
        this.pjResultFile = value;
    }

    // All three credential elements are required and are kept as plain strings exactly as read.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Credentials {

        @XmlElement(name = "login", required = true)
        protected String login;
        @XmlElement(name = "password", required = true)
        protected String password;
        @XmlElement(name = "id-studio", required = true)
        protected String idStudio;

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

        public String getIdStudio() {
            return idStudio;
        }

        public void setIdStudio(String value) {
            this.idStudio = value;
        }
    }

    // Only year is required; module and submodule stay null when left out. Year is a string, so no
    // numeric check happens during binding.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class ListAll {

        @XmlElement(name = "year", required = true)
        protected String year;
        @XmlElement(name = "module")
        protected String module;
        @XmlElement(name = "submodule")
        protected String submodule;

        public String getYear() {
            return year;
        }

        public void setYear(String value) {
            this.year = value;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String value) {
            this.module = value;
        }

        public String getSubmodule() {
            return submodule;
        }

        public void setSubmodule(String value) {
            this.submodule = value;
        }
    }

    // Wraps the repeated guid elements, each of which becomes one list entry in document order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "guid"
    })
    public static class Documents {

        @XmlElement(name = "guid")
        protected List<String> guid;

        // The list is created lazily and returned live, with no setter. JAXB fills it through the
        // field, and callers add guids to the returned list. A documents element with no guids
        // yields an empty list.
        public List<String> getGuid() {
            if (guid == null) {
                guid = new ArrayList<String>();
            }
            return this.guid;
        }
    }

}
