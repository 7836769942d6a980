/*
 * Adds an optional DataVariazione element to the content inherited from DomicilioItaType, under a
 * type name in the sco common namespace.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Domicilio_Fiscale_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "dataVariazione"
})
public class DomicilioFiscaleTypeCommon
    extends DomicilioItaType
{

    // JAXB writes superclass properties first, so this element follows all inherited ones; the
    // propOrder lists only fields declared here.
    @XmlElement(name = "DataVariazione")
    protected String dataVariazione;

    public String getDataVariazione() {
        return dataVariazione;
    }

    public void setDataVariazione(String value) {
        this.dataVariazione = value;
    }

}
