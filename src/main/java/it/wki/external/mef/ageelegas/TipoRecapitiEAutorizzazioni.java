/*
 * Models contact details for JAXB: phone numbers as normalised strings, email entries as
 * TipoEmailEAutorizzazione objects, and one required boolean attribute. Both lists are created by
 * their getters on first call and returned live.
 */
package it.wki.external.mef.ageelegas;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tipoRecapitiEAutorizzazioni", propOrder = {
    "telefono",
    "email"
})
public class TipoRecapitiEAutorizzazioni {

    // On unmarshal, the adapter turns tabs and line breaks inside each phone string into spaces;
    // marshalling leaves values as given.
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected List<String> telefono;
    protected List<TipoEmailEAutorizzazione> email;
    // Primitive boolean, so it is written on every marshal, as false unless the setter was called.
    @XmlAttribute(name = "partecipazioneQualitaServizio", required = true)
    protected boolean partecipazioneQualitaServizio;

    public List<String> getTelefono() {
        if (telefono == null) {
            telefono = new ArrayList<String>();
        }
        return this.telefono;
    }

    // Returns the same live list on every call, empty rather than null before anything is added.
    public List<TipoEmailEAutorizzazione> getEmail() {
        if (email == null) {
            email = new ArrayList<TipoEmailEAutorizzazione>();
        }
        return this.email;
    }

    public boolean isPartecipazioneQualitaServizio() {
        return partecipazioneQualitaServizio;
    }

    public void setPartecipazioneQualitaServizio(boolean value) {
        this.partecipazioneQualitaServizio = value;
    }

}
