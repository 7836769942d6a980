package it.wki.sispac.carrier.external.cribis.response.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "statusCd",
    "msg"
})
public class Dbtx$LoginRs$Status {

    // unsignedByte covers 0 to 255. A Java byte is signed and stops at 127, so the value is held
    // in a short. When status_cd is absent, the field keeps the primitive default 0, which cannot
    // be told apart from an explicit 0.
    @XmlElement(name = "status_cd", namespace = "")
    @XmlSchemaType(name = "unsignedByte")
    protected short statusCd;
    // Required in the schema, but an absent msg element still leaves this field null after
    // unmarshalling.
    @XmlElement(namespace = "", required = true)
    protected String msg;

    /**
     * Recupera il valore della proprietÓ statusCd.
     * 
     */
    public short getStatusCd() {
        return statusCd;
    }

    /**
     * Imposta il valore della proprietÓ statusCd.
     * 
     */
    public void setStatusCd(short value) {
        this.statusCd = value;
    }

    /**
     * Recupera il valore della proprietÓ msg.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Imposta il valore della proprietÓ msg.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMsg(String value) {
        this.msg = value;
    }

}
