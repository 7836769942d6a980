/*
 * Binds the Intestazione_IVP_Type header as three text elements in the order CodiceFornitura,
 * CodiceFiscaleDichiarante, CodiceCarica; only the first is marked required.
 */
package it.gov.telrelio.specifichetecniche.ivp17.sco.ivp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Intestazione della fornitura IVP: codice fornitura, dichiarante e sua carica.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intestazione_IVP_Type", propOrder = {
    "codiceFornitura",
    "codiceFiscaleDichiarante",
    "codiceCarica"
})
public class IntestazioneIVPType {

    // The setter takes any string, including null, so nothing here enforces the required flag or a
    // code format.
    @XmlElement(name = "CodiceFornitura", required = true)
    protected String codiceFornitura;
    // Both optional fields are left out of the output when null.
    @XmlElement(name = "CodiceFiscaleDichiarante")
    protected String codiceFiscaleDichiarante;
    @XmlElement(name = "CodiceCarica")
    protected String codiceCarica;

    // JAXB binds through the fields, so code placed in these accessors does not run when XML is
    // read or written.
    public String getCodiceFornitura() {
        return codiceFornitura;
    }

    public void setCodiceFornitura(String value) {
        this.codiceFornitura = value;
    }

    public String getCodiceFiscaleDichiarante() {
        return codiceFiscaleDichiarante;
    }

    public void setCodiceFiscaleDichiarante(String value) {
        this.codiceFiscaleDichiarante = value;
    }

    public String getCodiceCarica() {
        return codiceCarica;
    }

    public void setCodiceCarica(String value) {
        this.codiceCarica = value;
    }
}
