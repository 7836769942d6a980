/*
 * JAXB binding for T_ASERVICELIST, which holds the repeated SERVICE elements as a list of
 * TSERVICE.
 */
package it.wki.external.mef.sihot;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_ASERVICELIST", propOrder = {
    "service"
})
public class TASERVICELIST {

    @XmlElement(name = "SERVICE")
    protected List<TSERVICE> service;

    // Lazy creation means a document with no SERVICE elements still gives an empty list; with no
    // setter, entries are added to the returned list itself.
    public List<TSERVICE> getSERVICE() {
        if (service == null) {
            service = new ArrayList<TSERVICE>();
        }
        return this.service;
    }

}
