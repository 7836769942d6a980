/*
 * Wraps a repeated int element as a JAXB list. The getter creates the list on first call and
 * returns the live reference; there is no setter, so callers add values to that list.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Classe Java per ArrayOfInt complex type: a list of int elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfInt", propOrder = {
    "_int"
})
public class ArrayOfInt {

    @javax.xml.bind.annotation.XmlElement(name = "int")
    protected List<Integer> _int;

    public List<Integer> getInt() {
        if (_int == null) {
            _int = new ArrayList<Integer>();
        }
        return this._int;
    }

}
