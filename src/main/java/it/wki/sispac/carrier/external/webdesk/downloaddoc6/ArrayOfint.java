package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfint complex type: a list of int items. This client's own copy, since
 * the JAXB context of the download service cannot hold the WSService04 classes of the same XML
 * types beside its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfint", namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", propOrder = {
    "_int"
})
public class ArrayOfint {

    // Each item is written as its own int element in the serialization Arrays namespace. The list
    // therefore maps to repeated elements, not to a single value.
    @XmlElement(name = "int", namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", type = Integer.class)
    protected List<Integer> _int;

    // Returns the live list, created empty on the first call. There is no setter, so callers add
    // items to this list directly.
    public List<Integer> getInt() {
        if (_int == null) {
            _int = new ArrayList<Integer>();
        }
        return this._int;
    }

}
