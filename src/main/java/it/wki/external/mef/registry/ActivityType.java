/*
 * Binds one activity entry of a registry record: codiceAteco, principale, descrizioneAttivita and
 * codiceMnemonico. Each field matches the lowercase element of the same name and is filled
 * directly by JAXB.
 */
package it.wki.external.mef.registry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the marshalled order of the four elements and must name every field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActivityType", propOrder = {
    "codiceAteco",
    "principale",
    "descrizioneAttivita",
    "codiceMnemonico"
})
public class ActivityType {

    @XmlElement(name = "codiceAteco")
    protected String codiceAteco;
    // A Boolean wrapper, so a missing element is null rather than false.
    @XmlElement(name = "principale")
    protected Boolean principale;
    @XmlElement(name = "descrizioneAttivita")
    protected String descrizioneAttivita;
    @XmlElement(name = "codiceMnemonico")
    protected String codiceMnemonico;

    public String getCodiceAteco() {
        return codiceAteco;
    }

    public void setCodiceAteco(String value) {
        this.codiceAteco = value;
    }

    // Returns the wrapper as is, so unboxing it into a boolean throws NullPointerException when
    // principale was absent.
    public Boolean isPrincipale() {
        return principale;
    }

    public void setPrincipale(Boolean value) {
        this.principale = value;
    }

    public String getDescrizioneAttivita() {
        return descrizioneAttivita;
    }

    public void setDescrizioneAttivita(String value) {
        this.descrizioneAttivita = value;
    }

    public String getCodiceMnemonico() {
        return codiceMnemonico;
    }

    public void setCodiceMnemonico(String value) {
        this.codiceMnemonico = value;
    }

}
