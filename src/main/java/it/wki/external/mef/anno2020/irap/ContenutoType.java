/*
 * Defines Contenuto as a root element in the namespace given in its annotations. It wraps one
 * Fornitura child element and carries a CodiceFornitura attribute.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContenutoType", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", propOrder = { "fornituraTm" })
@XmlRootElement(name = "Contenuto", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1")
public class ContenutoType
{

    // The value is held as a JAXBElement<?> because @XmlElementRef resolves Fornitura through its
    // element declaration. The wrapper therefore carries the element's name along with a value of
    // type FornituraTm.
    @XmlElementRef(name = "Fornitura", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", type = FornituraTm.class)
    protected JAXBElement<?>	fornituraTm;
    // CodiceFornitura is written as an attribute of Contenuto rather than as a child element, and
    // a null value leaves the attribute out.
    @XmlAttribute(name = "CodiceFornitura")
    protected String			codiceFornitura;

    public JAXBElement<?> getFornituraTm()
    {
        return fornituraTm;
    }

    public void setFornituraTm( JAXBElement<?> value )
    {
        this.fornituraTm = value;
    }

    public String getCodiceFornitura()
    {
        return codiceFornitura;
    }

    public void setCodiceFornitura( String value )
    {
        this.codiceFornitura = value;
    }

}
