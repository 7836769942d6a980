/*
 * Holds one payment line as a JAXB-bound object mapping the XML complex type T_PAYMENT. JAXB fills
 * and reads the fields directly, in the element order given by propOrder. The getter and setter
 * pairs only give application code plain access, with no conversion or check.
 */
package it.wki.external.mef.sihot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Under FIELD access, any new field must also be added to propOrder, or building the JAXB context
 * fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_PAYMENT", propOrder = {
        "date","invoicedate","createdate","createtime","type","ptype",
        "text","cardno","amount","currency","currencydesc",
        "exchangerate","acccode","contraacccode","paymentid","opid"
})
public class TPAYMENT {

    @XmlElement(name = "DATE", required = true)
    protected String date;
    @XmlElement(name = "INVOICE-DATE", required = true)
    protected String invoicedate;
    @XmlElement(name = "CREATEDATE", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar createdate;
    @XmlElement(name = "CREATETIME", required = true)
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar createtime;
    @XmlElement(name = "TYPE", required = true)
    protected String type;
    // A byte maps to xs:byte, so the only values it can hold are -128 to 127. An absent PTYPE
    // element leaves it at 0.
    @XmlElement(name = "PTYPE")
    protected byte ptype;
    @XmlElement(name = "TEXT", required = true)
    protected String text;
    @XmlElement(name = "CARD-NO", required = true)
    protected String cardno;
    // As a float, an amount such as 123456.78 is held as 123456.78125. Because it is a primitive,
    // an absent AMOUNT reads as 0 and the element is always written.
    @XmlElement(name = "AMOUNT")
    protected float amount;
    @XmlElement(name = "CURRENCY", required = true)
    protected String currency;
    @XmlElement(name = "CURRENCYDESC")
    protected String currencydesc;
    // Kept as a String, whereas the invoice's change rate is a Float. Moving a value between the
    // two needs an explicit parse or format step.
    @XmlElement(name = "EXCHANGERATE", required = true)
    protected String exchangerate;
    // Both account codes are primitive longs, so each is always written and reads as 0 when
    // absent.
    @XmlElement(name = "ACC-CODE")
    protected long acccode;
    @XmlElement(name = "CONTRA-ACC-CODE")
    protected long contraacccode;
    // A primitive int: 0 when the element is absent, and written even when never set.
    @XmlElement(name = "PAYMENT-ID")
    protected int paymentid;
    @XmlElement(name = "OP-ID", required = true)
    protected String opid;

    public String getDATE() {
        return date;
    }

    public void setDATE(String value) {
        this.date = value;
    }
    public String getINVOICEDATE() {
        return invoicedate;
    }

    public void setINVOICEDATE(String value) {
        this.invoicedate = value;
    }
    public XMLGregorianCalendar getCREATEDATE() {
        return createdate;
    }

    public void setCREATEDATE(XMLGregorianCalendar value) {
        this.createdate = value;
    }

    public XMLGregorianCalendar getCREATETIME() {
        return createtime;
    }

    public void setCREATETIME(XMLGregorianCalendar value) {
        this.createtime = value;
    }

    public String getTYPE() {
        return type;
    }

    public void setTYPE(String value) {
        this.type = value;
    }

    public byte getPTYPE() {
        return ptype;
    }

    public void setPTYPE(byte value) {
        this.ptype = value;
    }

    public String getTEXT() {
        return text;
    }

    public void setTEXT(String value) {
        this.text = value;
    }
    public String getCARDNO() {
        return cardno;
    }

    public void setCARDNO(String value) {
        this.cardno = value;
    }

    public float getAMOUNT() {
        return amount;
    }

    public void setAMOUNT(float value) {
        this.amount = value;
    }

    public String getCURRENCY() {
        return currency;
    }

    public void setCURRENCY(String value) {
        this.currency = value;
    }

    public String getCURRENCYDESC() {
        return currencydesc;
    }

    public void setCURRENCYDESC(String value) {
        this.currencydesc = value;
    }

    public String getEXCHANGERATE() {
        return exchangerate;
    }

    public void setEXCHANGERATE(String value) {
        this.exchangerate = value;
    }
    public long getACCCODE() {
        return acccode;
    }

    public void setACCCODE(long value) {
        this.acccode = value;
    }
    public long getCONTRAACCCODE() {
        return contraacccode;
    }

    public void setCONTRAACCCODE(long value) {
        this.contraacccode = value;
    }
    public int getPAYMENTID() {
        return paymentid;
    }

    public void setPAYMENTID(int value) {
        this.paymentid = value;
    }

    public String getOPID() {
        return opid;
    }

    public void setOPID(String value) {
        this.opid = value;
    }

}
