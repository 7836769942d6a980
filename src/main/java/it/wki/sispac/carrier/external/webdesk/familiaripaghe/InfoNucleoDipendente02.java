/*
 * JAXB binding of an employee's household record, read and written field by field. Matricola is a
 * plain element, while the fiscal code, the names and the family list are wrapped in JAXBElement,
 * so a missing element (a null field) can be told apart from one that is present. propOrder fixes
 * the order in which elements are written: Matricola, CodiceFiscale, Cognome, Nome, Familiari.
 */
package it.wki.sispac.carrier.external.webdesk.familiaripaghe;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the InfoNucleoDipendente02 complex type: the household of an employee: the employee and the members of the household.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InfoNucleoDipendente02", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "matricola", "codiceFiscale", "cognome", "nome", "familiari" })
public class InfoNucleoDipendente02 {

    // A null matricola leaves the Matricola element out when the object is marshalled.
    @XmlElement(name = "Matricola", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
    protected String matricola;
    @XmlElementRef(name = "CodiceFiscale", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceFiscale;
    @XmlElementRef(name = "Cognome", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> cognome;
    @XmlElementRef(name = "Nome", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> nome;
    // The family members sit inside an ArrayOfFamiliarePaghe that is reached through getValue(); a
    // null field means no Familiari element was present, so check it before unwrapping.
    @XmlElementRef(name = "Familiari", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfFamiliarePaghe> familiari;

    public String getMatricola() {
        return matricola;
    }

    public void setMatricola(String value) {
        this.matricola = value;
    }

    public JAXBElement<String> getCodiceFiscale() {
        return codiceFiscale;
    }

    // Setters keep the reference they are given, so later changes to that JAXBElement also show up
    // here.
    public void setCodiceFiscale(JAXBElement<String> value) {
        this.codiceFiscale = value;
    }

    public JAXBElement<String> getCognome() {
        return cognome;
    }

    public void setCognome(JAXBElement<String> value) {
        this.cognome = value;
    }

    public JAXBElement<String> getNome() {
        return nome;
    }

    public void setNome(JAXBElement<String> value) {
        this.nome = value;
    }

    public JAXBElement<ArrayOfFamiliarePaghe> getFamiliari() {
        return familiari;
    }

    public void setFamiliari(JAXBElement<ArrayOfFamiliarePaghe> value) {
        this.familiari = value;
    }
}
