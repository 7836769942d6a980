/*
 * Reports a data exchange as three counts and an update date, written in the order total,
 * processed, error, update-date. The counts are Integer rather than int, so an absent element
 * stays null and can be told from zero; nothing here checks that processed plus error equals
 * total, and the date stays unparsed text.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExchangeDataResultType", propOrder = {"total", "processed", "error", "updateDate"})
public class ExchangeDataResultType {

    @XmlElement(name = "total")
    protected Integer total;
    @XmlElement(name = "processed")
    protected Integer processed;
    @XmlElement(name = "error")
    protected Integer error;
    @XmlElement(name = "update-date")
    protected String updateDate;

    public Integer getTotal() { return total; }
    public void setTotal(Integer value) { this.total = value; }
    public Integer getProcessed() { return processed; }
    public void setProcessed(Integer value) { this.processed = value; }
    public Integer getError() { return error; }
    public void setError(Integer value) { this.error = value; }
    public String getUpdateDate() { return updateDate; }
    public void setUpdateDate(String value) { this.updateDate = value; }
}
