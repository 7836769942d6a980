/*
 * Holds one person entry as a JAXB-bound object mapping the XML complex type T_PERSON, with name,
 * place, person type and a head count. JAXB works on the fields directly in propOrder order, and
 * the accessors simply get or store each field.
 */
package it.wki.external.mef.sihot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_PERSON", propOrder = {"lastname","firstname","city","zipcode","perstype","perstypedesc","nopax"})
public class TPERSON {
    @XmlElement(name = "LASTNAME", required = true)
    protected String lastname;
    @XmlElement(name = "FIRSTNAME", required = true)
    protected String firstname;
    @XmlElement(name = "CITY", required = true)
    protected String city;
    @XmlElement(name = "ZIPCODE", required = true)
    protected String zipcode;
    @XmlElement(name = "PERS-TYPE", required = true)
    protected String perstype;
    @XmlElement(name = "PERS-TYPE-DESC")
    protected String perstypedesc;
    // A short maps to xs:short, so the only values it can hold are -32768 to 32767. An absent
    // NO-PAX element reads as 0, and the element is always written.
    @XmlElement(name = "NO-PAX")
    protected short nopax;

    public String getLASTNAME() {
        return lastname;
    }

    public void setLASTNAME(String value) {
        this.lastname = value;
    }
    public String getFIRSTNAME() {
        return firstname;
    }

    public void setFIRSTNAME(String value) {
        this.firstname = value;
    }
    public String getCITY() {
        return city;
    }

    public void setCITY(String value) {
        this.city = value;
    }
    public String getZIPCODE() {
        return zipcode;
    }

    public void setZIPCODE(String value) {
        this.zipcode = value;
    }

    public String getPERSTYPE() {
        return perstype;
    }

    public void setPERSTYPE(String value) {
        this.perstype = value;
    }

    public String getPERSTYPEDESC() {
        return perstypedesc;
    }
    public void setPERSTYPEDESC(String value) {
        this.perstypedesc = value;
    }

    public short getNOPAX() {
        return nopax;
    }

    public void setNOPAX(short value) {
        this.nopax = value;
    }

}
