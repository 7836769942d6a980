/*
 * Holds one employee's registry data. Lists of these are returned by both getAnagrafica variants
 * and sent to sincronizzaAnagrafica. Unlike in Dipendente, every field here is a plain String, so
 * a null field is simply omitted and cannot be told apart from a nil element.
 */
package it.wki.sispac.carrier.external.webdesk.anagraficadipendente;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the InfoAnagraficaDipendente complex type: the registry data of an employee.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InfoAnagraficaDipendente", propOrder = { "cf", "cognome", "eMail", "matricola", "nome" })
public class InfoAnagraficaDipendente {

    // The field cf maps to the element CF and to getCF/setCF; the other fields carry their
    // element's name in lower case.
    @XmlElement(name = "CF")
    protected String cf;
    @XmlElement(name = "Cognome")
    protected String cognome;
    // The field eMail maps to the element EMail and to getEMail/setEMail, so its case must be kept
    // when renaming.
    @XmlElement(name = "EMail")
    protected String eMail;
    @XmlElement(name = "Matricola")
    protected String matricola;
    @XmlElement(name = "Nome")
    protected String nome;

    // The accessors store and return the raw String, with no trimming or validation.
    public String getCF() {
        return cf;
    }

    public void setCF(String value) {
        this.cf = value;
    }

    public String getCognome() {
        return cognome;
    }

    public void setCognome(String value) {
        this.cognome = value;
    }

    public String getEMail() {
        return eMail;
    }

    public void setEMail(String value) {
        this.eMail = value;
    }

    public String getMatricola() {
        return matricola;
    }

    public void setMatricola(String value) {
        this.matricola = value;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }
}
