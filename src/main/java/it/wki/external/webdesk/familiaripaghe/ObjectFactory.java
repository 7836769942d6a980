package it.wki.external.webdesk.familiaripaghe;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element
 * interface generated in the it.wki.external.webdesk.familiaripaghe package.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public EmployeeHouseholdList createEmployeeHouseholdList() {
        return new EmployeeHouseholdList();
    }

    public EmployeeHouseholdType createEmployeeHouseholdType() {
        return new EmployeeHouseholdType();
    }

    public FamilyMemberType createFamilyMemberType() {
        return new FamilyMemberType();
    }

}
