package it.wki.sispac.carrier.external.cribis.response.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous status block of TransactionRs, emitted as status_cd, msg and num_ord in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "statusCd", "msg", "numOrd" })
public class Dbtx$TransactionRs$Status
{
    // The schema type is unsignedByte (0 to 255), which needs a short because Java's byte stops at
    // 127. A missing element leaves the value 0, the same as an explicit 0.
    @XmlElement(name = "status_cd", namespace = "")
    @XmlSchemaType(name = "unsignedByte")
    protected short    statusCd;

    @XmlElement(namespace = "", required = true)
    protected String   msg;

    // unsignedInt reaches 4294967295, beyond int, so it is held in a long. As a primitive, an
    // absent num_ord reads as 0.
    @XmlElement(name = "num_ord", namespace = "")
    @XmlSchemaType(name = "unsignedInt")
    protected long     numOrd;


    public short getStatusCd()
    {
        return statusCd;
    }


    public void setStatusCd( short statusCd )
    {
        this.statusCd = statusCd;
    }


    public String getMsg()
    {
        return msg;
    }


    public void setMsg( String msg )
    {
        this.msg = msg;
    }


    public long getNumOrd()
    {
        return numOrd;
    }


    public void setNumOrd( long numOrd )
    {
        this.numOrd = numOrd;
    }
}
