/*
 * A numeric code and a description written in that order; code is a primitive long, so when its
 * element is absent it reads 0 and cannot be told from an explicit zero, while a missing
 * description stays null.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OperationResultType", propOrder = {"code", "description"})
public class OperationResultType {

    @XmlElement(name = "code")
    protected long code;
    @XmlElement(name = "description")
    protected String description;

    public long getCode() { return code; }
    public void setCode(long value) { this.code = value; }
    public String getDescription() { return description; }
    public void setDescription(String value) { this.description = value; }
}
