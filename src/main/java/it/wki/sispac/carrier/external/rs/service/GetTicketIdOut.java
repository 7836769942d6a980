/*
 * Response bean of RSWS1.getTicketId, whose only field is read from the UUID element.
 */
package it.wki.sispac.carrier.external.rs.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTicketIdOut")
public class GetTicketIdOut {

    /**
     * Maps to the upper-case element UUID, and the accessors keep that spelling as getUUID and
     * setUUID.
     */
    @XmlElement(name = "UUID")
    protected String uuid;

    public String getUUID() {
        return uuid;
    }

    public void setUUID(String value) {
        this.uuid = value;
    }

}
