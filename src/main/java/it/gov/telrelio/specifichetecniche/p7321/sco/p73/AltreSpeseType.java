/*
 * Binds Altre_Spese_Type as a Codice and an Importo string, written in that order. It has the same
 * shape as the other code-and-amount types here but its own schema name, so the classes are not
 * interchangeable.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altre_Spese_Type", propOrder = {
    "codice",
    "importo"
})
public class AltreSpeseType
{

    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "Importo", required = true)
    protected String importo;

    public String getCodice()
    {
        return codice;
    }

    public void setCodice(String value)
    {
        codice = value;
    }

    public String getImporto()
    {
        return importo;
    }

    public void setImporto(String value)
    {
        importo = value;
    }

}
