/*
 * Carries the employees' household data both ways: GetNucleo and GetNucleoSequential return it,
 * and Sincronizza takes it as its nuclei argument.
 */
package it.wki.sispac.carrier.external.webdesk.familiaripaghe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfInfoNucleoDipendente02 complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfInfoNucleoDipendente02", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "infoNucleoDipendente02" })
public class ArrayOfInfoNucleoDipendente02 {

    // Entries may be null after unmarshalling, because the element is nillable.
    @XmlElement(name = "InfoNucleoDipendente02", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", nillable = true)
    protected List<InfoNucleoDipendente02> infoNucleoDipendente02;

    // Creates the list lazily, so a read that returned no households gives an empty list. Callers
    // fill a request by adding to the list this returns.
    public List<InfoNucleoDipendente02> getInfoNucleoDipendente02() {
        if (infoNucleoDipendente02 == null) {
            infoNucleoDipendente02 = new ArrayList<InfoNucleoDipendente02>();
        }
        return this.infoNucleoDipendente02;
    }
}
