package it.wki.sispac.carrier.external.cribis.response.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB maps the dbtx root element, with login_rs first and transaction_rs second, and reads and
 * writes fields directly rather than through the accessors below. Changing propOrder changes the
 * element order JAXB expects and writes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "loginRs",
        "transactionRs"
})
@XmlRootElement(name = "dbtx", namespace = "")
public class Dbtx {

    // Both children are marked required for schema generation. On unmarshalling, a missing element
    // still leaves the field null, so callers must check for null before use.
    @XmlElement(name = "login_rs", namespace = "", required = true)
    protected Dbtx$LoginRs loginRs;
    @XmlElement(name = "transaction_rs", namespace = "", required = true)
    protected Dbtx$TransactionRs transactionRs;

    /**
     * Recupera il valore della propriet√† loginRs.
     * 
     * @return
     *     possible object is
     *     {@link Dbtx$LoginRs }
     *     
     */
    public Dbtx$LoginRs getLoginRs() {
        return loginRs;
    }

    /**
     * Imposta il valore della propriet√† loginRs.
     * 
     * @param value
     *     allowed object is
     *     {@link Dbtx$LoginRs }
     *     
     */
    public void setLoginRs(Dbtx$LoginRs value) {
        this.loginRs = value;
    }

    /**
     * Recupera il valore della propriet√† transactionRs.
     * 
     * @return
     *     possible object is
     *     {@link Dbtx$TransactionRs }
     *     
     */
    public Dbtx$TransactionRs getTransactionRs() {
        return transactionRs;
    }

    /**
     * Imposta il valore della propriet√† transactionRs.
     * 
     * @param value
     *     allowed object is
     *     {@link Dbtx$TransactionRs }
     *     
     */
    public void setTransactionRs(Dbtx$TransactionRs value) {
        this.transactionRs = value;
    }

}
