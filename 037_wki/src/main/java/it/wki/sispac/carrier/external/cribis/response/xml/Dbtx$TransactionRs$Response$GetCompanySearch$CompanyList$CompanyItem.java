package it.wki.sispac.carrier.external.cribis.response.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "position",
        "ranking",
        "companyName",
        "crifNumber",
        "dunsNumber",
        "activityDescription",
        "address",
        "town",
        "village",
        "zipcode",
        "provinceCode",
        "atecoCode",
        "atecoDescription",
        "provinceDescription",
        "region",
        "taXcode",
        "vatCode",
        "cciaa",
        "rea",
        "legalFormCode",
        "legalFormDescription",
        "unitTypeCode",
        "unitTypeDescription",
        "companyStatusCode",
        "companyStatusDescription",
        "activityStatusCode",
        "activityStatusCodeDescription",
        "flagOutOfBusiness",
        "flagNewsAvailable",
        "flagPaymentInfoAvailable",
        "lastBalanceDate",
        "flagBelongToAGroup",
        "tradeStyle",
        "flagPa"
})
public class Dbtx$TransactionRs$Response$GetCompanySearch$CompanyList$CompanyItem {

    // Position and Ranking are plain text, not numbers, so sorting them as strings puts "10"
    // before "2". Parse them to numbers before comparing.
    @XmlElement(name = "Position", required = true)
    protected String position;
    @XmlElement(name = "Ranking", required = true)
    protected String ranking;
    @XmlElement(name = "CompanyName", required = true)
    protected String companyName;
    @XmlElement(name = "CrifNumber", required = true)
    protected String crifNumber;
    @XmlElement(name = "DunsNumber", required = true)
    protected String dunsNumber;
    @XmlElement(name = "ActivityDescription", required = true)
    protected String activityDescription;
    @XmlElement(name = "Address", required = true)
    protected String address;
    @XmlElement(name = "Town", required = true)
    protected String town;
    @XmlElement(name = "Village", required = true)
    protected String village;
    @XmlElement(name = "Zipcode", required = true)
    protected String zipcode;
    @XmlElement(name = "ProvinceCode", required = true)
    protected String provinceCode;
    @XmlElement(name = "AtecoCode", required = true)
    protected String atecoCode;
    @XmlElement(name = "AtecoDescription", required = true)
    protected String atecoDescription;
    @XmlElement(name = "ProvinceDescription", required = true)
    protected String provinceDescription;
    @XmlElement(name = "Region", required = true)
    protected String region;
    // The field is named taXcode, and its accessors are getTAXcode and setTAXcode. The propOrder
    // entry must use this exact spelling or JAXB fails when it builds the context.
    @XmlElement(name = "TAXcode", required = true)
    protected String taXcode;
    @XmlElement(name = "VATCode", required = true)
    protected String vatCode;
    @XmlElement(name = "CCIAA", required = true)
    protected String cciaa;
    @XmlElement(name = "REA", required = true)
    protected String rea;
    @XmlElement(name = "LegalFormCode", required = true)
    protected String legalFormCode;
    @XmlElement(name = "LegalFormDescription", required = true)
    protected String legalFormDescription;
    @XmlElement(name = "UnitTypeCode", required = true)
    protected String unitTypeCode;
    @XmlElement(name = "UnitTypeDescription", required = true)
    protected String unitTypeDescription;
    @XmlElement(name = "CompanyStatusCode", required = true)
    protected String companyStatusCode;
    @XmlElement(name = "CompanyStatusDescription", required = true)
    protected String companyStatusDescription;
    @XmlElement(name = "ActivityStatusCode", required = true)
    protected String activityStatusCode;
    @XmlElement(name = "ActivityStatusCodeDescription", required = true)
    protected String activityStatusCodeDescription;
    // Primitive boolean: an absent FlagOutOfBusiness element reads as false, the same as an
    // explicit false. The other Flag fields behave the same way.
    @XmlElement(name = "FlagOutOfBusiness")
    protected boolean flagOutOfBusiness;
    @XmlElement(name = "FlagNewsAvailable")
    protected boolean flagNewsAvailable;
    @XmlElement(name = "FlagPaymentInfoAvailable")
    protected boolean flagPaymentInfoAvailable;
    // Mapped as xs:dateTime. The XMLGregorianCalendar keeps whatever timezone the text carries and
    // has no timezone when none is given. The field is null if the element is absent.
    @XmlElement(name = "LastBalanceDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastBalanceDate;
    @XmlElement(name = "FlagBelongToAGroup")
    protected boolean flagBelongToAGroup;
    // Typed as Object because the schema gives no content type. On unmarshalling, JAXB may fill it
    // with a DOM Element or another unmapped value, so callers must check its runtime type before
    // use.
    @XmlElement(name = "TradeStyle", required = true)
    protected Object tradeStyle;
    // Unsigned byte stored in a short to cover 0 to 255. Unlike the other flags it is numeric, and
    // an absent element reads as 0.
    @XmlElement(name = "FlagPa")
    @XmlSchemaType(name = "unsignedByte")
    protected short flagPa;

    /**
     * Recupera il valore della proprietÓ position.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPosition() {
        return position;
    }

    /**
     * Imposta il valore della proprietÓ position.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPosition(String value) {
        this.position = value;
    }

    /**
     * Recupera il valore della proprietÓ ranking.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRanking() {
        return ranking;
    }

    /**
     * Imposta il valore della proprietÓ ranking.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRanking(String value) {
        this.ranking = value;
    }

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
    public String getDunsNumber() {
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
    public void setDunsNumber(String value) {
        this.dunsNumber = value;
    }

    /**
     * Recupera il valore della proprietÓ activityDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActivityDescription() {
        return activityDescription;
    }

    /**
     * Imposta il valore della proprietÓ activityDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActivityDescription(String value) {
        this.activityDescription = value;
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
     * Recupera il valore della proprietÓ village.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVillage() {
        return village;
    }

    /**
     * Imposta il valore della proprietÓ village.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVillage(String value) {
        this.village = value;
    }

    /**
     * Recupera il valore della proprietÓ zipcode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getZipcode() {
        return zipcode;
    }

    /**
     * Imposta il valore della proprietÓ zipcode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setZipcode(String value) {
        this.zipcode = value;
    }

    /**
     * Recupera il valore della proprietÓ provinceCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProvinceCode() {
        return provinceCode;
    }

    /**
     * Imposta il valore della proprietÓ provinceCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProvinceCode(String value) {
        this.provinceCode = value;
    }

    /**
     * Recupera il valore della proprietÓ atecoCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtecoCode() {
        return atecoCode;
    }

    /**
     * Imposta il valore della proprietÓ atecoCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtecoCode(String value) {
        this.atecoCode = value;
    }

    /**
     * Recupera il valore della proprietÓ atecoDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtecoDescription() {
        return atecoDescription;
    }

    /**
     * Imposta il valore della proprietÓ atecoDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtecoDescription(String value) {
        this.atecoDescription = value;
    }

    /**
     * Recupera il valore della proprietÓ provinceDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProvinceDescription() {
        return provinceDescription;
    }

    /**
     * Imposta il valore della proprietÓ provinceDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProvinceDescription(String value) {
        this.provinceDescription = value;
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
     * Recupera il valore della proprietÓ taXcode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTAXcode() {
        return taXcode;
    }

    /**
     * Imposta il valore della proprietÓ taXcode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTAXcode(String value) {
        this.taXcode = value;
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
     * Recupera il valore della proprietÓ cciaa.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCCIAA() {
        return cciaa;
    }

    /**
     * Imposta il valore della proprietÓ cciaa.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCCIAA(String value) {
        this.cciaa = value;
    }

    /**
     * Recupera il valore della proprietÓ rea.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getREA() {
        return rea;
    }

    /**
     * Imposta il valore della proprietÓ rea.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setREA(String value) {
        this.rea = value;
    }

    /**
     * Recupera il valore della proprietÓ legalFormCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLegalFormCode() {
        return legalFormCode;
    }

    /**
     * Imposta il valore della proprietÓ legalFormCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLegalFormCode(String value) {
        this.legalFormCode = value;
    }

    /**
     * Recupera il valore della proprietÓ legalFormDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLegalFormDescription() {
        return legalFormDescription;
    }

    /**
     * Imposta il valore della proprietÓ legalFormDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLegalFormDescription(String value) {
        this.legalFormDescription = value;
    }

    /**
     * Recupera il valore della proprietÓ unitTypeCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitTypeCode() {
        return unitTypeCode;
    }

    /**
     * Imposta il valore della proprietÓ unitTypeCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitTypeCode(String value) {
        this.unitTypeCode = value;
    }

    /**
     * Recupera il valore della proprietÓ unitTypeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitTypeDescription() {
        return unitTypeDescription;
    }

    /**
     * Imposta il valore della proprietÓ unitTypeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitTypeDescription(String value) {
        this.unitTypeDescription = value;
    }

    /**
     * Recupera il valore della proprietÓ companyStatusCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompanyStatusCode() {
        return companyStatusCode;
    }

    /**
     * Imposta il valore della proprietÓ companyStatusCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompanyStatusCode(String value) {
        this.companyStatusCode = value;
    }

    /**
     * Recupera il valore della proprietÓ companyStatusDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompanyStatusDescription() {
        return companyStatusDescription;
    }

    /**
     * Imposta il valore della proprietÓ companyStatusDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompanyStatusDescription(String value) {
        this.companyStatusDescription = value;
    }

    /**
     * Recupera il valore della proprietÓ activityStatusCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActivityStatusCode() {
        return activityStatusCode;
    }

    /**
     * Imposta il valore della proprietÓ activityStatusCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActivityStatusCode(String value) {
        this.activityStatusCode = value;
    }

    /**
     * Recupera il valore della proprietÓ activityStatusCodeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActivityStatusCodeDescription() {
        return activityStatusCodeDescription;
    }

    /**
     * Imposta il valore della proprietÓ activityStatusCodeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActivityStatusCodeDescription(String value) {
        this.activityStatusCodeDescription = value;
    }

    /**
     * Recupera il valore della proprietÓ flagOutOfBusiness.
     * 
     */
    public boolean isFlagOutOfBusiness() {
        return flagOutOfBusiness;
    }

    /**
     * Imposta il valore della proprietÓ flagOutOfBusiness.
     * 
     */
    public void setFlagOutOfBusiness(boolean value) {
        this.flagOutOfBusiness = value;
    }

    /**
     * Recupera il valore della proprietÓ flagNewsAvailable.
     * 
     */
    public boolean isFlagNewsAvailable() {
        return flagNewsAvailable;
    }

    /**
     * Imposta il valore della proprietÓ flagNewsAvailable.
     * 
     */
    public void setFlagNewsAvailable(boolean value) {
        this.flagNewsAvailable = value;
    }

    /**
     * Recupera il valore della proprietÓ flagPaymentInfoAvailable.
     * 
     */
    public boolean isFlagPaymentInfoAvailable() {
        return flagPaymentInfoAvailable;
    }

    /**
     * Imposta il valore della proprietÓ flagPaymentInfoAvailable.
     * 
     */
    public void setFlagPaymentInfoAvailable(boolean value) {
        this.flagPaymentInfoAvailable = value;
    }

    /**
     * Recupera il valore della proprietÓ lastBalanceDate.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getLastBalanceDate() {
        return lastBalanceDate;
    }

    /**
     * Imposta il valore della proprietÓ lastBalanceDate.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setLastBalanceDate(XMLGregorianCalendar value) {
        this.lastBalanceDate = value;
    }

    /**
     * Recupera il valore della proprietÓ flagBelongToAGroup.
     * 
     */
    public boolean isFlagBelongToAGroup() {
        return flagBelongToAGroup;
    }

    /**
     * Imposta il valore della proprietÓ flagBelongToAGroup.
     * 
     */
    public void setFlagBelongToAGroup(boolean value) {
        this.flagBelongToAGroup = value;
    }

    /**
     * Recupera il valore della proprietÓ tradeStyle.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getTradeStyle() {
        return tradeStyle;
    }

    /**
     * Imposta il valore della proprietÓ tradeStyle.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setTradeStyle(Object value) {
        this.tradeStyle = value;
    }

    /**
     * Recupera il valore della proprietÓ flagPa.
     * 
     */
    public short getFlagPa() {
        return flagPa;
    }

    /**
     * Imposta il valore della proprietÓ flagPa.
     * 
     */
    public void setFlagPa(short value) {
        this.flagPa = value;
    }

}
