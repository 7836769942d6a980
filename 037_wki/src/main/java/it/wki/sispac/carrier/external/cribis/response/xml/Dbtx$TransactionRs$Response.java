package it.wki.sispac.carrier.external.cribis.response.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous wrapper whose only child is GetCompanySearch. If that element is absent,
 * getGetCompanySearch returns null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getCompanySearch" })
public class Dbtx$TransactionRs$Response
{
    // The element is named "GetCompanySearch", so the accessor pair is named getGetCompanySearch.
    @XmlElement(name = "GetCompanySearch", namespace = "", required = true)
    protected Dbtx$TransactionRs$Response$GetCompanySearch getCompanySearch;


    public Dbtx$TransactionRs$Response$GetCompanySearch getGetCompanySearch()
    {
        return getCompanySearch;
    }


    public void setGetCompanySearch( Dbtx$TransactionRs$Response$GetCompanySearch getCompanySearch )
    {
        this.getCompanySearch = getCompanySearch;
    }
}
