/*
 * List of GUID strings in the serialization Arrays namespace, the form CustomerModules.setModules
 * takes.
 */
package it.wki.sispac.carrier.external.webdesk.wscustomersservice02;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfguid complex type: a list of guid items.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfguid", namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", propOrder = {
    "guid"
})
public class ArrayOfguid {

    @XmlElement(name = "guid", namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays")
    protected List<String> guid;

    // Never returns null; callers add identifiers to this live list, and no format check is made
    // here, so a malformed string goes to the service as is.
    public List<String> getGuid() {
        if (guid == null) {
            guid = new ArrayList<String>();
        }
        return this.guid;
    }
}
