/*
 * Binds one XML element with a required code and three optional text values to a JAXB bean; all
 * four are kept as raw text and written in the order codice, rigoQuadro, moduloQuadro, importo.
 */
package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Annotazione_Type", propOrder = {
    "codice",
    "rigoQuadro",
    "moduloQuadro",
    "importo"
})
public class AnnotazioneType {

    @XmlElement(name = "Codice", required = true)
    protected String codice;
    // Optional, so a null here drops the RigoQuadro element on output while the other set values
    // are still written.
    @XmlElement(name = "RigoQuadro")
    protected String rigoQuadro;
    @XmlElement(name = "ModuloQuadro")
    protected String moduloQuadro;
    // Importo is optional in this type, unlike the required Importo of the code-and-amount types.
    @XmlElement(name = "Importo")
    protected String importo;

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public String getRigoQuadro() {
        return rigoQuadro;
    }

    public void setRigoQuadro(String value) {
        this.rigoQuadro = value;
    }

    public String getModuloQuadro() {
        return moduloQuadro;
    }

    public void setModuloQuadro(String value) {
        this.moduloQuadro = value;
    }

    public String getImporto() {
        return importo;
    }

    public void setImporto(String value) {
        this.importo = value;
    }
}
