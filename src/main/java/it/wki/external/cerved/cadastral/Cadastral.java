/*
 * Root of the cadastral answer: one personal-information block followed by any number of building
 * and land records, each list built on demand by its getter so callers never receive null from
 * getBuilding or getLand.
 */
package it.wki.external.cerved.cadastral;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Among these classes only this one carries XmlRootElement, so it is the type a JAXBContext can
 * unmarshal from, or marshal to, a whole document whose root is Cadastral; the empty type name
 * makes its schema type anonymous.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "personalInformation",
    "building",
    "land"
})
@XmlRootElement(name = "Cadastral")
public class Cadastral {

    @XmlElement(name = "personalInformation")
    protected PersonalInformationType personalInformation;
    @XmlElement(name = "building")
    protected List<BuildingType> building;
    @XmlElement(name = "land")
    protected List<LandType> land;

    public PersonalInformationType getPersonalInformation() {
        return personalInformation;
    }

    public void setPersonalInformation(PersonalInformationType value) {
        this.personalInformation = value;
    }

    public List<BuildingType> getBuilding() {
        if (building == null) {
            building = new ArrayList<BuildingType>();
        }
        return this.building;
    }

    public List<LandType> getLand() {
        if (land == null) {
            land = new ArrayList<LandType>();
        }
        return this.land;
    }

}
