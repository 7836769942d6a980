package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ArrayOfDocumentoExt4 complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfDocumentoExt4">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc}DocumentoExt4" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDocumentoExt4", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", propOrder = { "documentoExt4" })
public class ArrayOfDocumentoExt4 {

    // Entries may be null because each DocumentoExt4 element is nillable.
    @XmlElement(name = "DocumentoExt4", nillable = true)
    protected List<DocumentoExt4> documentoExt4;

    /**
     * Gets the value of the documentoExt4 property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the documentoExt4 property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDocumentoExt4().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DocumentoExt4 }
     * 
     * 
     */
    public List<DocumentoExt4> getDocumentoExt4() {
        // Never returns null; an empty list stands for zero documents.
        if (documentoExt4 == null) {
            documentoExt4 = new ArrayList<DocumentoExt4>();
        }
        return this.documentoExt4;
    }
}
