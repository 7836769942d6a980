package it.wki.sispac.carrier.external.cribis.response.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * JAXB binds the fields directly, so getters and setters are never used while unmarshalling, and
 * the empty type name makes this an anonymous type nested in its parent element. propOrder fixes
 * the child element order on output to the order listed here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "transactionResponse", "inquiryDetails", "companyList" })
public class Dbtx$TransactionRs$Response$GetCompanySearch
{
    // Child elements use an empty namespace, so they match unqualified tags even inside a
    // namespaced parent.
    @XmlElement(name = "TransactionResponse", namespace = "", required = true)
    protected Dbtx$TransactionRs$Response$GetCompanySearch$TransactionResponse transactionResponse;

    @XmlElement(name = "InquiryDetails", namespace = "", required = true)
    protected Dbtx$TransactionRs$Response$GetCompanySearch$InquiryDetails      inquiryDetails;

    @XmlElement(name = "CompanyList", namespace = "", required = true)
    protected Dbtx$TransactionRs$Response$GetCompanySearch$CompanyList         companyList;

    // The five timestamps are attributes on the GetCompanySearch element, not child elements, so
    // they do not appear in propOrder.
    @XmlAttribute(name = "startTime", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar     startTime;

    @XmlAttribute(name = "serviceStartTime", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar     serviceStartTime;

    @XmlAttribute(name = "serviceEndTime", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar     serviceEndTime;

    // The attribute name is spelled "SerialiazerTime" with a capital S, and matching is exact.
    // Correcting the spelling would leave this field null on every response.
    @XmlAttribute(name = "SerialiazerTime", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar     serialiazerTime;

    // "required" is schema metadata. Unmarshalling does not reject a document that lacks the
    // attribute, so any of these times can be null.
    @XmlAttribute(name = "endTime", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar     endTime;


    public Dbtx$TransactionRs$Response$GetCompanySearch$TransactionResponse getTransactionResponse()
    {
        return transactionResponse;
    }


    public void setTransactionResponse(
            Dbtx$TransactionRs$Response$GetCompanySearch$TransactionResponse transactionResponse )
    {
        this.transactionResponse = transactionResponse;
    }


    /**
     * @return the inquiryDetails
     */
    public Dbtx$TransactionRs$Response$GetCompanySearch$InquiryDetails getInquiryDetails()
    {
        return inquiryDetails;
    }


    /**
     * @param inquiryDetails the inquiryDetails to set
     */
    public void setInquiryDetails( Dbtx$TransactionRs$Response$GetCompanySearch$InquiryDetails inquiryDetails )
    {
        this.inquiryDetails = inquiryDetails;
    }


    /**
     * @return the companyList
     */
    public Dbtx$TransactionRs$Response$GetCompanySearch$CompanyList getCompanyList()
    {
        return companyList;
    }


    /**
     * @param companyList the companyList to set
     */
    public void setCompanyList( Dbtx$TransactionRs$Response$GetCompanySearch$CompanyList companyList )
    {
        this.companyList = companyList;
    }


    public XMLGregorianCalendar getStartTime()
    {
        return startTime;
    }


    public void setStartTime( XMLGregorianCalendar startTime )
    {
        this.startTime = startTime;
    }


    public XMLGregorianCalendar getServiceStartTime()
    {
        return serviceStartTime;
    }


    public void setServiceStartTime( XMLGregorianCalendar serviceStartTime )
    {
        this.serviceStartTime = serviceStartTime;
    }


    public XMLGregorianCalendar getServiceEndTime()
    {
        return serviceEndTime;
    }


    public void setServiceEndTime( XMLGregorianCalendar serviceEndTime )
    {
        this.serviceEndTime = serviceEndTime;
    }


    public XMLGregorianCalendar getSerialiazerTime()
    {
        return serialiazerTime;
    }


    public void setSerialiazerTime( XMLGregorianCalendar serialiazerTime )
    {
        this.serialiazerTime = serialiazerTime;
    }


    public XMLGregorianCalendar getEndTime()
    {
        return endTime;
    }


    public void setEndTime( XMLGregorianCalendar endTime )
    {
        this.endTime = endTime;
    }
}
