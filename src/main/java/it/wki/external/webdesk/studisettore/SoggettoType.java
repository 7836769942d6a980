/*
 * Binds one soggetto element: four text elements followed by any number of campiStudiDiSettore
 * entries. JAXB accesses all fields directly, and the accessors apply no check.
 */
package it.wki.external.webdesk.studisettore;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SoggettoType", propOrder = {
    "codiceMnemonico",
    "anno",
    "codiceStudioSettore",
    "tipoSoggetto",
    "campiStudiDiSettore"
})
public class SoggettoType {

    @XmlElement(name = "codiceMnemonico")
    protected String codiceMnemonico;
    // anno is a String here, not a number, so its text is kept exactly as written, including any
    // leading zeros or spaces.
    @XmlElement(name = "anno")
    protected String anno;
    @XmlElement(name = "codiceStudioSettore")
    protected String codiceStudioSettore;
    @XmlElement(name = "tipoSoggetto")
    protected String tipoSoggetto;
    @XmlElement(name = "campiStudiDiSettore")
    protected List<CampiStudiDiSettoreType> campiStudiDiSettore;

    public String getCodiceMnemonico() {
        return codiceMnemonico;
    }

    public void setCodiceMnemonico(String value) {
        this.codiceMnemonico = value;
    }

    public String getAnno() {
        return anno;
    }

    public void setAnno(String value) {
        this.anno = value;
    }

    public String getCodiceStudioSettore() {
        return codiceStudioSettore;
    }

    public void setCodiceStudioSettore(String value) {
        this.codiceStudioSettore = value;
    }

    public String getTipoSoggetto() {
        return tipoSoggetto;
    }

    public void setTipoSoggetto(String value) {
        this.tipoSoggetto = value;
    }

    // Lazy, live list of field entries in document order. There is no setter, so callers add to it
    // directly. An empty list writes no campiStudiDiSettore elements.
    public List<CampiStudiDiSettoreType> getCampiStudiDiSettore() {
        if (campiStudiDiSettore == null) {
            campiStudiDiSettore = new ArrayList<CampiStudiDiSettoreType>();
        }
        return this.campiStudiDiSettore;
    }

}
