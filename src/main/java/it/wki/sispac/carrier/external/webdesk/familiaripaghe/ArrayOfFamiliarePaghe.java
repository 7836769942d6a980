/*
 * Groups household members as repeated FamiliarePaghe elements in the WebSuite data-contract
 * namespace.
 */
package it.wki.sispac.carrier.external.webdesk.familiaripaghe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfFamiliarePaghe complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFamiliarePaghe", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "familiarePaghe" })
public class ArrayOfFamiliarePaghe {

    // Because the element is nillable, a null member is kept on the wire as a nil element, so the
    // list size matches the element count.
    @XmlElement(name = "FamiliarePaghe", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", nillable = true)
    protected List<FamiliarePaghe> familiarePaghe;

    // Builds the list on the first call and returns the field itself, so additions change this
    // object.
    public List<FamiliarePaghe> getFamiliarePaghe() {
        if (familiarePaghe == null) {
            familiarePaghe = new ArrayList<FamiliarePaghe>();
        }
        return this.familiarePaghe;
    }
}
