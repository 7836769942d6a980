/*
 * Names a print job file and the PDF file paired with it, both required, plus an optional pdf-demo
 * flag, in that element order.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GestioneStampaType", propOrder = {"jobFile", "pdfFile", "pdfDemo"})
public class GestioneStampaType {

    @XmlElement(name = "job-file", required = true)
    protected String jobFile;
    @XmlElement(name = "pdf-file", required = true)
    protected String pdfFile;
    // A Boolean, so isPdfDemo returns null when pdf-demo is absent and must be checked before
    // unboxing.
    @XmlElement(name = "pdf-demo")
    protected Boolean pdfDemo;

    public String getJobFile() { return jobFile; }
    public void setJobFile(String value) { this.jobFile = value; }
    public String getPdfFile() { return pdfFile; }
    public void setPdfFile(String value) { this.pdfFile = value; }
    public Boolean isPdfDemo() { return pdfDemo; }
    public void setPdfDemo(Boolean value) { this.pdfDemo = value; }
}
