/*
 * A JAXB-bound holder for a root Details element with a transaction ID and the request and
 * response timestamps. Field access means JAXB reads and writes the fields directly, while the
 * getters and setters serve application code.
 */
package it.wki.sispac.carrier.external.cribis.response.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "applicationTransactionID", "requestTimestamp", "responseTimestamp" })
@XmlRootElement(name = "Details")
public class Details
{
    // The unsignedInt range of 0 to 4294967295 overflows int, hence long. Being primitive, it
    // stays 0 when the element is absent.
    @XmlElement(name = "ApplicationTransactionID")
    @XmlSchemaType(name = "unsignedInt")
    protected long                 applicationTransactionID;

    // Without schema validation on unmarshalling, a missing element still leaves this null despite
    // required.
    @XmlElement(name = "RequestTimestamp", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar requestTimestamp;

    @XmlElement(name = "ResponseTimestamp", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar responseTimestamp;


    public long getApplicationTransactionID()
    {
        return applicationTransactionID;
    }


    public void setApplicationTransactionID( long applicationTransactionID )
    {
        this.applicationTransactionID = applicationTransactionID;
    }


    public XMLGregorianCalendar getRequestTimestamp()
    {
        return requestTimestamp;
    }


    public void setRequestTimestamp( XMLGregorianCalendar requestTimestamp )
    {
        this.requestTimestamp = requestTimestamp;
    }


    public XMLGregorianCalendar getResponseTimestamp()
    {
        return responseTimestamp;
    }


    public void setResponseTimestamp( XMLGregorianCalendar responseTimestamp )
    {
        this.responseTimestamp = responseTimestamp;
    }
}
