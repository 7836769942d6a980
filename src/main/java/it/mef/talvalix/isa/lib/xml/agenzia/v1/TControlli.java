/*
 * Binds a set of checks split into two lists of the same TControllo type, with the impresa list
 * written before the autonomo list. Both lists are created lazily and returned live. They are
 * separate objects, so a check added to one does not appear in the other.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TControlli", propOrder = {"controlliImpresa", "controlliAutonomo"})
public class TControlli {

    protected List<TControllo> controlliImpresa;
    protected List<TControllo> controlliAutonomo;

    public List<TControllo> getControlliImpresa() {
        if (controlliImpresa == null) {
            controlliImpresa = new ArrayList<TControllo>();
        }
        return this.controlliImpresa;
    }

    public List<TControllo> getControlliAutonomo() {
        if (controlliAutonomo == null) {
            controlliAutonomo = new ArrayList<TControllo>();
        }
        return this.controlliAutonomo;
    }

}
