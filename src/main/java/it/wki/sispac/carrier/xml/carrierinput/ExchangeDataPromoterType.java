/*
 * JAXB binding for the promoter connector of an exchange data operation: a database driver, a
 * required connection string, a from-date and a crd. All four are kept as strings in fixed element
 * order.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExchangeDataPromoterType", propOrder = {"dbDriver", "connectionString", "fromDate", "crd"})
public class ExchangeDataPromoterType {

    // Optional; null when the db-driver element is absent.
    @XmlElement(name = "db-driver")
    protected String dbDriver;
    @XmlElement(name = "connection-string", required = true)
    protected String connectionString;
    // The from-date is raw text with no date parsing here; its format is whatever the input
    // carries.
    @XmlElement(name = "from-date")
    protected String fromDate;
    @XmlElement(name = "crd")
    protected String crd;

    public String getDbDriver() { return dbDriver; }
    public void setDbDriver(String value) { this.dbDriver = value; }
    public String getConnectionString() { return connectionString; }
    public void setConnectionString(String value) { this.connectionString = value; }
    public String getFromDate() { return fromDate; }
    public void setFromDate(String value) { this.fromDate = value; }
    public String getCrd() { return crd; }
    public void setCrd(String value) { this.crd = value; }
}
