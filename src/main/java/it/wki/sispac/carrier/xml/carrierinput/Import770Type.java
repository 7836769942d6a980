/*
 * Holds the settings for an Import770Type element: an optional processing type, optional CSV and
 * Excel input paths, and a required result-file path, in that element order.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Import770Type", propOrder = {"tipoElaborazione", "csvFile", "excelFile", "resultFile"})
public class Import770Type {

    @XmlElement(name = "tipo-elaborazione")
    protected String tipoElaborazione;
    @XmlElement(name = "csv-file")
    protected String csvFile;
    @XmlElement(name = "excel-file")
    protected String excelFile;
    // The only element marked required, in the schema sense; unmarshalling without a schema can
    // still leave it null.
    @XmlElement(name = "result-file", required = true)
    protected String resultFile;

    public String getTipoElaborazione() { return tipoElaborazione; }
    public void setTipoElaborazione(String value) { this.tipoElaborazione = value; }
    public String getCsvFile() { return csvFile; }
    public void setCsvFile(String value) { this.csvFile = value; }
    public String getExcelFile() { return excelFile; }
    public void setExcelFile(String value) { this.excelFile = value; }
    public String getResultFile() { return resultFile; }
    public void setResultFile(String value) { this.resultFile = value; }
}
