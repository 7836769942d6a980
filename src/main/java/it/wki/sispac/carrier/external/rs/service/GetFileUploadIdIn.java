/*
 * Request bean of RSWS1.getFileUploadId. It carries only the ticketId, with no credentials of its
 * own.
 */
package it.wki.sispac.carrier.external.rs.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFileUploadIdIn")
public class GetFileUploadIdIn {

    /**
     * A null ticketId leaves the element out of the request.
     */
    @XmlElement(name = "ticketId")
    protected String ticketId;

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String value) {
        this.ticketId = value;
    }

}
