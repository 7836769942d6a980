/*
 * Describes one member of an employee's household. Its identity and names are optional element
 * references, and its relation and dependency share are plain elements.
 */
package it.wki.sispac.carrier.external.webdesk.familiaripaghe;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the FamiliarePaghe complex type: a member of an employee's household, with the relation and the share of dependency.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FamiliarePaghe", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "codiceFiscale", "cognome", "nome", "parentela", "percentualeCarico" })
public class FamiliarePaghe {

    // A null field omits CodiceFiscale, while a wrapper whose value is null writes it as nil.
    @XmlElementRef(name = "CodiceFiscale", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceFiscale;
    @XmlElementRef(name = "Cognome", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> cognome;
    // propOrder fixes the wire sequence CodiceFiscale, Cognome, Nome, Parentela,
    // PercentualeCarico, independent of the order in which the setters are called.
    @XmlElementRef(name = "Nome", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> nome;
    // Plain String: null omits Parentela, and no nil form can be sent.
    @XmlElement(name = "Parentela", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
    protected String parentela;
    // BigDecimal keeps the decimal text exactly as received, so 50 and 50.00 compare equal with
    // compareTo but not with equals.
    @XmlElement(name = "PercentualeCarico", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
    protected BigDecimal percentualeCarico;

    public JAXBElement<String> getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(JAXBElement<String> value) {
        this.codiceFiscale = value;
    }

    // Returns the wrapper itself. Null means the element was absent, and a wrapper with a null
    // value means it was nil.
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

    public String getParentela() {
        return parentela;
    }

    public void setParentela(String value) {
        this.parentela = value;
    }

    // Null when the element was absent, and calling arithmetic on that null result throws a
    // NullPointerException.
    public BigDecimal getPercentualeCarico() {
        return percentualeCarico;
    }

    public void setPercentualeCarico(BigDecimal value) {
        this.percentualeCarico = value;
    }
}
