/*
 * Binds a GlkSWType element: optional string values plus a repeated list of census field/value
 * pairs, in any order. It has every element of GlkType plus piva, istanteproduzione, status, cac
 * and cac-file. Even so, the two classes and their Census types are unrelated in Java and cannot
 * be passed for one another. Every value stays text; nothing here parses or validates it.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Empty propOrder: the children, census entries included, may appear in any order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GlkSWType", propOrder = {})
public class GlkSWType {

    @XmlElement(name = "environment")
    protected String environment;
    @XmlElement(name = "piva")
    protected String piva;
    // Kept as a plain string; no parsing or format check happens here.
    @XmlElement(name = "istanteproduzione")
    protected String istanteproduzione;
    @XmlElement(name = "status")
    protected String status;
    @XmlElement(name = "trademarkid")
    protected String trademarkid;
    @XmlElement(name = "licensekeyvalue")
    protected String licensekeyvalue;
    @XmlElement(name = "licensekeydata")
    protected String licensekeydata;
    @XmlElement(name = "idprodotto")
    protected String idprodotto;
    @XmlElement(name = "cac")
    protected String cac;
    @XmlElement(name = "cac-file")
    protected String cacFile;
    @XmlElement(name = "local-file")
    protected String localFile;
    // Each census element becomes one entry in document order, with no wrapper element around
    // them.
    @XmlElement(name = "census")
    protected List<GlkSWType.Census> census;

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String value) {
        this.environment = value;
    }

    public String getPiva() {
        return piva;
    }

    public void setPiva(String value) {
        this.piva = value;
    }

    public String getIstanteproduzione() {
        return istanteproduzione;
    }

    public void setIstanteproduzione(String value) {
        this.istanteproduzione = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public String getTrademarkid() {
        return trademarkid;
    }

    public void setTrademarkid(String value) {
        this.trademarkid = value;
    }

    public String getLicensekeyvalue() {
        return licensekeyvalue;
    }

    public void setLicensekeyvalue(String value) {
        this.licensekeyvalue = value;
    }

    public String getLicensekeydata() {
        return licensekeydata;
    }

    public void setLicensekeydata(String value) {
        this.licensekeydata = value;
    }

    public String getIdprodotto() {
        return idprodotto;
    }

    public void setIdprodotto(String value) {
        this.idprodotto = value;
    }

    public String getCac() {
        return cac;
    }

    public void setCac(String value) {
        this.cac = value;
    }

    public String getCacFile() {
        return cacFile;
    }

    public void setCacFile(String value) {
        this.cacFile = value;
    }

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String value) {
        this.localFile = value;
    }

    // Creates the list on first call, so it never returns null even when no census element
    // appeared. With no setter, entries are added by changing the returned list itself.
    public List<GlkSWType.Census> getCensus() {
        if (census == null) {
            census = new ArrayList<GlkSWType.Census>();
        }
        return this.census;
    }


    // One field/value pair. Both parts are optional, and repeated field names stay as separate
    // entries, never merged.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Census {

        @XmlElement(name = "field")
        protected String field;
        @XmlElement(name = "value")
        protected String value;

        public String getField() {
            return field;
        }

        public void setField(String value) {
            this.field = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
}
