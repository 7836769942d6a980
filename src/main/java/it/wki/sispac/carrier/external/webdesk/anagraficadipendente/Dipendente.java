/*
 * Carries one employee to create through importaDipendenti, marshalled in the package's namespace.
 * CodiceFiscale and Matricola are plain Strings, while Cognome, EMail and Nome are wrapped in
 * JAXBElement. For those three, a caller must supply a wrapper whose QName names the element,
 * rather than a bare String.
 */
package it.wki.sispac.carrier.external.webdesk.anagraficadipendente;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the Dipendente complex type: an employee to create in the customer's registry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dipendente", propOrder = { "codiceFiscale", "cognome", "eMail", "matricola", "nome" })
public class Dipendente {

    // A plain @XmlElement: when null, the element is simply omitted from the message.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // An @XmlElementRef typed JAXBElement takes its element name and namespace from the wrapper.
    // That QName must be Cognome in the namespace given here, and required=false allows leaving
    // the field null.
    @XmlElementRef(name = "Cognome", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> cognome;
    @XmlElementRef(name = "EMail", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> eMail;
    // Like CodiceFiscale, this is a plain String with no wrapper.
    @XmlElement(name = "Matricola")
    protected String matricola;
    @XmlElementRef(name = "Nome", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> nome;

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    // Returns the wrapper; read the text with getValue() only after checking the wrapper is not
    // null.
    public JAXBElement<String> getCognome() {
        return cognome;
    }

    public void setCognome(JAXBElement<String> value) {
        this.cognome = value;
    }

    public JAXBElement<String> getEMail() {
        return eMail;
    }

    // Stores the wrapper as given; a mismatched QName only surfaces when the object is marshalled.
    public void setEMail(JAXBElement<String> value) {
        this.eMail = value;
    }

    public String getMatricola() {
        return matricola;
    }

    public void setMatricola(String value) {
        this.matricola = value;
    }

    public JAXBElement<String> getNome() {
        return nome;
    }

    public void setNome(JAXBElement<String> value) {
        this.nome = value;
    }
}
