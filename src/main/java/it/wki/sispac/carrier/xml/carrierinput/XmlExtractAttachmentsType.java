/*
 * JAXB binding for a request naming an XML file and a destination, both required elements held as
 * plain strings.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlExtractAttachmentsType", propOrder = {"xmlFile", "destination"})
public class XmlExtractAttachmentsType {

    @XmlElement(name = "xml-file", required = true)
    protected String xmlFile;
    // No path checks happen here; an absent element leaves the field null unless a schema is set
    // for validation.
    @XmlElement(name = "destination", required = true)
    protected String destination;

    public String getXmlFile() { return xmlFile; }
    public void setXmlFile(String value) { this.xmlFile = value; }
    public String getDestination() { return destination; }
    public void setDestination(String value) { this.destination = value; }
}
