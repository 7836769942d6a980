package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both elements are required and are written in propOrder sequence, source before destination.
 * Reordering that list changes the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtractType", propOrder = {"source", "destination"})
public class ExtractType {

    @XmlElement(name = "source", required = true)
    protected String source;
    @XmlElement(name = "destination", required = true)
    protected String destination;

    public String getSource() { return source; }
    public void setSource(String value) { this.source = value; }
    public String getDestination() { return destination; }
    public void setDestination(String value) { this.destination = value; }
}
