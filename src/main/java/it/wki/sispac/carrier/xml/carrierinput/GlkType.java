/*
 * Binds a GlkType element of optional strings (environment, trademarkid, licensekeyvalue,
 * licensekeydata, idprodotto, local-file) plus a repeated census list of field/value pairs, in any
 * order. GlkSWType carries the same elements and more, but neither class extends the other, so
 * values are copied between them field by field.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GlkType", propOrder = {})
public class GlkType {

    @XmlElement(name = "environment")
    protected String environment;
    @XmlElement(name = "trademarkid")
    protected String trademarkid;
    @XmlElement(name = "licensekeyvalue")
    protected String licensekeyvalue;
    @XmlElement(name = "licensekeydata")
    protected String licensekeydata;
    @XmlElement(name = "idprodotto")
    protected String idprodotto;
    @XmlElement(name = "local-file")
    protected String localFile;
    // Every census element adds one entry in document order, with no enclosing wrapper element.
    @XmlElement(name = "census")
    protected List<GlkType.Census> census;

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String value) {
        this.environment = value;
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

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String value) {
        this.localFile = value;
    }

    // Lazily creates the list, so callers never see null. With no setter, adding to the returned
    // list is how entries are added.
    public List<GlkType.Census> getCensus() {
        if (census == null) {
            census = new ArrayList<GlkType.Census>();
        }
        return this.census;
    }


    // A distinct type from GlkSWType.Census despite having the same two optional elements.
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
