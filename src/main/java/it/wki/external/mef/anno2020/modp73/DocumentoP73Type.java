/*
 * Content of a P73 document: a required Frontespizio, then optional DatiContabili and an optional
 * EsitiContabili wrapper, emitted in that order. The nested EsitiContabili class only wraps a
 * single Conguaglio element, so reaching it takes two steps and each level may be null.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documento_P73_Type", propOrder = {
    "frontespizio",
    "datiContabili",
    "esitiContabili"
})
public class DocumentoP73Type {

    // This class does not check the required flag; a null value is caught only if a schema is set
    // on the marshaller or unmarshaller.
    @XmlElement(name = "Frontespizio", required = true)
    protected Frontespizio730Type frontespizio;
    @XmlElement(name = "DatiContabili")
    protected DatiContabiliType datiContabili;
    @XmlElement(name = "EsitiContabili")
    protected DocumentoP73Type.EsitiContabili esitiContabili;

    public Frontespizio730Type getFrontespizio() {
        return frontespizio;
    }

    public void setFrontespizio(Frontespizio730Type value) {
        this.frontespizio = value;
    }

    public DatiContabiliType getDatiContabili() {
        return datiContabili;
    }

    public void setDatiContabili(DatiContabiliType value) {
        this.datiContabili = value;
    }

    public DocumentoP73Type.EsitiContabili getEsitiContabili() {
        return esitiContabili;
    }

    public void setEsitiContabili(DocumentoP73Type.EsitiContabili value) {
        this.esitiContabili = value;
    }

    // Anonymous XML type (empty name), so it has no schema type of its own and appears only inside
    // this document.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "conguaglio"
    })
    public static class EsitiContabili {

        @XmlElement(name = "Conguaglio")
        protected ConguaglioType conguaglio;

        public ConguaglioType getConguaglio() {
            return conguaglio;
        }

        public void setConguaglio(ConguaglioType value) {
            this.conguaglio = value;
        }

    }

}
