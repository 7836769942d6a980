/*
 * JAXB binding for a compressed file: the format attribute names its format as free text, and an
 * optional extract child describes what to extract.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompressedFileType", propOrder = {"extract"})
public class CompressedFileType {

    @XmlElement(name = "extract")
    protected ExtractType extract;
    // An unvalidated string; an absent attribute leaves it null.
    @XmlAttribute(name = "format")
    protected String format;

    public ExtractType getExtract() { return extract; }
    public void setExtract(ExtractType value) { this.extract = value; }
    public String getFormat() { return format; }
    public void setFormat(String value) { this.format = value; }
}
