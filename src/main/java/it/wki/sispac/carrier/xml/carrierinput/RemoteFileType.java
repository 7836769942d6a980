/*
 * Describes a remote file by three child elements in fixed order: size, check-last-modified and
 * checksum. JAXB binds the fields directly.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoteFileType", propOrder = {"size", "checkLastModified", "checksum"})
public class RemoteFileType {

    // A primitive long, so if size is missing JAXB leaves 0 even though the element is marked
    // required; 0 is therefore ambiguous.
    @XmlElement(name = "size", required = true)
    protected long size;
    // A Boolean wrapper, so an absent element gives null rather than false.
    @XmlElement(name = "check-last-modified")
    protected Boolean checkLastModified;
    @XmlElement(name = "checksum")
    protected String checksum;

    public long getSize() { return size; }
    public void setSize(long value) { this.size = value; }
    public Boolean isCheckLastModified() { return checkLastModified; }
    public void setCheckLastModified(Boolean value) { this.checkLastModified = value; }
    public String getChecksum() { return checksum; }
    public void setChecksum(String value) { this.checksum = value; }
}
