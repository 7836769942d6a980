/*
 * Holds one invoice record as a JAXB-bound data object that maps the XML complex type T_INVOICE.
 * The record covers header identifiers, creation stamps, cancellation and cash data, gross and net
 * amounts, the billed party's address, identity and tax data, contact and bank data, and five
 * nested list objects with their counters. JAXB reads and writes the fields directly. The public
 * accessors exist only for application code, which fills an instance before marshalling or reads
 * it after unmarshalling. No method validates, converts or derives anything: each setter stores
 * its argument as given, and each getter returns the stored reference or value.
 */
package it.wki.external.mef.sihot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * FIELD access makes JAXB bind every non-static, non-transient field, whether or not it has an
 * accessor, so the upper-case getter and setter names play no part in the XML. propOrder lists
 * Java field names, not element names, and sets the order in which elements are written. JAXB
 * rejects the context when a bound field is missing from this list or a listed name has no field,
 * so a renamed or added field must also change here. The implicit no-argument constructor is what
 * JAXB uses to create instances, so any added constructor must keep one.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_INVOICE", propOrder = {"invoiceno","invoiceset","invoicehotelno","externalinvoiceno","date","createdate","createtime",
        "operatorid","operatoriddesc","addcurchangerate","addcurcurrency","canceltype","canceltypedesc",
    "status","cancelno","cancelset","externalreference","externalkey","iscashinvoice","cashoperationtype","invoicebrut","invoicenet",
    "firstname","lastname","street","zipcode","city","email1","phone1","fax1",
    "country","countrydesc","documentno","documenttype","documentexpiredate",
    "identno","admcode","isncode","smcode","subjecttotax","taxno1","taxno2","taxno3",
    "matchcode","guestno","guesthotel","gt","contactaddress","contactfirstname","contactlastname","debitorno",
    "tnetinvoice","ebilltype","bankid","accountid",
    "avatlist","aaccountlist","apaymentlist",
    "noperstypetotal","aperstypelist","noeventtotal","aeventlist","nopaxtotal"
})
public class TINVOICE {

