/*
 * Wraps a list of registry entries under the RegistryEmployees root element, with two optional
 * flags; callers fill the list through its getter and set the flags before marshalling.
 */
package it.wki.external.webdesk.anagraficadipendente;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "registryEmployee",
    "isActiveEmployees",
    "undoChanges"
})
@XmlRootElement(name = "RegistryEmployees")
public class RegistryEmployees {

    @XmlElement(name = "registryEmployee")
    protected List<RegistryEmployeeType> registryEmployee;
    // Boolean wrappers let a flag stay null, in which case its element is left out of the XML.
    @XmlElement(name = "isActiveEmployees")
    protected Boolean isActiveEmployees;
    @XmlElement(name = "undoChanges")
    protected Boolean undoChanges;

    // Creates the list on first call and returns the field itself, so it never returns null and
    // items added to it are marshalled; no setter exists.
    public List<RegistryEmployeeType> getRegistryEmployee() {
        if (registryEmployee == null) {
            registryEmployee = new ArrayList<RegistryEmployeeType>();
        }
        return this.registryEmployee;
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
