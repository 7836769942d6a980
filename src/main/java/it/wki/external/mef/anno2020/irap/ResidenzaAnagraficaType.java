package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Residenza anagrafica
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residenza_Anagrafica_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "dataVariazione"
})
public class ResidenzaAnagraficaType
    extends DomicilioItaType
{

    // Added after the DomicilioItaType elements inherited from the parent class, following
    // propOrder. The date is a free string that is not parsed.
    @XmlElement(name = "DataVariazione")
    protected String dataVariazione;

    /**
     * Data variazione
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataVariazione() {
        return dataVariazione;
    }

    /**
     * Imposta il valore della proprietà dataVariazione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataVariazione(String value) {
        // The date is stored as given, and a null value leaves out the DataVariazione element.
        this.dataVariazione = value;
    }

}