    // required = true is a schema-level marker and does not make JAXB reject input by itself.
    // Without schema validation, a missing INVOICENO element leaves this field null. When
    // marshalling, a null String is left out rather than written as an empty element, because the
    // element is not declared nillable.
    @XmlElement(name = "INVOICENO", required = true)
    protected String invoiceno;
    @XmlElement(name = "INVOICESET", required = true)
    protected String invoiceset;
    @XmlElement(name = "INVOICEHOTELNO", required = true)
    protected String invoicehotelno;
    @XmlElement(name = "EXTERNALINVOICENO", required = true)
    protected String externalinvoiceno;
    // Kept as free text with no parsing or format check, unlike createdate and createtime, which
    // are typed calendars. Copying a value between these fields therefore needs an explicit
    // conversion.
    @XmlElement(name = "DATE", required = true)
    protected String date;
    // @XmlSchemaType(name = "date") makes JAXB write only the year-month-day part, plus a timezone
    // if one is set. Any time fields set on this calendar are not emitted.
    @XmlElement(name = "CREATEDATE", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar createdate;
    // Uses the xs:time lexical form, so only hour, minute, second, an optional fraction and an
    // optional timezone appear. A calendar that also carries a date has that date dropped when it
    // is marshalled.
    @XmlElement(name = "CREATETIME", required = true)
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar createtime;
    @XmlElement(name = "OPERATORID", required = true)
    protected String operatorid;
    @XmlElement(name = "OPERATORIDDESC", required = true)
    protected String operatoriddesc;
    // A Float wrapper rather than a primitive, so a null value is omitted from the XML. An absent
    // element also stays null after unmarshalling, which lets callers tell "no rate" apart from a
    // rate of 0.
    @XmlElement(name = "ADDCURCHANGERATE")
    protected Float addcurchangerate;
    @XmlElement(name = "ADDCURCURRENCY")
    protected String addcurcurrency;
    @XmlElement(name = "CANCELTYPE", required = true)
    protected String canceltype;
    @XmlElement(name = "CANCELTYPEDESC")
    protected String canceltypedesc;
    @XmlElement(name = "STATUS", required = true)
    protected String status;
    // A primitive long, so it cannot be null. An absent CANCELNO unmarshals to 0, and marshalling
    // always writes the element, even when no cancellation number was ever set.
    @XmlElement(name = "CANCELNO")
    protected long cancelno;
    @XmlElement(name = "CANCELSET", required = true)
    protected String cancelset;
    // Element names may contain hyphens, which Java identifiers cannot. The field drops them, and
    // the mapping rests only on this annotation's name attribute.
    @XmlElement(name = "EXTERNAL-REFERENCE", required = true)
    protected String externalreference;
    @XmlElement(name = "EXTERNAL-KEY", required = true)
    protected String externalkey;
    @XmlElement(name = "ISCASHINVOICE", required = true)
    protected String iscashinvoice;
    @XmlElement(name = "CASHOPERATIONTYPE")
    protected String cashoperationtype;
    // A float holds about 7 significant decimal digits. For example, 123456.78 is stored as
    // 123456.78125, the nearest float with a step of 1/128 at that size. Sums or comparisons of
    // amounts can therefore drift in the last cents. Like the other primitives, an absent element
    // reads as 0.
    @XmlElement(name = "INVOICEBRUT")
    protected float invoicebrut;
    @XmlElement(name = "INVOICENET")
    protected float invoicenet;

    @XmlElement(name = "FIRSTNAME", required = true)
    protected String firstname;
    @XmlElement(name = "LASTNAME", required = true)
    protected String lastname;
    @XmlElement(name = "STREET", required = true)
    protected String street;
    @XmlElement(name = "ZIPCODE", required = true)
    protected String zipcode;
    @XmlElement(name = "CITY", required = true)
    protected String city;
    @XmlElement(name = "EMAIL1", required = true)
    protected String email1;
    @XmlElement(name = "PHONE1", required = true)
    protected String phone1;
    @XmlElement(name = "FAX1", required = true)
    protected String fax1;
    @XmlElement(name = "COUNTRY", required = true)
    protected String country;
    @XmlElement(name = "COUNTRYDESC", required = true)
    protected String countrydesc;

    @XmlElement(name = "DOCUMENT-NO", required = true)
    protected String documentno;
    @XmlElement(name = "DOCUMENT-TYPE", required = true)
    protected String documenttype;
    @XmlElement(name = "DOCUMENT-EXPIREDATE", required = true)
    protected String documentexpiredate;
    @XmlElement(name = "IDENT-NO", required = true)
    protected String identno;
    @XmlElement(name = "ADM-CODE", required = true)
    protected String admcode;
    @XmlElement(name = "ISN-CODE", required = true)
    protected String isncode;
    @XmlElement(name = "SM-CODE", required = true)
    protected String smcode;
    // A primitive boolean: an absent SUBJECT-TO-TAX element reads as false, and the element is
    // always written. As xs:boolean input, "true", "false", "1" and "0" are the accepted literal
    // forms.
    @XmlElement(name = "SUBJECT-TO-TAX")
    protected boolean subjecttotax;
    @XmlElement(name = "TAX-NO-1", required = true)
    protected String taxno1;
    @XmlElement(name = "TAX-NO-2", required = true)
    protected String taxno2;
    @XmlElement(name = "TAX-NO-3", required = true)
    protected String taxno3;

    @XmlElement(name = "MATCHCODE", required = true)
    protected String matchcode;
    @XmlElement(name = "GUEST-NO", required = true)
    protected String guestno;
    @XmlElement(name = "GUEST-HOTEL", required = true)
    protected String guesthotel;
    @XmlElement(name = "GT", required = true)
    protected String gt;
    @XmlElement(name = "CONTACT-ADDRESS", required = true)
    protected String contactaddress;
    @XmlElement(name = "CONTACT-FIRSTNAME", required = true)
    protected String contactfirstname;
    @XmlElement(name = "CONTACT-LASTNAME", required = true)
    protected String contactlastname;
    @XmlElement(name = "DEBITOR-NO", required = true)
    protected String debitorno;
    @XmlElement(name = "T-NET-INVOICE", required = true)
    protected String tnetinvoice;
    @XmlElement(name = "E-BILL-TYPE", required = true)
    protected String ebilltype;

    // Unlike most String fields here, BANK-ID and ACCOUNT-ID are not marked required. Either may
    // be null without any schema rule being broken.
    @XmlElement(name = "BANK-ID")
    protected String bankid;
    @XmlElement(name = "ACCOUNT-ID")
    protected String accountid;

    // The nested list objects are bound as child elements of their own types. This class keeps no
    // copy and no cross-check of their content.
    @XmlElement(name = "AVATLIST", required = true)
    protected TAVATLIST avatlist;
    @XmlElement(name = "AACCOUNTLIST", required = true)
    protected TAACCOUNTLIST aaccountlist;
    @XmlElement(name = "APAYMENTLIST", required = true)
    protected TAPAYMENTLIST apaymentlist;

    // This counter is stored independently of aperstypelist and is never computed from it. A
    // caller that changes the list must update the count itself if the two are meant to agree.
    @XmlElement(name = "NO-PERS-TYPE-TOTAL")
    protected long noperstypetotal;
    @XmlElement(name = "A-PERS-TYPE-LIST", required = true)
    protected TAPERSTYPELIST aperstypelist;
    @XmlElement(name = "NO-EVENT-TOTAL")
    protected long noeventtotal;
    @XmlElement(name = "A-EVENT-LIST", required = true)
    protected TAEVENTLIST aeventlist;
    @XmlElement(name = "NO-PAX-TOTAL")
    protected long nopaxtotal;

    // Every accessor below is a direct read or write of one field. JAXB does not call them under
    // FIELD access, so a check added here would not apply to values that arrive by unmarshalling.
    public String getINVOICENO() {
        return invoiceno;
    }
    public void setINVOICENO(String invoiceno) {
        this.invoiceno = invoiceno;
    }
    public String getINVOICESET() {
        return invoiceset;
    }
    public void setINVOICESET(String invoiceset) {
        this.invoiceset = invoiceset;
    }

    public String getINVOICEHOTELNO() {
        return invoicehotelno;
    }
    public void setINVOICEHOTELNO(String invoicehotelno) {
        this.invoicehotelno = invoicehotelno;
    }
    public String getEXTERNALINVOICENO() {
        return externalinvoiceno;
    }
    public void setEXTERNALINVOICENO(String externalinvoiceno) {
        this.externalinvoiceno = externalinvoiceno;
    }


    public String getDATE() {
        return date;
    }

    // The argument is stored verbatim; null is accepted and causes the DATE element to be omitted
    // on marshalling.
    public void setDATE(String ddmm) {
        this.date = ddmm;
    }

    public XMLGregorianCalendar getCREATEDATE() {
        return createdate;
    }

    // Stores the caller's calendar object itself. Changing that object afterwards also changes
    // what this invoice marshals.
    public void setCREATEDATE(XMLGregorianCalendar createdate) {
        this.createdate = createdate;
    }

    public XMLGregorianCalendar getCREATETIME() {
        return createtime;
    }

    public void setCREATETIME(XMLGregorianCalendar createtime) {
        this.createtime = createtime;
    }

    public String getOPERATORID() {
        return operatorid;
    }
    public void setOPERATORID(String operatorid) {
        this.operatorid = operatorid;
    }
    public String getOPERATORIDDESC() { return operatoriddesc; }
    public void setOPERATORIDDESC(String operatoriddesc) {
        this.operatoriddesc = operatoriddesc;
    }

    // May return null when the rate is absent. Assigning the result to a primitive float unboxes
    // it and throws a NullPointerException in that case.
    public Float getADDCURCHANGERATE() {
        return addcurchangerate;
    }
    public void setADDCURCHANGERATE(Float addcurchangerate) {
        this.addcurchangerate = addcurchangerate;
    }
    public String getADDCURCURRENCY() {
        return addcurcurrency;
    }
    public void setADDCURCURRENCY(String addcurcurrency) {
        this.addcurcurrency = addcurcurrency;
    }


    public String getCANCELTYPE() {
        return canceltype;
    }
    public void setCANCELTYPE(String canceltype) {
        this.canceltype = canceltype;
    }
    public String getCANCELTYPEDESC() { return canceltypedesc; }
    public void setCANCELTYPEDESC(String canceltypedesc) {
        this.canceltypedesc = canceltypedesc;
    }


    public String getSTATUS() {
        return status;
    }
    public void setSTATUS(String status) {
        this.status = status;
    }
    // Returns 0 both when CANCELNO was absent and when it was explicitly 0; the two cases cannot
    // be told apart.
    public long getCANCELNO() {
        return cancelno;
    }
    public void setCANCELNO(long cancelno) {
        this.cancelno = cancelno;
    }
    public String getCANCELSET() { return cancelset; }
    public void setCANCELSET(String cancelset) {
        this.cancelset = cancelset;
    }

    public String getEXTERNALREFERENCE() {
        return externalreference;
    }
    public void setEXTERNALREFERENCE(String externalreference) {
        this.externalreference = externalreference;
    }
    public String getEXTERNALKEY() {
        return externalkey;
    }
    public void setEXTERNALKEY(String externalkey) {
        this.externalkey = externalkey;
    }
    public String getISCASHINVOICE() {
        return iscashinvoice;
    }
    public void setISCASHINVOICE(String iscashinvoice) {
        this.iscashinvoice = iscashinvoice;
    }
    public String getCASHOPERATIONTYPE() {
        return cashoperationtype;
    }
    public void setCASHOPERATIONTYPE(String cashoperationtype) {
        this.cashoperationtype = cashoperationtype;
    }
    // Returns the raw float with its rounding, as in the 123456.78125 example on the field.
    public float getINVOICEBRUT() {
        return invoicebrut;
    }
    public void setINVOICEBRUT(float invoicebrut) {
        this.invoicebrut = invoicebrut;
    }
    public float getINVOICENET() {
        return invoicenet;
    }
    public void setINVOICENET(float invoicenet) {
        this.invoicenet = invoicenet;
    }


    public String getFIRSTNAME() {
        return firstname;
    }
    public void setFIRSTNAME(String firstname) {
        this.firstname = firstname;
    }
    public String getLASTNAME() {
        return lastname;
    }
    public void setLASTNAME(String lastname) {
        this.lastname = lastname;
    }
    public String getSTREET() {
        return street;
    }
    public void setSTREET(String street) {
        this.street = street;
    }
    public String getZIPCODE() {
        return zipcode;
    }
    public void setZIPCODE(String zipcode) {this.zipcode = zipcode;}
    public String getCITY() {
        return city;
    }
    public void setCITY(String city) {
        this.city = city;
    }
    public String getEMAIL1() {
        return email1;
    }
    public void setEMAIL1(String email1) {
        this.email1 = email1;
    }
    public String getPHONE1() {
        return phone1;
    }
    public void setPHONE1(String phone1) {
        this.phone1 = phone1;
    }
    public String getFAX1() {
        return fax1;
    }
    public void setFAX1(String fax1) {
        this.fax1 = fax1;
    }

    public String getCOUNTRY() {
        return country;
    }
    public void setCOUNTRY(String country) {
        this.country = country;
    }
    public String getCOUNTRYDESC() {
        return countrydesc;
    }
    public void setCOUNTRYDESC(String countrydesc) {
        this.countrydesc = countrydesc;
    }

    public String getDOCUMENTNO() { return documentno; }
    public void setDOCUMENTNO(String documentno) {
        this.documentno = documentno;
    }
    public String getDOCUMENTTYPE() { return documenttype; }
    public void setDOCUMENTTYPE(String documenttype) {
        this.documenttype = documenttype;
    }
    public String getDOCUMENTEXPIREDATE() { return documentexpiredate; }
    public void setDOCUMENTEXPIREDATE(String documentexpiredate) {
        this.documentexpiredate = documentexpiredate;
    }
    public String getIDENTNO() { return identno; }
    public void setIDENTNO(String identno) {
        this.identno = identno;
    }
    public String getADMCODE() { return admcode; }
    public void setADMCODE(String admcode) {
        this.admcode = admcode;
    }
    public String getISNCODE() { return isncode; }
    public void setISNCODE(String isncode) {
        this.isncode = isncode;
    }
    public String getSMCODE() { return smcode; }
    public void setSMCODE(String smcode) {
        this.smcode = smcode;
    }
    // Uses the "is" prefix because the field is a primitive boolean. The value is false by default
    // and when the element is absent.
    public boolean isSUBJECTTOTAX() { return subjecttotax; }
    public void setSUBJECTTOTAX(boolean subjecttotax) {
        this.subjecttotax = subjecttotax;
    }
    public String getTAXNO1() { return taxno1; }
    public void setTAXNO1(String taxno1) {
        this.taxno1 = taxno1;
    }
    public String getTAXNO2() { return taxno2; }
    public void setTAXNO2(String taxno2) {
        this.taxno2 = taxno2;
    }
    public String getTAXNO3() { return taxno3; }
    public void setTAXNO3(String taxno3) {
        this.taxno3 = taxno3;
    }
    public String getMATCHCODE() {
        return matchcode;
    }
    public void setMATCHCODE(String matchcode) {
        this.matchcode = matchcode;
    }

    public String getGUESTNO() {
        return guestno;
    }
    public void setGUESTNO(String guestno) {
        this.guestno = guestno;
    }
    public String getGUESTHOTEL() {
        return guesthotel;
    }
    public void setGUESTHOTEL(String guesthotel) {
        this.guesthotel = guesthotel;
    }
    public String getGT() {
        return gt;
    }
    public void setGT(String gt) {
        this.gt = gt;
    }
    public String getCONTACTADDRESS() {
        return contactaddress;
    }
    public void setCONTACTADDRESS(String contactaddress) {
        this.contactaddress = contactaddress;
    }
    public String getCONTACTFIRSTNAME() {
        return contactfirstname;
    }
    public void setCONTACTFIRSTNAME(String contactfirstname) {
        this.contactfirstname = contactfirstname;
    }
    public String getCONTACTLASTNAME() {
        return contactlastname;
    }
    public void setCONTACTLASTNAME(String contactlastname) {
        this.contactlastname = contactlastname;
    }
    public String getDEBITORNO() {
        return debitorno;
    }
    public void setDEBITORNO(String debitorno) {
        this.debitorno = debitorno;
    }
    public String getTNETINVOICE() {
        return tnetinvoice;
    }
    public void setTNETINVOICE(String tnetinvoice) {
        this.tnetinvoice = tnetinvoice;
    }
    public String getEBILLTYPE() {
        return ebilltype;
    }

    public void setEBILLTYPE(String value) {
        this.ebilltype = value;
    }
    public String getBANKID() {
        return bankid;
    }
    public void setBANKID(String bankid) {
        this.bankid = bankid;
    }
    public String getACCOUNTID() {
        return accountid;
    }
    public void setACCOUNTID(String value) {
        this.accountid = value;
    }
    // Returns the held list object itself, not a copy, so changes made through it show up in this
    // invoice. The result is null if AVATLIST was absent on input or never set.
    public TAVATLIST getAVATLIST() {
        return avatlist;
    }
    public void setAVATLIST(TAVATLIST value) {
        this.avatlist = value;
    }
    public TAACCOUNTLIST getAACCOUNTLIST() {
        return aaccountlist;
    }
    public void setAACCOUNTLIST(TAACCOUNTLIST TAACCOUNTLIST) {
        this.aaccountlist = TAACCOUNTLIST;
    }
    public TAPAYMENTLIST getAPAYMENTLIST() { return apaymentlist; }
    public void setAPAYMENTLIST(TAPAYMENTLIST TAPAYMENTLIST) {
        this.apaymentlist = TAPAYMENTLIST;
    }

    // Returns the stored count as given, with no check against the size of the person-type list.
    public long getNOPERSTYPETOTAL() { return noperstypetotal; }
    public void setNOPERSTYPETOTAL(long noperstypetotal) {
        this.noperstypetotal = noperstypetotal;
    }
    public TAPERSTYPELIST getAPERSTYPELIST() { return aperstypelist; }
    public void setAPERSTYPELIST(TAPERSTYPELIST TAPERSTYPELIST) {
        this.aperstypelist = TAPERSTYPELIST;
    }
    // Like the other totals, this count is kept separately from aeventlist and is 0 when the
    // element was absent.
    public long getNOEVENTTOTAL() { return noeventtotal; }
    public void setNOEVENTTOTAL(long noeventtotal) {
        this.noeventtotal = noeventtotal;
    }
    public TAEVENTLIST getAEVENTLIST() { return aeventlist; }
    public void setAEVENTLIST(TAEVENTLIST TAEVENTLIST) {
        this.aeventlist = TAEVENTLIST;
    }
    // Returns the stored number, which is not computed here from any list.
    public long getNOPAXTOTAL() { return nopaxtotal; }
    public void setNOPAXTOTAL(long nopaxtotal) {
        this.nopaxtotal = nopaxtotal;
    }

}
