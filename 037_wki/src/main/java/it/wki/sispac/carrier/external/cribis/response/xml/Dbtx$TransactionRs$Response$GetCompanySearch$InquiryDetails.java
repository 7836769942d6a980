package it.wki.sispac.carrier.external.cribis.response.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Search criteria echoed back in the response. Each element name is set explicitly, with mixed
 * casing such as DUNSNumber and TAXOrVATCode, and propOrder must use the Java field names, not
 * these XML names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "companyName",
        "taxCode",
        "vatCode",
        "taxOrVATCode",
        "reaNumber",
        "cciaaProvinceCode",
        "crifNumber",
        "dunsNumber",
        "legalForm",
        "address",
        "region",
        "province",
        "town",
        "zip",
        "flagActiveOnly",
        "flagHQOnly",
        "maximumHits",
        "customerReferenceText"
})
public class Dbtx$TransactionRs$Response$GetCompanySearch$InquiryDetails {

    @XmlElement(name = "CompanyName", required = true)
    protected String companyName;
    @XmlElement(name = "TaxCode", required = true)
    protected String taxCode;
    @XmlElement(name = "VATCode", required = true)
    protected String vatCode;
    // Its accessors are getTAXOrVATCode and setTAXOrVATCode, named after the XML element, while
    // propOrder refers to the field taxOrVATCode.
    @XmlElement(name = "TAXOrVATCode", required = true)
    protected String taxOrVATCode;
    @XmlElement(name = "REANumber", required = true)
    protected String reaNumber;
    @XmlElement(name = "CCIAAProvinceCode", required = true)
    protected String cciaaProvinceCode;
    @XmlElement(name = "CrifNumber", required = true)
    protected String crifNumber;
    // The XML name here is DUNSNumber, while CompanyItem uses DunsNumber. The casing differs
    // between the two types, so each must keep its own name.
    @XmlElement(name = "DUNSNumber", required = true)
    protected String dunsNumber;
    @XmlElement(name = "LegalForm", required = true)
    protected String legalForm;
    @XmlElement(name = "Address", required = true)
    protected String address;
    @XmlElement(name = "Region", required = true)
    protected String region;
    @XmlElement(name = "Province", required = true)
    protected String province;
    @XmlElement(name = "Town", required = true)
    protected String town;
    @XmlElement(name = "Zip", required = true)
    protected String zip;
    // Primitive flags: when the element is absent, flagActiveOnly and flagHQOnly read as false.
    @XmlElement(name = "FlagActiveOnly")
    protected boolean flagActiveOnly;
    @XmlElement(name = "FlagHQOnly")
    protected boolean flagHQOnly;
    // nillable allows xsi:nil="true". A nil element and a missing one both leave this field null.
    // Because it is typed as Object, any value present arrives as an unmapped type, so callers
    // must inspect it before treating it as a number.
    @XmlElement(name = "MaximumHits", required = true, nillable = true)
    protected Object maximumHits;
    @XmlElement(name = "CustomerReferenceText", required = true)
    protected String customerReferenceText;

    /**
     * Recupera il valore della proprietÓ companyName.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * Imposta il valore della proprietÓ companyName.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompanyName(String value) {
        this.companyName = value;
    }

    /**
     * Recupera il valore della proprietÓ taxCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaxCode() {
        return taxCode;
    }

    /**
     * Imposta il valore della proprietÓ taxCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaxCode(String value) {
        this.taxCode = value;
    }

    /**
     * Recupera il valore della proprietÓ vatCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVATCode() {
        return vatCode;
    }

    /**
     * Imposta il valore della proprietÓ vatCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVATCode(String value) {
        this.vatCode = value;
    }

    /**
     * Recupera il valore della proprietÓ taxOrVATCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTAXOrVATCode() {
        return taxOrVATCode;
    }

    /**
     * Imposta il valore della proprietÓ taxOrVATCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTAXOrVATCode(String value) {
        this.taxOrVATCode = value;
    }

    /**
     * Recupera il valore della proprietÓ reaNumber.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getREANumber() {
        return reaNumber;
    }

    /**
     * Imposta il valore della proprietÓ reaNumber.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setREANumber(String value) {
        this.reaNumber = value;
    }

    /**
     * Recupera il valore della proprietÓ cciaaProvinceCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCCIAAProvinceCode() {
        return cciaaProvinceCode;
    }

    /**
     * Imposta il valore della proprietÓ cciaaProvinceCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCCIAAProvinceCode(String value) {
        this.cciaaProvinceCode = value;
    }

    /**
     * Recupera il valore della proprietÓ crifNumber.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCrifNumber() {
        return crifNumber;
    }

    /**
     * Imposta il valore della proprietÓ crifNumber.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCrifNumber(String value) {
        this.crifNumber = value;
    }

    /**
     * Recupera il valore della proprietÓ dunsNumber.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDUNSNumber() {
        return dunsNumber;
    }

    /**
     * Imposta il valore della proprietÓ dunsNumber.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDUNSNumber(String value) {
        this.dunsNumber = value;
    }

    /**
     * Recupera il valore della proprietÓ legalForm.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLegalForm() {
        return legalForm;
    }

    /**
     * Imposta il valore della proprietÓ legalForm.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLegalForm(String value) {
        this.legalForm = value;
    }

    /**
     * Recupera il valore della proprietÓ address.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddress() {
        return address;
    }

    /**
     * Imposta il valore della proprietÓ address.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Recupera il valore della proprietÓ region.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegion() {
        return region;
    }

    /**
     * Imposta il valore della proprietÓ region.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegion(String value) {
        this.region = value;
    }

    /**
     * Recupera il valore della proprietÓ province.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProvince() {
        return province;
    }

    /**
     * Imposta il valore della proprietÓ province.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProvince(String value) {
        this.province = value;
    }

    /**
     * Recupera il valore della proprietÓ town.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTown() {
        return town;
    }

    /**
     * Imposta il valore della proprietÓ town.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTown(String value) {
        this.town = value;
    }

    /**
     * Recupera il valore della proprietÓ zip.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getZip() {
        return zip;
    }

    /**
     * Imposta il valore della proprietÓ zip.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setZip(String value) {
        this.zip = value;
    }

    /**
     * Recupera il valore della proprietÓ flagActiveOnly.
     * 
     */
    public boolean isFlagActiveOnly() {
        return flagActiveOnly;
    }

    /**
     * Imposta il valore della proprietÓ flagActiveOnly.
     * 
     */
    public void setFlagActiveOnly(boolean value) {
        this.flagActiveOnly = value;
    }

    /**
     * Recupera il valore della proprietÓ flagHQOnly.
     * 
     */
    public boolean isFlagHQOnly() {
        return flagHQOnly;
    }

    /**
     * Imposta il valore della proprietÓ flagHQOnly.
     * 
     */
    public void setFlagHQOnly(boolean value) {
        this.flagHQOnly = value;
    }

    /**
     * Recupera il valore della proprietÓ maximumHits.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getMaximumHits() {
        return maximumHits;
    }

    /**
     * Imposta il valore della proprietÓ maximumHits.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setMaximumHits(Object value) {
        this.maximumHits = value;
    }

    /**
     * Recupera il valore della proprietÓ customerReferenceText.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerReferenceText() {
        return customerReferenceText;
    }

    /**
     * Imposta il valore della proprietÓ customerReferenceText.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerReferenceText(String value) {
        this.customerReferenceText = value;
    }

}
