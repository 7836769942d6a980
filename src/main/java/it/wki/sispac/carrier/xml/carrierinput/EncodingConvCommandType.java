/*
 * JAXB binding for an encoding conversion command: the file to convert and its source and target
 * encoding names, all three as required child elements in that order.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EncodingConvCommandType", propOrder = {"file", "sourceEncoding", "targetEncoding"})
public class EncodingConvCommandType {

    @XmlElement(name = "file", required = true)
    protected String file;
    // Encoding names are kept as raw strings; nothing here checks that they name a charset the
    // runtime supports.
    @XmlElement(name = "source-encoding", required = true)
    protected String sourceEncoding;
    @XmlElement(name = "target-encoding", required = true)
    protected String targetEncoding;

    public String getFile() { return file; }
    public void setFile(String value) { this.file = value; }
    public String getSourceEncoding() { return sourceEncoding; }
    public void setSourceEncoding(String value) { this.sourceEncoding = value; }
    public String getTargetEncoding() { return targetEncoding; }
    public void setTargetEncoding(String value) { this.targetEncoding = value; }
}
