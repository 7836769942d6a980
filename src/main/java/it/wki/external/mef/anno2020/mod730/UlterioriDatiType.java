package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Ulteriori_Dati_Type complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Ulteriori_Dati_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Modulo" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}Modulo_Ulteriori_Dati_Type" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ulteriori_Dati_Type", propOrder = {
    "modulo"
})
public class UlterioriDatiType {

    // Marked required, yet the field stays null until the getter runs; a marshalled object that
    // never called getModulo writes no Modulo element at all.
    @XmlElement(name = "Modulo", required = true)
    protected List<ModuloUlterioriDatiType> modulo;

    /**
     * Gets the value of the modulo property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the modulo property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getModulo().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ModuloUlterioriDatiType }
     * 
     * 
     */
    public List<ModuloUlterioriDatiType> getModulo() {
        // Lazy creation means callers never see null here, and an empty list is returned when the
        // document held no Modulo element.
        if (modulo == null) {
            modulo = new ArrayList<ModuloUlterioriDatiType>();
        }
        // The live list is returned, so additions and removals by the caller change what gets
        // marshalled; there is no setter to replace it.
        return this.modulo;
    }

}
