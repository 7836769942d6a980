/*
 * Request bean of RSWS1.getTicketId, wrapping the Rsaccess credentials as its single element.
 */
package it.wki.sispac.carrier.external.rs.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTicketIdIn")
public class GetTicketIdIn {

    /**
     * Holds the Rsaccess object by reference; if it is null, an empty getTicketIdIn element is
     * sent.
     */
    @XmlElement(name = "rsaccess")
    protected Rsaccess rsaccess;

    public Rsaccess getRsaccess() {
        return rsaccess;
    }

    public void setRsaccess(Rsaccess value) {
        this.rsaccess = value;
    }

}
