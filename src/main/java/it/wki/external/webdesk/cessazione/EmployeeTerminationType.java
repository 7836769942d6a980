/*
 * Describes one employer's termination block: a list of nested Employee entries plus the employer
 * code, bound by field access in propOrder order. Each Employee carries its identifying codes, a
 * re-enable flag and the termination date as text. Callers add entries through getEmployee and set
 * the code before marshalling.
 */
package it.wki.external.webdesk.cessazione;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmployeeTerminationType", propOrder = {
    "employee",
    "employeerMnemonicCode"
})
public class EmployeeTerminationType {

    @XmlElement(name = "employee")
    protected List<EmployeeTerminationType.Employee> employee;
    // The element name is spelled employeerMnemonicCode in the XML and in the accessors, so a
    // rename must keep the annotation name.
    @XmlElement(name = "employeerMnemonicCode")
    protected String employeerMnemonicCode;

    // Lazily creates the list so the result is never null; additions to it go straight into the
    // marshalled content.
    public List<EmployeeTerminationType.Employee> getEmployee() {
        if (employee == null) {
            employee = new ArrayList<EmployeeTerminationType.Employee>();
        }
        return this.employee;
    }

    public String getEmployeerMnemonicCode() {
        return employeerMnemonicCode;
    }

    public void setEmployeerMnemonicCode(String value) {
        this.employeerMnemonicCode = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "employeeCode",
        "taxCode",
        "enableAgain",
        "terminationDate"
    })
    public static class Employee {

        @XmlElement(name = "employeeCode")
        protected String employeeCode;
        @XmlElement(name = "taxCode")
        protected String taxCode;
        // Null leaves the element out, and unboxing a null from isEnableAgain into boolean throws
        // NullPointerException.
        @XmlElement(name = "enableAgain")
        protected Boolean enableAgain;
        // A plain String, so the date text is written exactly as set, with no format check.
        @XmlElement(name = "terminationDate")
        protected String terminationDate;

        public String getEmployeeCode() {
            return employeeCode;
        }

        public void setEmployeeCode(String value) {
            this.employeeCode = value;
        }

        public String getTaxCode() {
            return taxCode;
        }

        public void setTaxCode(String value) {
            this.taxCode = value;
        }

        public Boolean isEnableAgain() {
            return enableAgain;
        }

        public void setEnableAgain(Boolean value) {
            this.enableAgain = value;
        }

        public String getTerminationDate() {
            return terminationDate;
        }

        public void setTerminationDate(String value) {
            this.terminationDate = value;
        }

    }

}
