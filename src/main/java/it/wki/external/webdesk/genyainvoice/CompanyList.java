/*
 * Root of the CompanyList document: a container of repeated company elements, each a
 * CompanyExtraInfoType.
 */
package it.wki.external.webdesk.genyainvoice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "company"
})
@XmlRootElement(name = "CompanyList")
public class CompanyList {

    @XmlElement(name = "company")
    protected List<CompanyExtraInfoType> company;

    // Lazy, live list with no setter; callers add companies through it before marshalling.
    public List<CompanyExtraInfoType> getCompany() {
        if (company == null) {
            company = new ArrayList<CompanyExtraInfoType>();
        }
        return this.company;
    }

}
