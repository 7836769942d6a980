/*
 * Binds an office processing request. It has six optional strings (tipo-elaborazione,
 * tipo-file-da-generare, carattere-separatore, csv-file, result-file, directory-template), a
 * repeating elenco-file-csv list and an optional word-processor block, all marshalled in that
 * order. Each elenco-file-csv entry pairs a required nome-foglio with a required nome-file, and
 * the word-processor block groups seven optional strings. Nothing here interprets the values; they
 * are carried as text for the code that reads them.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfficeType", propOrder = {"tipoElaborazione", "tipoFileDaGenerare", "carattereSeparatore", "csvFile", "resultFile", "directoryTemplate", "elencoFileCsv", "wordProcessor"})
public class OfficeType {

    @XmlElement(name = "tipo-elaborazione")
    protected String tipoElaborazione;
    @XmlElement(name = "tipo-file-da-generare")
    protected String tipoFileDaGenerare;
    // Kept as a String, so a separator of any length, or none, passes through unchecked.
    @XmlElement(name = "carattere-separatore")
    protected String carattereSeparatore;
    @XmlElement(name = "csv-file")
    protected String csvFile;
    @XmlElement(name = "result-file")
    protected String resultFile;
    @XmlElement(name = "directory-template")
    protected String directoryTemplate;
    // Each elenco-file-csv element becomes one list entry in document order; there is no wrapper
    // element, so the entries repeat directly inside the office element.
    @XmlElement(name = "elenco-file-csv")
    protected List<ElencoFileCsv> elencoFileCsv;
    @XmlElement(name = "word-processor")
    protected WordProcessor wordProcessor;

    public String getTipoElaborazione() { return tipoElaborazione; }
    public void setTipoElaborazione(String value) { this.tipoElaborazione = value; }
    public String getTipoFileDaGenerare() { return tipoFileDaGenerare; }
    public void setTipoFileDaGenerare(String value) { this.tipoFileDaGenerare = value; }
    public String getCarattereSeparatore() { return carattereSeparatore; }
    public void setCarattereSeparatore(String value) { this.carattereSeparatore = value; }
    public String getCsvFile() { return csvFile; }
    public void setCsvFile(String value) { this.csvFile = value; }
    public String getResultFile() { return resultFile; }
    public void setResultFile(String value) { this.resultFile = value; }
    public String getDirectoryTemplate() { return directoryTemplate; }
    public void setDirectoryTemplate(String value) { this.directoryTemplate = value; }
    // Creates an empty list on first use, so callers never get null; the returned list is live,
    // and with no setter it is the only way to add entries. Three elenco-file-csv elements in the
    // input give a list of size 3.
    public List<ElencoFileCsv> getElencoFileCsv() {
        if (elencoFileCsv == null) { elencoFileCsv = new ArrayList<ElencoFileCsv>(); }
        return this.elencoFileCsv;
    }
    public WordProcessor getWordProcessor() { return wordProcessor; }
    public void setWordProcessor(WordProcessor value) { this.wordProcessor = value; }

    // One nome-foglio and nome-file pair; both are marked required and are marshalled with
    // nome-foglio first.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"nomeFoglio", "nomeFile"})
    public static class ElencoFileCsv {

        @XmlElement(name = "nome-foglio", required = true)
        protected String nomeFoglio;
        @XmlElement(name = "nome-file", required = true)
        protected String nomeFile;

        public String getNomeFoglio() { return nomeFoglio; }
        public void setNomeFoglio(String value) { this.nomeFoglio = value; }
        public String getNomeFile() { return nomeFile; }
        public void setNomeFile(String value) { this.nomeFile = value; }
    }

    // Optional block: when word-processor is absent, getWordProcessor returns null, so callers
    // check it before reading any of its seven strings.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"templateFile", "dataFile", "defaultStartTag", "defaultEndTag", "masterFile", "slaveFile", "pdfFile"})
    public static class WordProcessor {

        @XmlElement(name = "template-file")
        protected String templateFile;
        @XmlElement(name = "data-file")
        protected String dataFile;
        // default-start-tag and default-end-tag are free strings; no pairing or non-empty check is
        // done here.
        @XmlElement(name = "default-start-tag")
        protected String defaultStartTag;
        @XmlElement(name = "default-end-tag")
        protected String defaultEndTag;
        @XmlElement(name = "master-file")
        protected String masterFile;
        @XmlElement(name = "slave-file")
        protected String slaveFile;
        @XmlElement(name = "pdf-file")
        protected String pdfFile;

        public String getTemplateFile() { return templateFile; }
        public void setTemplateFile(String value) { this.templateFile = value; }
        public String getDataFile() { return dataFile; }
        public void setDataFile(String value) { this.dataFile = value; }
        public String getDefaultStartTag() { return defaultStartTag; }
        public void setDefaultStartTag(String value) { this.defaultStartTag = value; }
        public String getDefaultEndTag() { return defaultEndTag; }
        public void setDefaultEndTag(String value) { this.defaultEndTag = value; }
        public String getMasterFile() { return masterFile; }
        public void setMasterFile(String value) { this.masterFile = value; }
        public String getSlaveFile() { return slaveFile; }
        public void setSlaveFile(String value) { this.slaveFile = value; }
        public String getPdfFile() { return pdfFile; }
        public void setPdfFile(String value) { this.pdfFile = value; }
    }
}
