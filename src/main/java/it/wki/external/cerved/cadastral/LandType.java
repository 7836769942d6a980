/*
 * Holds one land-parcel record as a JAXB bean: child elements map by name onto the fields, and
 * marshalling writes them in the propOrder sequence. Annuities, surfaces, classes and codes all
 * stay strings, so no numeric parsing or validation happens here. Owners are a repeated element
 * kept in a list created lazily by its getter, and the multiple-land flag is the only scalar that
 * is not a string.
 */
package it.wki.external.cerved.cadastral;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access JAXB reads and writes the fields themselves and ignores the accessors. Every
 * field must also be named in propOrder, in the order the elements are to be written; a field left
 * out of the list makes building the JAXBContext fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LandType", propOrder = {
    "information",
    "multipleLand",
    "owner",
    "formLandAnnuity",
    "agrarianAnnuity",
    "mapNumber",
    "sheet",
    "subsection",
    "hectareAreCentiare",
    "realEstimateUnitClass",
    "realEstimateUnitQuality",
    "squareMetres",
    "municipalityName",
    "municipalityCode",
    "provinceCode",
    "provinceName"
})
public class LandType {

    @XmlElement(name = "information")
    protected String information;
    // Primitive, so an absent element leaves it false; the text "true" or "1" in the document
    // gives true.
    @XmlElement(name = "multipleLand")
    protected boolean multipleLand;
    // Filled from each owner element in turn. No setter exists, so the list returned by getOwner
    // is the only way to change it.
    @XmlElement(name = "owner")
    protected List<OwnerType> owner;
    @XmlElement(name = "formLandAnnuity")
    protected String formLandAnnuity;
    @XmlElement(name = "agrarianAnnuity")
    protected String agrarianAnnuity;
    @XmlElement(name = "mapNumber")
    protected String mapNumber;
    @XmlElement(name = "sheet")
    protected String sheet;
    @XmlElement(name = "subsection")
    protected String subsection;
    @XmlElement(name = "hectareAreCentiare")
    protected String hectareAreCentiare;
    @XmlElement(name = "realEstimateUnitClass")
    protected String realEstimateUnitClass;
    @XmlElement(name = "realEstimateUnitQuality")
    protected String realEstimateUnitQuality;
    @XmlElement(name = "squareMetres")
    protected String squareMetres;
    // Unlike the building record, a land record carries the municipality name next to its code.
    @XmlElement(name = "municipalityName")
    protected String municipalityName;
    @XmlElement(name = "municipalityCode")
    protected String municipalityCode;
    @XmlElement(name = "provinceCode")
    protected String provinceCode;
    @XmlElement(name = "provinceName")
    protected String provinceName;

    public String getInformation() {
        return information;
    }

    public void setInformation(String value) {
        this.information = value;
    }

    public boolean isMultipleLand() {
        return multipleLand;
    }

    public void setMultipleLand(boolean value) {
        this.multipleLand = value;
    }

    // Returns the same list on every call, creating it empty the first time the field is null; an
    // owner added to it is therefore kept in the object and written on marshalling.
    public List<OwnerType> getOwner() {
        if (owner == null) {
            owner = new ArrayList<OwnerType>();
        }
        return this.owner;
    }

    public String getFormLandAnnuity() {
        return formLandAnnuity;
    }

    public void setFormLandAnnuity(String value) {
        this.formLandAnnuity = value;
    }

    public String getAgrarianAnnuity() {
        return agrarianAnnuity;
    }

    public void setAgrarianAnnuity(String value) {
        this.agrarianAnnuity = value;
    }

    public String getMapNumber() {
        return mapNumber;
    }

    public void setMapNumber(String value) {
        this.mapNumber = value;
    }

    public String getSheet() {
        return sheet;
    }

    public void setSheet(String value) {
        this.sheet = value;
    }

    public String getSubsection() {
        return subsection;
    }

    public void setSubsection(String value) {
        this.subsection = value;
    }

    public String getHectareAreCentiare() {
        return hectareAreCentiare;
    }

    public void setHectareAreCentiare(String value) {
        this.hectareAreCentiare = value;
    }

    public String getRealEstimateUnitClass() {
        return realEstimateUnitClass;
    }

    public void setRealEstimateUnitClass(String value) {
        this.realEstimateUnitClass = value;
    }

    public String getRealEstimateUnitQuality() {
        return realEstimateUnitQuality;
    }

    public void setRealEstimateUnitQuality(String value) {
        this.realEstimateUnitQuality = value;
    }

    public String getSquareMetres() {
        return squareMetres;
    }

    public void setSquareMetres(String value) {
        this.squareMetres = value;
    }

    public String getMunicipalityName() {
        return municipalityName;
    }

    public void setMunicipalityName(String value) {
        this.municipalityName = value;
    }

    public String getMunicipalityCode() {
        return municipalityCode;
    }

    public void setMunicipalityCode(String value) {
        this.municipalityCode = value;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String value) {
        this.provinceCode = value;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String value) {
        this.provinceName = value;
    }

}
