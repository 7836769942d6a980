package it.wki.sispac.carrier.external.arkon.v4;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfWKI_MisureDelServizio complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWKI_MisureDelServizio", propOrder = { "wkiMisureDelServizio" })
public class ArrayOfWKIMisureDelServizio {

    // Because this is nillable, a null entry in the list is written as an element with xsi:nil
    // instead of being skipped.
    @XmlElement(name = "WKI_MisureDelServizio", nillable = true)
    protected List<WKIMisureDelServizio> wkiMisureDelServizio;

    /**
     * Gets the value of the wkiMisureDelServizio property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the wkiMisureDelServizio property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getWKIMisureDelServizio().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link WKIMisureDelServizio }
     * 
     * 
     */
    public List<WKIMisureDelServizio> getWKIMisureDelServizio() {
        if (wkiMisureDelServizio == null) {
            wkiMisureDelServizio = new ArrayList<WKIMisureDelServizio>();
        }
        return this.wkiMisureDelServizio;
    }

}
