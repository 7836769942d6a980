/*
 * JAXB binding for a Webdesk status request: the environment, a studio with its login and
 * password, an optional last-update mark, an optional customer query and two optional attributes.
 * The unmarshaller fills the fields directly through field access, so the setters are for code
 * that builds a request. The propOrder list fixes the order in which the child elements are
 * written.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebdeskGetStatusType", propOrder = {
    "environment",
    "studio",
    "login",
    "password",
    "lastUpdate",
    "query"
})
public class WebdeskGetStatusType {

    // The required flag describes the schema; unless a schema is set on the unmarshaller, a
    // missing element simply leaves the field null.
    @XmlElement(required = true)
    protected WebdeskEnvironmentType environment;
    @XmlElement(required = true)
    protected String studio;
    @XmlElement(required = true)
    protected String login;
    @XmlElement(required = true)
    protected String password;
    // Kept as the text read from last-update; no date parsing happens in this class.
    @XmlElement(name = "last-update")
    protected String lastUpdate;
    // Element name is query, taken from the field name because no @XmlElement overrides it; null
    // when the element is absent.
    protected WebdeskGetStatusType.Query query;
    // The attributes use wrapper types so an absent attribute stays null, distinct from an
    // explicit false or 0.
    @XmlAttribute(name = "full-status")
    protected Boolean fullStatus;
    @XmlAttribute(name = "timeout")
    protected Integer timeout;

    public WebdeskEnvironmentType getEnvironment() {
        return environment;
    }

    public void setEnvironment(WebdeskEnvironmentType value) {
        this.environment = value;
    }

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

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String value) {
        this.lastUpdate = value;
    }

    public WebdeskGetStatusType.Query getQuery() {
        return query;
    }

    public void setQuery(WebdeskGetStatusType.Query value) {
        this.query = value;
    }

    // Reads an absent full-status attribute as false, so callers always get a primitive; setting
    // null through setFullStatus brings back that default.
    public boolean isFullStatus() {
        if (fullStatus == null) {
            return false;
        }
        return fullStatus;
    }

    public void setFullStatus(Boolean value) {
        this.fullStatus = value;
    }

    // Unlike isFullStatus, this returns null when the attribute is absent, so callers must supply
    // their own default before unboxing.
    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }


    /**
     * One customer (first digit of id-customer the kind of subject, 1 a legal person) and the
     * fulfilment whose news are asked for.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "idCustomer",
        "cfCustomer",
        "codiceNewsContent"
    })
    public static class Query {

        // id-customer and codice-news-content are required by the schema, while cf-customer may be
        // absent and then stays null.
        @XmlElement(name = "id-customer", required = true)
        protected String idCustomer;
        @XmlElement(name = "cf-customer")
        protected String cfCustomer;
        @XmlElement(name = "codice-news-content", required = true)
        protected String codiceNewsContent;

        public String getIdCustomer() {
            return idCustomer;
        }

        public void setIdCustomer(String value) {
            this.idCustomer = value;
        }

        public String getCfCustomer() {
            return cfCustomer;
        }

        public void setCfCustomer(String value) {
            this.cfCustomer = value;
        }

        public String getCodiceNewsContent() {
            return codiceNewsContent;
        }

        public void setCodiceNewsContent(String value) {
            this.codiceNewsContent = value;
        }

    }
}
