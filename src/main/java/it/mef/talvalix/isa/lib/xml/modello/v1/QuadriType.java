/*
 * JAXB-bound holder for a required, repeated "quadro" element. Each occurrence is unmarshalled as
 * a String into one list, in document order.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quadriType", propOrder = {
    "quadro"
})
public class QuadriType {

    @XmlElement(required = true)
    protected List<String> quadro;

    // Creates the list on first call and then keeps returning that same instance. There is no
    // setter, so callers add, remove or clear entries on the returned list, and those changes are
    // what gets marshalled.
    public List<String> getQuadro() {
        if (quadro == null) {
            quadro = new ArrayList<String>();
        }
        return this.quadro;
    }

}
