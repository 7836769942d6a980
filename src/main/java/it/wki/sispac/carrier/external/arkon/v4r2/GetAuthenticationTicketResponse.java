/*
 * Wraps the GetAuthenticationTicketResponse root element, whose single child
 * GetAuthenticationTicketResult is unmarshalled into a TicketWS. The empty type name marks an
 * anonymous schema type, used only through this root element.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getAuthenticationTicketResult"
})
@XmlRootElement(name = "GetAuthenticationTicketResponse")
public class GetAuthenticationTicketResponse {

    @XmlElement(name = "GetAuthenticationTicketResult")
    protected TicketWS getAuthenticationTicketResult;

    
    // Returns null when the child element was absent from the response.
    public TicketWS getGetAuthenticationTicketResult() {
        return getAuthenticationTicketResult;
    }

    
    public void setGetAuthenticationTicketResult(TicketWS value) {
        this.getAuthenticationTicketResult = value;
    }

}
