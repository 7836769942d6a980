package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Both lists are optional and repeatable; in XML all nomiVariabili elements come before any
 * precalcolataFrontend element, following propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TPrecalcolateFrontend", propOrder = {
    "nomiVariabili",
    "precalcolataFrontend"
})
public class TPrecalcolateFrontend {

    protected List<String> nomiVariabili;
    protected List<TPrecalcolataFrontend> precalcolataFrontend;

    /**
     * Gets the value of the nomiVariabili property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the nomiVariabili property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNomiVariabili().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     */
    public List<String> getNomiVariabili() {
        // Created on first access, so callers never get null; an absent element and an empty list
        // both serialize as no elements.
        if (nomiVariabili == null) {
            nomiVariabili = new ArrayList<String>();
        }
        return this.nomiVariabili;
    }

    /**
     * Gets the value of the precalcolataFrontend property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the precalcolataFrontend property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPrecalcolataFrontend().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TPrecalcolataFrontend }
     *
     *
     */
    public List<TPrecalcolataFrontend> getPrecalcolataFrontend() {
        // Created on first access, so the getter never returns null and callers add to the list
        // directly.
        if (precalcolataFrontend == null) {
            precalcolataFrontend = new ArrayList<TPrecalcolataFrontend>();
        }
        return this.precalcolataFrontend;
    }

}
