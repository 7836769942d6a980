/*
 * Describes a translation to XML from an input path to an output path, with an optional error
 * format and an optional no-validate flag, in that fixed element order.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TranslateToXmlType", propOrder = {"inputPath", "outputPath", "format", "noValidate"})
public class TranslateToXmlType {

    // input-path and output-path are required only in the generated schema.
    @XmlElement(name = "input-path", required = true)
    protected String inputPath;
    @XmlElement(name = "output-path", required = true)
    protected String outputPath;
    @XmlElement(name = "format")
    protected XMLtoPJErrorFormatType format;
    @XmlElement(name = "no-validate")
    protected Boolean noValidate;

    public String getInputPath() { return inputPath; }
    public void setInputPath(String value) { this.inputPath = value; }
    public String getOutputPath() { return outputPath; }
    public void setOutputPath(String value) { this.outputPath = value; }
    public XMLtoPJErrorFormatType getFormat() { return format; }
    public void setFormat(XMLtoPJErrorFormatType value) { this.format = value; }
    // Returns the raw Boolean, so it is null when no-validate is absent; callers must check for
    // null before unboxing.
    public Boolean isNoValidate() { return noValidate; }
    public void setNoValidate(Boolean value) { this.noValidate = value; }
}
