/*
 * JAXB bean for an employee in the payroll service. CodiceFiscale and Matricola are plain strings
 * that are left out when null. Cognome, EMail and Nome are JAXBElement wrappers, so each can be
 * absent or sent as nil. The namespace is set on the type and on every element, so it does not
 * depend on the package default. The class only has setters, so it is only written into requests.
 */
package it.wki.sispac.carrier.external.webdesk.paghe04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Dipendente complex type: the employee a payroll document is published to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dipendente", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = {
    "codiceFiscale",
    "cognome",
    "eMail",
    "matricola",
    "nome"
})
public class Dipendente {

    // A null value omits the element, because it is not nillable.
    @XmlElement(name = "CodiceFiscale", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
    protected String codiceFiscale;
    // An optional wrapped element; passing null leaves it out of the request.
    @XmlElementRef(name = "Cognome", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> cognome;
    @XmlElementRef(name = "EMail", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> eMail;
    // A plain string like CodiceFiscale, omitted when null.
    @XmlElement(name = "Matricola", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
    protected String matricola;
    // Same rules as Cognome. It comes last in propOrder, so it is written last.
    @XmlElementRef(name = "Nome", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> nome;

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public void setCognome(JAXBElement<String> value) {
        this.cognome = value;
    }

    public void setEMail(JAXBElement<String> value) {
        this.eMail = value;
    }

    public void setMatricola(String value) {
        this.matricola = value;
    }

    public void setNome(JAXBElement<String> value) {
        this.nome = value;
    }

}
