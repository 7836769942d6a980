package it.wki.sispac.carrier.external.arkon.v4r2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per ArrayOfWKI_DocumentoMetadati complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWKI_DocumentoMetadati", propOrder = {
    "wkiDocumentoMetadati"
})
public class ArrayOfWKIDocumentoMetadati {

    // The XML name keeps the underscore, WKI_DocumentoMetadati, while the Java field drops it, so
    // renaming either side breaks the mapping. Null items are kept as xsi:nil.
    @XmlElement(name = "WKI_DocumentoMetadati", nillable = true)
    protected List<WKIDocumentoMetadati> wkiDocumentoMetadati;

    /**
     * Gets the value of the wkiDocumentoMetadati property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the wkiDocumentoMetadati property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWKIDocumentoMetadati().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WKIDocumentoMetadati }
     * 
     * 
     * @return
     *     The value of the wkiDocumentoMetadati property.
     */
    public List<WKIDocumentoMetadati> getWKIDocumentoMetadati() {
        // The list is created lazily, so callers never see null, even when the source XML had no
        // items.
        if (wkiDocumentoMetadati == null) {
            wkiDocumentoMetadati = new ArrayList<WKIDocumentoMetadati>();
        }
        // The live list is returned, and adding to it is the only way to fill it, because there is
        // no setter.
        return this.wkiDocumentoMetadati;
    }

}
