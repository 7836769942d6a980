/*
 * Root element EmployeesTermination, holding any number of employer termination blocks, each an
 * EmployeeTerminationType.
 */
package it.wki.external.webdesk.cessazione;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "employeeTermination"
})
@XmlRootElement(name = "EmployeesTermination")
public class EmployeesTermination {

    @XmlElement(name = "employeeTermination")
    protected List<EmployeeTerminationType> employeeTermination;

    // Builds the list on first call, so it is never null; callers add blocks to the returned list,
    // as no setter exists.
    public List<EmployeeTerminationType> getEmployeeTermination() {
        if (employeeTermination == null) {
            employeeTermination = new ArrayList<EmployeeTerminationType>();
        }
        return this.employeeTermination;
    }

}
