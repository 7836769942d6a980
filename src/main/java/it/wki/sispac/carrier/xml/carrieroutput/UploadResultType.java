/*
 * JAXB-bound upload result made of three long counters, bound by field access to the elements
 * uploaded, speed and total-size and written in that order. Plain getters and setters are the only
 * access, and an element that is absent leaves its field at 0.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UploadResultType", propOrder = {"uploaded", "speed", "totalSize"})
public class UploadResultType {

    @XmlElement(name = "uploaded")
    protected long uploaded;
    @XmlElement(name = "speed")
    protected long speed;
    // The Java field totalSize maps to the hyphenated element total-size, while propOrder lists
    // the field name, not the element name.
    @XmlElement(name = "total-size")
    protected long totalSize;

    public long getUploaded() { return uploaded; }
    public void setUploaded(long value) { this.uploaded = value; }
    public long getSpeed() { return speed; }
    public void setSpeed(long value) { this.speed = value; }
    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long value) { this.totalSize = value; }
}
