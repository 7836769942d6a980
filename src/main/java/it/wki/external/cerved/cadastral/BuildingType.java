/*
 * Holds one building record of the cadastral answer as a JAXB-bound bean: the unmarshaller fills
 * each field straight from the child element of the same name, and the marshaller writes the
 * fields back in the propOrder sequence. All values except the owner list and the
 * multiple-building flag are kept as text, so surfaces, annuities, classes and codes reach callers
 * unparsed and unchecked. Owners arrive as a repeated element and are held in a list that its
 * getter creates on demand.
 */
package it.wki.external.cerved.cadastral;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB read and write the fields directly, bypassing the accessors below. The
 * propOrder list fixes the order of child elements when marshalling, and every bound field must
 * appear in it: a new field added without its name here makes building the JAXBContext fail with
 * an annotation error.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BuildingType", propOrder = {
    "information",
    "multipleBuilding",
    "squareMetres",
    "owner",
    "address",
    "annuity",
    "category",
    "mapNumber",
    "sheet",
    "subsection",
    "floor",
    "iciTaxBase",
    "rooms",
    "unitClass",
    "municipalityCode",
    "provinceCode",
    "provinceName"
})
public class BuildingType {

    @XmlElement(name = "information")
    protected String information;
    // A primitive boolean, so a document without this element leaves it false, while the text
    // "true" or "1" sets it true.
    @XmlElement(name = "multipleBuilding")
    protected boolean multipleBuilding;
    @XmlElement(name = "squareMetres")
    protected String squareMetres;
    // Each owner element is appended here in document order. There is no setter, so callers change
    // the owners only through the list that getOwner returns.
    @XmlElement(name = "owner")
    protected List<OwnerType> owner;
    @XmlElement(name = "address")
    protected String address;
    @XmlElement(name = "annuity")
    protected String annuity;
    @XmlElement(name = "category")
    protected String category;
    @XmlElement(name = "mapNumber")
    protected String mapNumber;
    @XmlElement(name = "sheet")
    protected String sheet;
    @XmlElement(name = "subsection")
    protected String subsection;
    @XmlElement(name = "floor")
    protected String floor;
    @XmlElement(name = "iciTaxBase")
    protected String iciTaxBase;
    @XmlElement(name = "rooms")
    protected String rooms;
    @XmlElement(name = "unitClass")
    protected String unitClass;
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

    public boolean isMultipleBuilding() {
        return multipleBuilding;
    }

    public void setMultipleBuilding(boolean value) {
        this.multipleBuilding = value;
    }

    public String getSquareMetres() {
        return squareMetres;
    }

    public void setSquareMetres(String value) {
        this.squareMetres = value;
    }

    // Never returns null: if the field is still null, the first call stores a new empty list and
    // returns it, and later calls return that same list, so owners added to it become part of the
    // object and are written on marshalling.
    public List<OwnerType> getOwner() {
        if (owner == null) {
            owner = new ArrayList<OwnerType>();
        }
        return this.owner;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        this.address = value;
    }

    public String getAnnuity() {
        return annuity;
    }

    public void setAnnuity(String value) {
        this.annuity = value;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String value) {
        this.category = value;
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

    public String getFloor() {
        return floor;
    }

    public void setFloor(String value) {
        this.floor = value;
    }

    public String getIciTaxBase() {
        return iciTaxBase;
    }

    public void setIciTaxBase(String value) {
        this.iciTaxBase = value;
    }

    public String getRooms() {
        return rooms;
    }

    public void setRooms(String value) {
        this.rooms = value;
    }

    public String getUnitClass() {
        return unitClass;
    }

    public void setUnitClass(String value) {
        this.unitClass = value;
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
