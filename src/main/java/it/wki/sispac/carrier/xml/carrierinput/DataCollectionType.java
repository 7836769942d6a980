/*
 * JAXB binding for a data collection operation: a usr, a data file path and an optional timeout,
 * as child elements in any order.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataCollectionType", propOrder = {})
public class DataCollectionType {

    @XmlElement(name = "usr")
    protected String usr;
    @XmlElement(name = "data-file")
    protected String dataFile;
    // Boxed Integer, so an absent timeout stays null; unboxing it without a null check throws
    // NullPointerException.
    @XmlElement(name = "timeout")
    protected Integer timeout;

    public String getUsr() {
        return usr;
    }

    public void setUsr(String value) {
        this.usr = value;
    }

    public String getDataFile() {
        return dataFile;
    }

    public void setDataFile(String value) {
        this.dataFile = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

}
