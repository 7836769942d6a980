/*
 * Binds the Altri_Redditi_Ass_Lav_Type XML type to three optional elements that JAXB accesses
 * through the fields, written in the order AssegnoDelConiuge, ImportoRedditoAssimilato, AltriDati.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Ass_Lav_Type", propOrder = {
    "assegnoDelConiuge",
    "importoRedditoAssimilato",
    "altriDati"
})
public class AltriRedditiAssLavType
{

    // Unlike the other fields this is a boxed Byte, bound as an XML byte, so it holds only values
    // from -128 to 127 and null marks the element as absent. Passing an int literal such as 200 to
    // the setter does not compile without a cast, and the cast wraps it to -56.
    @XmlElement(name = "AssegnoDelConiuge")
    protected Byte assegnoDelConiuge;
    @XmlElement(name = "ImportoRedditoAssimilato")
    protected String importoRedditoAssimilato;
    @XmlElement(name = "AltriDati")
    protected String altriDati;

    public Byte getAssegnoDelConiuge()
    {
        return assegnoDelConiuge;
    }

    public void setAssegnoDelConiuge(Byte value)
    {
        assegnoDelConiuge = value;
    }

    public String getImportoRedditoAssimilato()
    {
        return importoRedditoAssimilato;
    }

    public void setImportoRedditoAssimilato(String value)
    {
        importoRedditoAssimilato = value;
    }

    public String getAltriDati()
    {
        return altriDati;
    }

    public void setAltriDati(String value)
    {
        altriDati = value;
    }

}
