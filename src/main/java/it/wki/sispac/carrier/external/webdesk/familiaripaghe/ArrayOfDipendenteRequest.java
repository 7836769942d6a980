/*
 * Carries the employees that a GetNucleo, GetNucleoSequential or AnnullaModifiche call selects, as
 * repeated DipendenteRequest elements.
 */
package it.wki.sispac.carrier.external.webdesk.familiaripaghe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfDipendenteRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDipendenteRequest", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "dipendenteRequest" })
public class ArrayOfDipendenteRequest {

    // Null entries are marshalled as nil DipendenteRequest elements because the element is
    // nillable.
    @XmlElement(name = "DipendenteRequest", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", nillable = true)
    protected List<DipendenteRequest> dipendenteRequest;

    // With lazy creation, a new or unmarshalled object that has no entries yields an empty list,
    // never null, and additions go straight into this object.
    public List<DipendenteRequest> getDipendenteRequest() {
        if (dipendenteRequest == null) {
            dipendenteRequest = new ArrayList<DipendenteRequest>();
        }
        return this.dipendenteRequest;
    }
}
