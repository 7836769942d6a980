/*
 * JAXB binding for a physical person's personal data inside a cadastral reserve request: surname,
 * name, sex, birth place and its codes, birth date, and tax code with its type. Field access means
 * JAXB reads and writes the fields directly, so the getters and setters exist only for Java
 * callers.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty propOrder lets the child elements appear in any order. Each one is optional and stays
 * null when it is absent from the input.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CadastralReservePPType", propOrder = {})
public class CadastralReservePPType {

    @XmlElement(name = "surname")
    protected String surname;
    @XmlElement(name = "name")
    protected String name;
    @XmlElement(name = "sex")
    protected SexType sex;
    @XmlElement(name = "birth-place")
    protected String birthPlace;
    @XmlElement(name = "birth-place-code")
    protected String birthPlaceCode;
    @XmlElement(name = "birth-district-code")
    protected String birthDistrictCode;
    // The birth date is kept as raw text, with no date parsing or format check at binding time.
    @XmlElement(name = "birth-date")
    protected String birthDate;
    @XmlElement(name = "tax-code")
    protected String taxCode;
    // Kept as free text beside the tax code; nothing here relates the two values.
    @XmlElement(name = "tax-code-type")
    protected String taxCodeType;

    public String getSurname() {
        return surname;
    }

    public void setSurname(String value) {
        this.surname = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public SexType getSex() {
        return sex;
    }

    public void setSex(SexType value) {
        this.sex = value;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String value) {
        this.birthPlace = value;
    }

    public String getBirthPlaceCode() {
        return birthPlaceCode;
    }

    public void setBirthPlaceCode(String value) {
        this.birthPlaceCode = value;
    }

    public String getBirthDistrictCode() {
        return birthDistrictCode;
    }

    public void setBirthDistrictCode(String value) {
        this.birthDistrictCode = value;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String value) {
        this.birthDate = value;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String value) {
        this.taxCode = value;
    }

    public String getTaxCodeType() {
        return taxCodeType;
    }

    public void setTaxCodeType(String value) {
        this.taxCodeType = value;
    }
}
