/*
 * JAXB binding for a stylesheet request naming an XML file and an XSL file, both required, and an
 * optional file-xml-stylized string that is null when absent.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XMLStyleSheetType", propOrder = {"fileXml", "fileXsl", "fileXmlStylized"})
public class XMLStyleSheetType {

    @XmlElement(name = "file-xml", required = true)
    protected String fileXml;
    @XmlElement(name = "file-xsl", required = true)
    protected String fileXsl;
    // Optional, unlike the two inputs above; null when the element is missing.
    @XmlElement(name = "file-xml-stylized")
    protected String fileXmlStylized;

    public String getFileXml() { return fileXml; }
    public void setFileXml(String value) { this.fileXml = value; }
    public String getFileXsl() { return fileXsl; }
    public void setFileXsl(String value) { this.fileXsl = value; }
    public String getFileXmlStylized() { return fileXmlStylized; }
    public void setFileXmlStylized(String value) { this.fileXmlStylized = value; }
}
