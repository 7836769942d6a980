/*
 * JAXB binding for a Webdesk migration command: the environment, an authentication block, a method
 * string, an optional migration code, a required pj-file string and an optional timeout attribute.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>Classe Java per WebdeskMigrationType complex type: the Webdesk migration step (POST pushes
 * the registries of the PJ file, any other method verifies the migration code into it).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebdeskMigrationType", propOrder = {
    "environment",
    "authentication",
    "method",
    "migrationCode",
    "pjFile"
})
public class WebdeskMigrationType {

    @XmlElement(required = true)
    protected WebdeskEnvironmentType environment;
    // Reuses WebdeskAuthenticationType, the same credential block the trusting-service and
    // invoice-update commands take, instead of separate studio, login and password elements.
    @XmlElement(required = true)
    protected WebdeskAuthenticationType authentication;
    // Free text rather than an enum, so no method value is rejected while the XML is read.
    @XmlElement(required = true)
    protected String method;
    // Optional element, null when migration-code is absent, whereas pj-file is marked required.
    @XmlElement(name = "migration-code")
    protected String migrationCode;
    @XmlElement(name = "pj-file", required = true)
    protected String pjFile;
    // An attribute on the element itself rather than a child; null when absent, and no default is
    // applied here.
    @XmlAttribute(name = "timeout")
    protected Integer timeout;

    public WebdeskEnvironmentType getEnvironment() {
        return environment;
    }

    public void setEnvironment(WebdeskEnvironmentType value) {
        this.environment = value;
    }

    public WebdeskAuthenticationType getAuthentication() {
        return authentication;
    }

    public void setAuthentication(WebdeskAuthenticationType value) {
        this.authentication = value;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String value) {
        this.method = value;
    }

    public String getMigrationCode() {
        return migrationCode;
    }

    public void setMigrationCode(String value) {
        this.migrationCode = value;
    }

    public String getPjFile() {
        return pjFile;
    }

    public void setPjFile(String value) {
        this.pjFile = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

}
