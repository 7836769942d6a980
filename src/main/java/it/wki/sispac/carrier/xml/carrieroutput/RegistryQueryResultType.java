/*
 * Wraps any number of repeated result elements, each bound to a single-result object; the getter
 * creates the list lazily and returns it live, so a response with no result elements yields an
 * empty list, not null.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegistryQueryResultType", propOrder = {})
public class RegistryQueryResultType {
    @XmlElement(name = "result")
    protected List<RegistryQuerySingleResultType> result;

    public List<RegistryQuerySingleResultType> getResult() {
        if (result == null) {
            result = new ArrayList<RegistryQuerySingleResultType>();
        }
        return this.result;
    }
}
