package it.wki.sispac.carrier.external.cribis.response.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root of a transaction reply, binding the status block and then the response body in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "status", "response" })
public class Dbtx$TransactionRs
{
    // The status block sits beside the response, so check it before reading the body, which may be
    // absent when the call failed.
    @XmlElement(namespace = "", required = true)
    protected Dbtx$TransactionRs$Status    status;

    @XmlElement(namespace = "", required = true)
    protected Dbtx$TransactionRs$Response  response;


    public Dbtx$TransactionRs$Status getStatus()
    {
        return status;
    }


    public void setStatus( Dbtx$TransactionRs$Status status )
    {
        this.status = status;
    }


    public Dbtx$TransactionRs$Response getResponse()
    {
        return response;
    }


    public void setResponse( Dbtx$TransactionRs$Response response )
    {
        this.response = response;
    }
}
