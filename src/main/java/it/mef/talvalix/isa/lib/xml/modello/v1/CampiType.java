/*
 * JAXB binding for a repeatable campo element of plain strings. The list is created when first
 * asked for, so a missing element reads as an empty list rather than null.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "campiType", propOrder = { "campo" })
public class CampiType {

    protected List<String> campo;

    public List<String> getCampo() {
        if (campo == null) {
            campo = new ArrayList<String>();
        }
        return this.campo;
    }

}
