/*
 * JAXB binding for the reserve part of a cadastral survey. The subject is given as an identity, a
 * physical person or a legal person, alongside request fields such as district code, ndg, sectors,
 * dossier, description, request type, product type and sap code. Each field maps to one child
 * element and is accessed directly by JAXB; the accessors only serve Java code.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With an empty propOrder the children may come in any order. Nothing here forces exactly one of
 * identity, physical-person and legal-person: all three can be null or all can be set, so callers
 * must decide which to use.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CadastralReserveType", propOrder = {})
public class CadastralReserveType {

    @XmlElement(name = "identity")
    protected IndentityType identity;
    // Nests CadastralReservePPType, so the surname, birth data and tax data arrive already bound
    // under this element.
    @XmlElement(name = "physical-person")
    protected CadastralReservePPType physicalPerson;
    @XmlElement(name = "legal-person")
    protected CadastralReserveLPType legalPerson;
    // Every request field is a plain string; an absent element leaves it null rather than empty.
    @XmlElement(name = "district-code-request")
    protected String districtCodeRequest;
    @XmlElement(name = "ndg-request")
    protected String ndgRequest;
    @XmlElement(name = "sectors-request")
    protected String sectorsRequest;
    @XmlElement(name = "dossier-request")
    protected String dossierRequest;
    @XmlElement(name = "description-request")
    protected String descriptionRequest;
    @XmlElement(name = "request-type")
    protected String requestType;
    @XmlElement(name = "product-type")
    protected String productType;
    // Read as text, with no validation at this level.
    @XmlElement(name = "sap-code")
    protected String sapCode;

    public IndentityType getIdentity() {
        return identity;
    }

    public void setIdentity(IndentityType value) {
        this.identity = value;
    }

    public CadastralReservePPType getPhysicalPerson() {
        return physicalPerson;
    }

    public void setPhysicalPerson(CadastralReservePPType value) {
        this.physicalPerson = value;
    }

    public CadastralReserveLPType getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(CadastralReserveLPType value) {
        this.legalPerson = value;
    }

    public String getDistrictCodeRequest() {
        return districtCodeRequest;
    }

    public void setDistrictCodeRequest(String value) {
        this.districtCodeRequest = value;
    }

    public String getNdgRequest() {
        return ndgRequest;
    }

    public void setNdgRequest(String value) {
        this.ndgRequest = value;
    }

    public String getSectorsRequest() {
        return sectorsRequest;
    }

    public void setSectorsRequest(String value) {
        this.sectorsRequest = value;
    }

    public String getDossierRequest() {
        return dossierRequest;
    }

    public void setDossierRequest(String value) {
        this.dossierRequest = value;
    }

    public String getDescriptionRequest() {
        return descriptionRequest;
    }

    public void setDescriptionRequest(String value) {
        this.descriptionRequest = value;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String value) {
        this.requestType = value;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String value) {
        this.productType = value;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String value) {
        this.sapCode = value;
    }
}
