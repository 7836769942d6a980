/*
 * Describes a batch of report runs. It has an optional PDF output path, an optional CSV output
 * path with its own delimiter attribute, and a required reports wrapper. The wrapper holds one
 * Report per report element. Each Report names its jasper file and may give data as a file path,
 * as named inline files (XML or CSV), or as an sql-vortex XdbcType. The binding lets none, some or
 * all of these data sources be set at once. All lists are created lazily and never returned as
 * null.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * propOrder fixes the element sequence pdf-report-output, csv-report-output, reports for
 * marshalling and for any schema generated from it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JasperReportsType", propOrder = {"pdfReportOutput", "csvReportOutput", "reports"})
public class JasperReportsType {

    @XmlElement(name = "pdf-report-output")
    protected String pdfReportOutput;
    @XmlElement(name = "csv-report-output")
    protected CsvReportOutput csvReportOutput;
    @XmlElement(name = "reports", required = true)
    protected Reports reports;

    public String getPdfReportOutput() { return pdfReportOutput; }
    public void setPdfReportOutput(String value) { this.pdfReportOutput = value; }
    public CsvReportOutput getCsvReportOutput() { return csvReportOutput; }
    public void setCsvReportOutput(CsvReportOutput value) { this.csvReportOutput = value; }
    public Reports getReports() { return reports; }
    public void setReports(Reports value) { this.reports = value; }

    // Binds e.g. <csv-report-output delimiter=";">out.csv</csv-report-output> as value "out.csv"
    // and delimiter ";".
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"value"})
    public static class CsvReportOutput {

        @XmlValue
        protected String value;
        // Optional attribute, so delimiter is null when it is not written.
        @XmlAttribute(name = "delimiter")
        protected String delimiter;

        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
        public String getDelimiter() { return delimiter; }
        public void setDelimiter(String value) { this.delimiter = value; }
    }

    // Wrapper element: the report entries sit inside a single reports element, not directly under
    // the root.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"report"})
    public static class Reports {

        @XmlElement(name = "report")
        protected List<Report> report;

        // Created on first call, so an empty reports element still yields an empty list rather
        // than null.
        public List<Report> getReport() {
            if (report == null) { report = new ArrayList<Report>(); }
            return this.report;
        }

        // Only jasper-file is marked required. The five data-source elements are all optional, and
        // nothing in the binding makes them exclusive of one another.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"jasperFile", "xmlFile", "xmlData", "csvFile", "csvData", "sqlVortex"})
        public static class Report {

            @XmlElement(name = "jasper-file", required = true)
            protected String jasperFile;
            @XmlElement(name = "xml-file")
            protected String xmlFile;
            @XmlElement(name = "xml-data")
            protected XmlData xmlData;
            @XmlElement(name = "csv-file")
            protected String csvFile;
            @XmlElement(name = "csv-data")
            protected CsvData csvData;
            // Element sql-vortex binds to an XdbcType held as is.
            @XmlElement(name = "sql-vortex")
            protected XdbcType sqlVortex;

            public String getJasperFile() { return jasperFile; }
            public void setJasperFile(String value) { this.jasperFile = value; }
            public String getXmlFile() { return xmlFile; }
            public void setXmlFile(String value) { this.xmlFile = value; }
            public XmlData getXmlData() { return xmlData; }
            public void setXmlData(XmlData value) { this.xmlData = value; }
            public String getCsvFile() { return csvFile; }
            public void setCsvFile(String value) { this.csvFile = value; }
            public CsvData getCsvData() { return csvData; }
            public void setCsvData(CsvData value) { this.csvData = value; }
            public XdbcType getSqlVortex() { return sqlVortex; }
            public void setSqlVortex(XdbcType value) { this.sqlVortex = value; }

            // A list of named inline XML files; each file element becomes one File in document
            // order.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"file"})
            public static class XmlData {

                @XmlElement(name = "file")
                protected List<File> file;

                // Lazily created and never null; entries are added through the returned list.
                public List<File> getFile() {
                    if (file == null) { file = new ArrayList<File>(); }
                    return this.file;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"value"})
                public static class File {

                    @XmlValue
                    protected String value;
                    @XmlAttribute(name = "name")
                    protected String name;

                    public String getValue() { return value; }
                    public void setValue(String value) { this.value = value; }
                    public String getName() { return name; }
                    public void setName(String value) { this.name = value; }
                }
            }

            // Same shape as XmlData, but a separate type whose File class cannot be used in place
            // of XmlData.File.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"file"})
            public static class CsvData {

                @XmlElement(name = "file")
                protected List<File> file;

                // Lazily created and never null, so callers add CSV files through the returned
                // list.
                public List<File> getFile() {
                    if (file == null) { file = new ArrayList<File>(); }
                    return this.file;
                }

                // Text content becomes value and the optional name attribute becomes name, which
                // stays null when not written.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"value"})
                public static class File {

                    @XmlValue
                    protected String value;
                    @XmlAttribute(name = "name")
                    protected String name;

                    public String getValue() { return value; }
                    public void setValue(String value) { this.value = value; }
                    public String getName() { return name; }
                    public void setName(String value) { this.name = value; }
                }
            }
        }
    }
}
