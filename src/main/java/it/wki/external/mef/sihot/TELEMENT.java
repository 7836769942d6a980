/*
 * Maps one T_ELEMENT XML record to a plain JAXB bean: a service line with its accounting codes,
 * quantity, VAT and amount fields. Field access means JAXB reads and writes the fields directly,
 * so the getters and setters serve only Java callers and hold no logic or validation. Elements are
 * written in the propOrder sequence, and any missing numeric element leaves its primitive field at
 * zero.
 */
package it.wki.external.mef.sihot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists Java field names, not the hyphenated XML names; renaming a field without
 * updating this list makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_ELEMENT", propOrder = {
    "servicecode",
    "servicedesc",
    "altservicedesc",
    "acccode",
    "contraacccode",
    "costcode",
    "sapcostcode",
    "revaccount",
    "revaccountdesc",
    "revarea",
    "revareadesc",
    "sapcode",
    "partdesc",
    "quantity",
    "vatperc",
    "vatcode",
    "vatdesc",
    "sapvatcode",
    "brutundiscounted",
    "brut",
    "brutperunit",
    "net",
    "netperunit",
    "vat",
    "tax"
})
public class TELEMENT {

    // required = true only shapes the generated schema; no code here rejects a null string, and a
    // null String is left out when marshalling.
    @XmlElement(name = "SERVICECODE", required = true)
    protected String servicecode;
    @XmlElement(name = "SERVICEDESC", required = true)
    protected String servicedesc;
    @XmlElement(name = "ALTSERVICEDESC", required = true)
    protected String altservicedesc;
    // The account and cost codes are primitive long, so an absent element reads as 0 and is always
    // written back, the same as a real 0.
    @XmlElement(name = "ACC-CODE")
    protected long acccode;
    @XmlElement(name = "CONTRA-ACC-CODE")
    protected long contraacccode;
    @XmlElement(name = "COST-CODE")
    protected long costcode;
    @XmlElement(name = "SAP-COST-CODE", required = true)
    protected String sapcostcode;
    @XmlElement(name = "REV-ACCOUNT", required = true)
    protected String revaccount;
    // Unlike the fields on either side, this one is not marked required; the setter accepts null
    // in both cases.
    @XmlElement(name = "REV-ACCOUNT-DESC")
    protected String revaccountdesc;
    @XmlElement(name = "REV-AREA", required = true)
    protected String revarea;
    @XmlElement(name = "REV-AREA-DESC")
    protected String revareadesc;
    @XmlElement(name = "SAPCODE", required = true)
    protected String sapcode;
    @XmlElement(name = "PARTDESC", required = true)
    protected String partdesc;
    // Whole-number count held as a long; an absent element gives 0.
    @XmlElement(name = "QUANTITY")
    protected long quantity;
    // Primitive float, so an absent VATPERC unmarshals as 0.0 and cannot be told apart from a zero
    // rate.
    @XmlElement(name = "VATPERC")
    protected float vatperc;
    @XmlElement(name = "VATCODE", required = true)
    protected String vatcode;
    @XmlElement(name = "VATDESC")
    protected String vatdesc;
    @XmlElement(name = "SAPVATCODE", required = true)
    protected String sapvatcode;
    // The only wrapper-typed amount: it stays null when BRUTUNDISCOUNTED is absent and is then
    // omitted on marshalling, while the primitive amounts below are always emitted.
    @XmlElement(name = "BRUTUNDISCOUNTED")
    protected Float brutundiscounted;
    // BRUT, NET, their per-unit forms, VAT and TAX are stored exactly as received; no getter or
    // setter derives one from another, so setting one never updates the others.
    @XmlElement(name = "BRUT")
    protected float brut;
    @XmlElement(name = "BRUTPERUNIT")
    protected float brutperunit;
    @XmlElement(name = "NET")
    protected float net;
    @XmlElement(name = "NETPERUNIT")
    protected float netperunit;
    @XmlElement(name = "VAT")
    protected float vat;
    @XmlElement(name = "TAX")
    protected float tax;

    // Returns null when SERVICECODE was absent, even though it is marked required = true.
    public String getSERVICECODE() {
        return servicecode;
    }

    public void setSERVICECODE(String value) {
        this.servicecode = value;
    }

    public String getSERVICEDESC() {
        return servicedesc;
    }

    public void setSERVICEDESC(String value) {
        this.servicedesc = value;
    }

    public String getALTSERVICEDESC() {
        return altservicedesc;
    }

    public void setALTSERVICEDESC(String value) {
        this.altservicedesc = value;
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

    public long getCOSTCODE() {
        return costcode;
    }

    public void setCOSTCODE(long value) {
        this.costcode = value;
    }

    public String getSAPCOSTCODE() {
        return sapcostcode;
    }

    public void setSAPCOSTCODE(String value) {
        this.sapcostcode = value;
    }

    public String getREVACCOUNT() {
        return revaccount;
    }

    public void setREVACCOUNT(String value) {
        this.revaccount = value;
    }

    public String getREVACCOUNTDESC() {
        return revaccountdesc;
    }

    public void setREVACCOUNTDESC(String value) {
        this.revaccountdesc = value;
    }

    public String getREVAREA() {
        return revarea;
    }

    public void setREVAREA(String value) {
        this.revarea = value;
    }

    public String getREVAREADESC() {
        return revareadesc;
    }

    public void setREVAREADESC(String value) {
        this.revareadesc = value;
    }

    public String getSAPCODE() {
        return sapcode;
    }

    public void setSAPCODE(String value) {
        this.sapcode = value;
    }

    public String getPARTDESC() {
        return partdesc;
    }

    public void setPARTDESC(String value) {
        this.partdesc = value;
    }

    // Returns 0 both for an explicit zero quantity and for a missing QUANTITY element.
    public long getQUANTITY() {
        return quantity;
    }

    public void setQUANTITY(long value) {
        this.quantity = value;
    }

    public float getVATPERC() {
        return vatperc;
    }

    public void setVATPERC(float value) {
        this.vatperc = value;
    }

    public String getVATCODE() {
        return vatcode;
    }

    public void setVATCODE(String value) {
        this.vatcode = value;
    }

    public String getVATDESC() {
        return vatdesc;
    }

    public void setVATDESC(String value) {
        this.vatdesc = value;
    }

    public String getSAPVATCODE() {
        return sapvatcode;
    }

    public void setSAPVATCODE(String value) {
        this.sapvatcode = value;
    }

    // Returns null rather than 0 when the element was absent, so unboxing the result into a float
    // without a check throws NullPointerException.
    public Float getBRUTUNDISCOUNTED() {
        return brutundiscounted;
    }

    // Passing null clears the value, so the BRUTUNDISCOUNTED element is left out of the marshalled
    // output.
    public void setBRUTUNDISCOUNTED(Float value) {
        this.brutundiscounted = value;
    }

    public float getBRUT() {
        return brut;
    }

    public void setBRUT(float value) {
        this.brut = value;
    }

    public float getBRUTPERUNIT() {
        return brutperunit;
    }

    public void setBRUTPERUNIT(float value) {
        this.brutperunit = value;
    }

    public float getNET() {
        return net;
    }

    public void setNET(float value) {
        this.net = value;
    }

    public float getNETPERUNIT() {
        return netperunit;
    }

    public void setNETPERUNIT(float value) {
        this.netperunit = value;
    }

    public float getVAT() {
        return vat;
    }

    public void setVAT(float value) {
        this.vat = value;
    }

    public float getTAX() {
        return tax;
    }

    public void setTAX(float value) {
        this.tax = value;
    }

}
