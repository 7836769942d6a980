package it.gov.telrelio.specifichetecniche._73021.sco.sce;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "intestazione",
    "documento"
})
public class Fornitura {

    // The header must come before the documents because of propOrder.
    @XmlElement(name = "Intestazione", required = true)
    protected IntestazioneSCEType intestazione;
    // Marked required, but an empty list marshals to no Documento elements at all.
    @XmlElement(name = "Documento", required = true)
    protected List<DocumentoSCEType> documento;

    /**
     * Gets the value of the intestazione property.
     * 
     * @return
     *     possible object is
     *     {@link IntestazioneSCEType }
     *     
     */
    public IntestazioneSCEType getIntestazione() {
        return intestazione;
    }

    /**
     * Sets the value of the intestazione property.
     * 
     * @param value
     *     allowed object is
     *     {@link IntestazioneSCEType }
     *     
     */
    public void setIntestazione(IntestazioneSCEType value) {
        this.intestazione = value;
    }

    /**
     * Gets the value of the documento property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the documento property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getDocumento().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link DocumentoSCEType }
     * 
     * 
     */
    public List<DocumentoSCEType> getDocumento() {
        // The list is created lazily, so this getter never returns null and callers add items to
        // the returned list directly.
        if (documento == null) {
            documento = new ArrayList<DocumentoSCEType>();
        }
        return this.documento;
    }

}
