/*
 * Binds one Altre_Detrazioni_Type entry: an optional Codice followed by a required Importo, both
 * kept as text.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altre_Detrazioni_Type", propOrder = {
    "codice",
    "importo"
})
public class AltreDetrazioniType
{

    // JAXB reads and writes these protected fields directly, so any logic added to the getters or
    // setters is bypassed during unmarshalling and marshalling.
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
