package it.wki.sispac.carrier.external.cribis.response.xml;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field order is fixed: status first, then dt_server. Reordering propOrder changes the element
 * sequence that is expected and written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "status",
        "dtServer"
})
public class Dbtx$LoginRs {

    // Holds the nested status_cd and msg pair. It is null if the login_rs element has no status
    // child.
    @XmlElement(namespace = "", required = true)
    protected Dbtx$LoginRs$Status status;
    // unsignedLong can exceed Long.MAX_VALUE. For example, 18446744073709551615 does not fit in a
    // long, so BigInteger keeps the full range. The field is null when dt_server is absent.
    @XmlElement(name = "dt_server", namespace = "", required = true)
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger dtServer;

    /**
     * Recupera il valore della proprietÓ status.
     * 
     * @return
     *     possible object is
     *     {@link Dbtx$LoginRs$Status }
     *     
     */
    public Dbtx$LoginRs$Status getStatus() {
        return status;
    }

    /**
     * Imposta il valore della proprietÓ status.
     * 
     * @param value
     *     allowed object is
     *     {@link Dbtx$LoginRs$Status }
     *     
     */
    public void setStatus(Dbtx$LoginRs$Status value) {
        this.status = value;
    }

    /**
     * Recupera il valore della proprietÓ dtServer.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getDtServer() {
        return dtServer;
    }

    /**
     * Imposta il valore della proprietÓ dtServer.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setDtServer(BigInteger value) {
        this.dtServer = value;
    }

}
