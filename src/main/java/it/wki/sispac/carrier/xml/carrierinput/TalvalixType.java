/*
 * Describes a Talvalix check job as four elements in fixed order: checking type, year, input
 * print-job file and result print-job file.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TalvalixType", propOrder = {"checkingType", "year", "pjFileInput", "pjFileResult"})
public class TalvalixType {

    // All four elements are required in the generated schema, but unmarshalling without that
    // schema still leaves a missing one null.
    @XmlElement(name = "checking-type", required = true)
    protected String checkingType;
    // The year is kept as a string, so no numeric check or range is applied when it is read.
    @XmlElement(name = "year", required = true)
    protected String year;
    @XmlElement(name = "pj-file-input", required = true)
    protected String pjFileInput;
    @XmlElement(name = "pj-file-result", required = true)
    protected String pjFileResult;

    public String getCheckingType() { return checkingType; }
    public void setCheckingType(String value) { this.checkingType = value; }
    public String getYear() { return year; }
    public void setYear(String value) { this.year = value; }
    public String getPjFileInput() { return pjFileInput; }
    public void setPjFileInput(String value) { this.pjFileInput = value; }
    public String getPjFileResult() { return pjFileResult; }
    public void setPjFileResult(String value) { this.pjFileResult = value; }
}
