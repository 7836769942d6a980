package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UploadResultType", propOrder = {})
public class UploadResultType {

    @XmlElement(name = "uploaded")
    protected Long uploaded;
    @XmlElement(name = "total-size")
    protected Long totalSize;
    @XmlElement(name = "speed")
    protected Long speed;

    public Long getUploaded() {
        return uploaded;
    }

    public void setUploaded(Long value) {
        this.uploaded = value;
    }

    public Long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Long value) {
        this.totalSize = value;
    }

    public Long getSpeed() {
        return speed;
    }

    public void setSpeed(Long value) {
        this.speed = value;
    }

}
