package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per WKI_GetDocumentiResponse complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="WKI_GetDocumentiResponse">
 *   &lt;complexContent>
 *     &lt;extension base="RispostaWS">
 *       &lt;sequence>
 *         &lt;element name="DocumentoMetadati" type="ArrayOfWKI_DocumentoMetadati" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WKI_GetDocumentiResponse", propOrder = {
    "documentoMetadati"
})
public class WKIGetDocumentiResponse
    extends RispostaWS
{

    // Declared with minOccurs="0", so the field stays null when the element is absent from the
    // response; callers must check for null before reading the array.
    @XmlElement(name = "DocumentoMetadati")
    protected ArrayOfWKIDocumentoMetadati documentoMetadati;

    /**
     * Recupera il valore della propriet documentoMetadati.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWKIDocumentoMetadati }
     *     
     */
    public ArrayOfWKIDocumentoMetadati getDocumentoMetadati() {
        // Returns the same wrapper instance held by the field, so changes made through it are seen
        // by this response.
        return documentoMetadati;
    }

    /**
     * Imposta il valore della propriet documentoMetadati.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWKIDocumentoMetadati }
     *     
     */
    public void setDocumentoMetadati(ArrayOfWKIDocumentoMetadati value) {
        this.documentoMetadati = value;
    }

}
