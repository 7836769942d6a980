/*
 * Root of the EmployeeHouseholdList document. It holds repeated employeeHousehold entries, each an
 * EmployeeHouseholdType with its own familyMember list, plus two optional Boolean flags. JAXB
 * binds all of them through the fields.
 */
package it.wki.external.webdesk.familiaripaghe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "employeeHousehold",
    "isActiveEmployees",
    "undoChanges"
})
@XmlRootElement(name = "EmployeeHouseholdList")
public class EmployeeHouseholdList {

    @XmlElement(name = "employeeHousehold")
    protected List<EmployeeHouseholdType> employeeHousehold;
    @XmlElement(name = "isActiveEmployees")
    protected Boolean isActiveEmployees;
    @XmlElement(name = "undoChanges")
    protected Boolean undoChanges;

    // Lazy, live list. After unmarshalling it holds the entries in document order. There is no
    // setter, so callers add entries to it directly.
    public List<EmployeeHouseholdType> getEmployeeHousehold() {
        if (employeeHousehold == null) {
            employeeHousehold = new ArrayList<EmployeeHouseholdType>();
        }
        return this.employeeHousehold;
    }

    public Boolean isIsActiveEmployees() {
        return isActiveEmployees;
    }

    public void setIsActiveEmployees(Boolean value) {
        this.isActiveEmployees = value;
    }

    public Boolean isUndoChanges() {
        return undoChanges;
    }

    public void setUndoChanges(Boolean value) {
        this.undoChanges = value;
    }

}
