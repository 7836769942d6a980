package it.wki.external.webdesk.genyainvoice;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element
 * interface generated in the it.wki.external.webdesk.genyainvoice package.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public CompanyExtraInfoType createCompanyExtraInfoType() {
        return new CompanyExtraInfoType();
    }

    public CompanyList createCompanyList() {
        return new CompanyList();
    }

}
