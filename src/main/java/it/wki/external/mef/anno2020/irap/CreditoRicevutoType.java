/*
 * Pairs a CfCedente value with an Importo, both strings, which JAXB writes in that order.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Ricevuto_Type", propOrder = { "cfCedente", "importo" })
public class CreditoRicevutoType
{

    // required = true marks both elements as mandatory in a generated schema, but the setters
    // still accept null and nothing here enforces the rule.
    @XmlElement(name = "CfCedente", required = true)
    protected String cfCedente;

    @XmlElement(name = "Importo", required = true)
    protected String importo;

    public String getCfCedente()
    {
        return cfCedente;
    }

    public void setCfCedente( String value )
    {
        this.cfCedente = value;
    }

    public String getImporto()
    {
        return importo;
    }

    public void setImporto( String value )
    {
        this.importo = value;
    }

}
