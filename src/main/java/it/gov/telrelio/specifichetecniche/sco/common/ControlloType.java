package it.gov.telrelio.specifichetecniche.sco.common;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Controllo_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Controllo_Type", propOrder = { "diagnosticoControllo" })
@XmlSeeAlso({ EsitoDocControlloType.class })
public class ControlloType {

    // Stays null until the getter is first called, so a document with no DiagnosticoControllo
    // elements leaves it null. Read it only through the getter.
    @XmlElement(name = "DiagnosticoControllo")
    protected List<DiagnosticoControlloType> diagnosticoControllo;

    /**
     * Gets the value of the diagnosticoControllo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the diagnosticoControllo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDiagnosticoControllo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DiagnosticoControlloType }
     * 
     * 
     */
    public List<DiagnosticoControlloType> getDiagnosticoControllo() {
        // Lazy creation means callers never get null, but the first call does allocate a list,
        // even on a read-only path.
        if (diagnosticoControllo == null) {
            diagnosticoControllo = new ArrayList<DiagnosticoControlloType>();
        }
        // This is the live list, not a copy. Adding to it changes what gets marshalled.
        return this.diagnosticoControllo;
    }

}
