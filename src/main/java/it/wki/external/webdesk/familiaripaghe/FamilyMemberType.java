/*
 * Binds one familyMember element of an EmployeeHouseholdType: four text elements and a decimal
 * dependentPercent. JAXB reads and writes all five through the fields.
 */
package it.wki.external.webdesk.familiaripaghe;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Sets the output order of the five elements. All bound fields must be listed, or the JAXB context
 * cannot be built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FamilyMemberType", propOrder = {
    "taxCode",
    "surname",
    "name",
    "relationship",
    "dependentPercent"
})
public class FamilyMemberType {

    @XmlElement(name = "taxCode")
    protected String taxCode;
    @XmlElement(name = "surname")
    protected String surname;
    @XmlElement(name = "name")
    protected String name;
    @XmlElement(name = "relationship")
    protected String relationship;
    // BigDecimal keeps the exact decimal text including its scale. For example, 50.00 is read with
    // scale 2 and written back as 50.00, with none of the binary rounding a double would bring. A
    // null value is not written.
    @XmlElement(name = "dependentPercent")
    protected BigDecimal dependentPercent;

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String value) {
        this.taxCode = value;
    }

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

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String value) {
        this.relationship = value;
    }

    public BigDecimal getDependentPercent() {
        return dependentPercent;
    }

    public void setDependentPercent(BigDecimal value) {
        this.dependentPercent = value;
    }

}
