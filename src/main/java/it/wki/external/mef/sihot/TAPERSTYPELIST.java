/*
 * JAXB binding for T_A-PERS-TYPE-LIST: each repeated A-PERS-TYPE element becomes one TAPERSTYPE in
 * the list.
 */
package it.wki.external.mef.sihot;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_A-PERS-TYPE-LIST", propOrder = {
    "aperstype"
})
public class TAPERSTYPELIST {

    @XmlElement(name = "A-PERS-TYPE")
    protected List<TAPERSTYPE> aperstype;

    // Never returns null: it creates the list on first use and returns the live list, which
    // callers change directly.
    public List<TAPERSTYPE> getAPERSTYPE() {
        if (aperstype == null) {
            aperstype = new ArrayList<TAPERSTYPE>();
        }
        return this.aperstype;
    }

}
