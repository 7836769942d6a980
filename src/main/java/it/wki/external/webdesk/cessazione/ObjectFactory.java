package it.wki.external.webdesk.cessazione;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element
 * interface generated in the it.wki.external.webdesk.cessazione package.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public EmployeeTerminationType createEmployeeTerminationType() {
        return new EmployeeTerminationType();
    }

    public EmployeeTerminationType.Employee createEmployeeTerminationTypeEmployee() {
        return new EmployeeTerminationType.Employee();
    }

    public EmployeesTermination createEmployeesTermination() {
        return new EmployeesTermination();
    }

}
