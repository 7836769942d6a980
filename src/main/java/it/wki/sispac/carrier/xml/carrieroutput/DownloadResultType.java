/*
 * Carries download progress as three long counters bound directly on the fields and written in the
 * fixed order downloaded, speed, total-size. Being primitives, each reads 0 when its element is
 * missing, so a result with no data cannot be told from one reporting zero bytes.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DownloadResultType", propOrder = {"downloaded", "speed", "totalSize"})
public class DownloadResultType {

    @XmlElement(name = "downloaded")
    protected long downloaded;
    @XmlElement(name = "speed")
    protected long speed;
    @XmlElement(name = "total-size")
    protected long totalSize;

    public long getDownloaded() { return downloaded; }
    public void setDownloaded(long value) { this.downloaded = value; }
    public long getSpeed() { return speed; }
    public void setSpeed(long value) { this.speed = value; }
    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long value) { this.totalSize = value; }
}
