package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoteFileType", propOrder = {})
public class RemoteFileType {

    @XmlElement(name = "size")
    protected long size;
    @XmlElement(name = "hash")
    protected HashType hash;
    @XmlAttribute(name = "check-last-modified")
    protected Boolean checkLastModified;

    public long getSize() {
        return size;
    }

    public void setSize(long value) {
        this.size = value;
    }

    public HashType getHash() {
        return hash;
    }

    public void setHash(HashType value) {
        this.hash = value;
    }

    public Boolean isCheckLastModified() {
        return checkLastModified;
    }

    public void setCheckLastModified(Boolean value) {
        this.checkLastModified = value;
    }

}
