/*
 * Binds the package block that MigrationType.Output accepts as an optional target: filename, name,
 * description, publisher and version, all optional and marshalled in that order.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PackageDataType", propOrder = {"filename", "name", "description", "publisher", "version"})
public class PackageDataType {

    @XmlElement(name = "filename")
    protected String filename;
    @XmlElement(name = "name")
    protected String name;
    @XmlElement(name = "description")
    protected String description;
    @XmlElement(name = "publisher")
    protected String publisher;
    // Boxed Integer, so a missing version stays null rather than 0; callers that unbox it must
    // guard against null.
    @XmlElement(name = "version")
    protected Integer version;

    // The accessors read or replace the fields without any checks, and null means the element was
    // absent.
    public String getFilename() { return filename; }
    public void setFilename(String value) { this.filename = value; }
    public String getName() { return name; }
    public void setName(String value) { this.name = value; }
    public String getDescription() { return description; }
    public void setDescription(String value) { this.description = value; }
    public String getPublisher() { return publisher; }
    public void setPublisher(String value) { this.publisher = value; }
    public Integer getVersion() { return version; }
    public void setVersion(Integer value) { this.version = value; }
}
