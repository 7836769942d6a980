/*
 * Operator list returned by getOfficeOperators; the type takes the package's default namespace.
 */
package it.wki.sispac.carrier.external.webdesk.trusting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfTrustedOperator complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfTrustedOperator", propOrder = {
    "trustedOperator"
})
public class ArrayOfTrustedOperator {

    // Being nillable, an item can arrive as xsi:nil and become a null entry.
    @XmlElement(name = "TrustedOperator", nillable = true)
    protected List<TrustedOperator> trustedOperator;

    // Creates the list on first call, so it never returns null; with no setter, callers add to
    // this live list.
    public List<TrustedOperator> getTrustedOperator() {
        if (trustedOperator == null) {
            trustedOperator = new ArrayList<TrustedOperator>();
        }
        return this.trustedOperator;
    }

}
