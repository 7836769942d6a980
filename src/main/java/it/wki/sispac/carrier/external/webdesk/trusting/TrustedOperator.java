/*
 * JAXB bean for one entry of ArrayOfTrustedOperator, with three optional string elements written
 * in propOrder sequence.
 */
package it.wki.sispac.carrier.external.webdesk.trusting;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the TrustedOperator complex type: an operator of the office, with first name,
 * last name and login.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrustedOperator", propOrder = {
    "cognome", "login", "nome" })
public class TrustedOperator {

    // Each field is null when its element is absent, and a present wrapper may hold nil, so test
    // both before calling getValue().
    @XmlElementRef(name = "Cognome", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> cognome;
    @XmlElementRef(name = "Login", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> login;
    @XmlElementRef(name = "Nome", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> nome;

    public JAXBElement<String> getCognome() {
        return cognome;
    }

    public void setCognome(JAXBElement<String> value) {
        this.cognome = value;
    }

    // Returns the wrapper, not the string; a caller reading login must unwrap it and handle the
    // absent case.
    public JAXBElement<String> getLogin() {
        return login;
    }

    public void setLogin(JAXBElement<String> value) {
        this.login = value;
    }

    public JAXBElement<String> getNome() {
        return nome;
    }

    // Setters store the wrapper as given; build it with the matching element QName so that it
    // marshals as Nome in the WebSuite namespace.
    public void setNome(JAXBElement<String> value) {
        this.nome = value;
    }
}
