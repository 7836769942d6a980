/*
 * A send-message result: a type string plus three counts, accepted in any order. The counts are
 * Integer, so a missing element stays null rather than 0; nothing here relates processed and error
 * to total, so total 5, processed 3 and error 1 is stored as is.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendMessageResultType", propOrder = {})
public class SendMessageResultType {

    @XmlElement(name = "type")
    protected String type;
    @XmlElement(name = "processed")
    protected Integer processed;
    @XmlElement(name = "error")
    protected Integer error;
    @XmlElement(name = "total")
    protected Integer total;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public Integer getProcessed() {
        return processed;
    }

    public void setProcessed(Integer value) {
        this.processed = value;
    }

    public Integer getError() {
        return error;
    }

    public void setError(Integer value) {
        this.error = value;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer value) {
        this.total = value;
    }

}
