package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DownloadResultType", propOrder = {})
public class DownloadResultType {

    @XmlElement(name = "downloaded")
    protected Long downloaded;
    @XmlElement(name = "total-size")
    protected Long totalSize;
    @XmlElement(name = "speed")
    protected Long speed;

    public Long getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(Long value) {
        this.downloaded = value;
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
