/*
 * Binds one azienda element of WebDesk. It holds two text elements, one optional mensileAzienda
 * block and any number of mensileDipendente blocks, and those blocks carry the per-employee and
 * per-day data. JAXB fills the fields directly.
 */
package it.wki.external.webdesk.giornaliera;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AziendaType", propOrder = {
    "tipoSoggetto",
    "codiceMnemonico",
    "mensileAzienda",
    "mensileDipendente"
})
public class AziendaType {

    @XmlElement(name = "tipoSoggetto")
    protected String tipoSoggetto;
    @XmlElement(name = "codiceMnemonico")
    protected String codiceMnemonico;
    // This is a single optional child, unlike mensileDipendente. It stays null when the element is
    // absent, so callers must check it before use.
    @XmlElement(name = "mensileAzienda")
    protected MensileAziendaType mensileAzienda;
    @XmlElement(name = "mensileDipendente")
    protected List<MensileDipendenteType> mensileDipendente;

    public String getTipoSoggetto() {
        return tipoSoggetto;
    }

    public void setTipoSoggetto(String value) {
        this.tipoSoggetto = value;
    }

    public String getCodiceMnemonico() {
        return codiceMnemonico;
    }

    public void setCodiceMnemonico(String value) {
        this.codiceMnemonico = value;
    }

    public MensileAziendaType getMensileAzienda() {
        return mensileAzienda;
    }

    public void setMensileAzienda(MensileAziendaType value) {
        this.mensileAzienda = value;
    }

    // Lazy, live list in document order; it is empty, not null, when no mensileDipendente element
    // is present.
    public List<MensileDipendenteType> getMensileDipendente() {
        if (mensileDipendente == null) {
            mensileDipendente = new ArrayList<MensileDipendenteType>();
        }
        return this.mensileDipendente;
    }

}
