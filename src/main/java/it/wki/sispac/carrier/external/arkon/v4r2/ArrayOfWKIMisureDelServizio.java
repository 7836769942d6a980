package it.wki.sispac.carrier.external.arkon.v4r2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per ArrayOfWKI_MisureDelServizio complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWKI_MisureDelServizio", propOrder = {
    "wkiMisureDelServizio"
})
public class ArrayOfWKIMisureDelServizio {

    // The XML name keeps the underscore, WKI_MisureDelServizio, while the Java field drops it, so
    // renaming either side breaks the mapping. Null items are kept as xsi:nil.
    @XmlElement(name = "WKI_MisureDelServizio", nillable = true)
    protected List<WKIMisureDelServizio> wkiMisureDelServizio;

    /**
     * Gets the value of the wkiMisureDelServizio property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the wkiMisureDelServizio property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWKIMisureDelServizio().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WKIMisureDelServizio }
     * 
     * 
     * @return
     *     The value of the wkiMisureDelServizio property.
     */
    public List<WKIMisureDelServizio> getWKIMisureDelServizio() {
        // The list is created lazily, so an empty or absent sequence reads as an empty list and
        // never as null.
        if (wkiMisureDelServizio == null) {
            wkiMisureDelServizio = new ArrayList<WKIMisureDelServizio>();
        }
        // The live list is returned, so changes made through it are what gets marshalled.
        return this.wkiMisureDelServizio;
    }

}
