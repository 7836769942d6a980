package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Annotazione_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Annotazione_Type", propOrder = {"codice", "rigoQuadro", "moduloQuadro", "importo"})
public class AnnotazioneType {

    // Codice is the only element marked as required here. The other three may be null and are then
    // omitted.
    @XmlElement(name = "Codice", required = true)
    protected String codice;
    // The element order follows propOrder: Codice, RigoQuadro, ModuloQuadro, Importo.
    @XmlElement(name = "RigoQuadro")
    protected String rigoQuadro;
    @XmlElement(name = "ModuloQuadro")
    protected String moduloQuadro;
    // The amount is kept as text, with no numeric check or rounding.
    @XmlElement(name = "Importo")
    protected String importo;

    /**
     * Recupera il valore della proprietà codice.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCodice() {
        // Returns null if the input lacked Codice.
        return codice;
    }

    /**
     * Imposta il valore della proprietà codice.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCodice(final String value) {
        // Leaving this null produces output without a mandatory element.
        this.codice = value;
    }

    /**
     * Recupera il valore della proprietà rigoQuadro.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRigoQuadro() {
        return rigoQuadro;
    }

    /**
     * Imposta il valore della proprietà rigoQuadro.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRigoQuadro(final String value) {
        this.rigoQuadro = value;
    }

    /**
     * Recupera il valore della proprietà moduloQuadro.
     *
     * @return possible object is
     * {@link String }
     */
    public String getModuloQuadro() {
        return moduloQuadro;
    }

    /**
     * Imposta il valore della proprietà moduloQuadro.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setModuloQuadro(final String value) {
        this.moduloQuadro = value;
    }

    /**
     * Recupera il valore della proprietà importo.
     *
     * @return possible object is
     * {@link String }
     */
    public String getImporto() {
        return importo;
    }

    /**
     * Imposta il valore della proprietà importo.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setImporto(final String value) {
        this.importo = value;
    }

}
