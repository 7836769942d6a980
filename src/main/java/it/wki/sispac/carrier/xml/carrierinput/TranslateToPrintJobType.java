/*
 * Describes a translation to a print job: an identifier, input, metadata and output paths, a
 * result print-job file, an error format, a validation flag and a repeatable list of
 * translate-element entries. Each TranslateElement carries its own id and paths in the same form
 * as the top-level ones. Elements must follow the propOrder sequence, and all of them are
 * optional.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TranslateToPrintJobType", propOrder = {"identifier", "inputPath", "inputPathMetadato", "outputPath", "pjResultFile", "format", "validation", "translateElement"})
public class TranslateToPrintJobType {

    @XmlElement(name = "identifier")
    protected String identifier;
    @XmlElement(name = "input-path")
    protected String inputPath;
    @XmlElement(name = "input-path-metadato")
    protected String inputPathMetadato;
    @XmlElement(name = "output-path")
    protected String outputPath;
    @XmlElement(name = "pj-result-file")
    protected String pjResultFile;
    @XmlElement(name = "format")
    protected XMLtoPJErrorFormatType format;
    // Kept as a nullable Boolean so the XML can omit it; isValidation reduces it to a plain
    // boolean.
    @XmlElement(name = "validation")
    protected Boolean validation;
    @XmlElement(name = "translate-element")
    protected List<TranslateElement> translateElement;

    public String getIdentifier() { return identifier; }
    public void setIdentifier(String value) { this.identifier = value; }
    public String getInputPath() { return inputPath; }
    public void setInputPath(String value) { this.inputPath = value; }
    public String getInputPathMetadato() { return inputPathMetadato; }
    public void setInputPathMetadato(String value) { this.inputPathMetadato = value; }
    public String getOutputPath() { return outputPath; }
    public void setOutputPath(String value) { this.outputPath = value; }
    public String getPjResultFile() { return pjResultFile; }
    public void setPjResultFile(String value) { this.pjResultFile = value; }
    public XMLtoPJErrorFormatType getFormat() { return format; }
    public void setFormat(XMLtoPJErrorFormatType value) { this.format = value; }
    // Returns false both when validation is absent and when it is false, so null is never unboxed;
    // a missing element therefore reads as false.
    public boolean isValidation() { return validation != null && validation; }
    public void setValidation(Boolean value) { this.validation = value; }
    // Lazily creates the list and returns it live. JAXB adds one TranslateElement per
    // translate-element element, and callers change the list through this reference since there is
    // no setter. An input with no such element yields an empty list, not null.
    public List<TranslateElement> getTranslateElement() {
        if (translateElement == null) { translateElement = new ArrayList<TranslateElement>(); }
        return this.translateElement;
    }

    // One repeatable entry. Its fields mirror the top-level identifier and paths, with id in place
    // of identifier, and any of them may be null.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"id", "inputPath", "inputPathMetadato", "outputPath"})
    public static class TranslateElement {

        @XmlElement(name = "id")
        protected String id;
        @XmlElement(name = "input-path")
        protected String inputPath;
        @XmlElement(name = "input-path-metadato")
        protected String inputPathMetadato;
        @XmlElement(name = "output-path")
        protected String outputPath;

        public String getId() { return id; }
        public void setId(String value) { this.id = value; }
        public String getInputPath() { return inputPath; }
        public void setInputPath(String value) { this.inputPath = value; }
        public String getInputPathMetadato() { return inputPathMetadato; }
        public void setInputPathMetadato(String value) { this.inputPathMetadato = value; }
        public String getOutputPath() { return outputPath; }
        public void setOutputPath(String value) { this.outputPath = value; }
    }
}
