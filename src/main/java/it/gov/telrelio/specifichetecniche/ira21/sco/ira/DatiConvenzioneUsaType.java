/*
 * Binds Dati_Convenzione_Usa_Type: labour costs, interest expense and a creditable amount, all
 * optional strings. The creditable amount is stored as supplied, and nothing here derives it from
 * the other two values.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Convenzione_Usa_Type", propOrder = { "costiLavoroDipendente", "interessiPassivi", "importoAccreditabile" })
public class DatiConvenzioneUsaType
{

    @XmlElement(name = "CostiLavoroDipendente")
    protected String costiLavoroDipendente;

    @XmlElement(name = "InteressiPassivi")
    protected String interessiPassivi;

    // Because the amount is a String, a value such as "1234" round-trips unchanged with no numeric
    // parsing, so any format check lies outside this class.
    @XmlElement(name = "ImportoAccreditabile")
    protected String importoAccreditabile;

    public String getCostiLavoroDipendente()
    {
        return costiLavoroDipendente;
    }

    public void setCostiLavoroDipendente( String value )
    {
        this.costiLavoroDipendente = value;
    }

    public String getInteressiPassivi()
    {
        return interessiPassivi;
    }

    public void setInteressiPassivi( String value )
    {
        this.interessiPassivi = value;
    }

    public String getImportoAccreditabile()
    {
        return importoAccreditabile;
    }

    public void setImportoAccreditabile( String value )
    {
        this.importoAccreditabile = value;
    }

}
