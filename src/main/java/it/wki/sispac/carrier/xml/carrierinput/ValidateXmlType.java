/*
 * Describes an XML validation job: the document to validate, a schema path, a schema code and an
 * error file path, in that element order.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidateXmlType", propOrder = {"xmlPath", "schemaPath", "schemaCode", "errPath"})
public class ValidateXmlType {

    @XmlElement(name = "xml-path", required = true)
    protected String xmlPath;
    // schema-path and schema-code are both optional here, so either or both may be null when read.
    @XmlElement(name = "schema-path")
    protected String schemaPath;
    @XmlElement(name = "schema-code")
    protected String schemaCode;
    // err-path is optional as well; a missing element leaves errPath null.
    @XmlElement(name = "err-path")
    protected String errPath;

    public String getXmlPath() { return xmlPath; }
    public void setXmlPath(String value) { this.xmlPath = value; }
    public String getSchemaPath() { return schemaPath; }
    public void setSchemaPath(String value) { this.schemaPath = value; }
    public String getSchemaCode() { return schemaCode; }
    public void setSchemaCode(String value) { this.schemaCode = value; }
    public String getErrPath() { return errPath; }
    public void setErrPath(String value) { this.errPath = value; }
}
