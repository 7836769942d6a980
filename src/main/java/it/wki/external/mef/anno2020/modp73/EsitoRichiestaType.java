package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Esito_Richiesta_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Esito_Richiesta_Type", propOrder = { "codiceFiscaleRichiesta", "anagraficaContribuente", "documentoP73",
    "sintetico730", "stato" })
public class EsitoRichiestaType {

    // Declared as Object, so JAXB has no fixed type to bind; without xsi:type on the element it
    // unmarshals to a DOM node rather than a String. Callers must check the runtime type before
    // casting.
    @XmlElement(name = "CodiceFiscaleRichiesta", required = true)
    protected Object codiceFiscaleRichiesta;
    // Optional element: left null when the response omits it, and nothing is written on marshal
    // while null.
    @XmlElement(name = "AnagraficaContribuente")
    protected AnagraficaContribuente anagraficaContribuente;
    // Optional; null means the DocumentoP73 element was absent, so read it only after a null
    // check.
    @XmlElement(name = "DocumentoP73")
    protected DocumentoP73Type      documentoP73;
    // Optional, like the other nested blocks in this type; a null value leaves the element out of
    // the output.
    @XmlElement(name = "Sintetico730")
    protected Sintetico730          sintetico730;
    // Marked required, but JAXB does not enforce this on marshal without schema validation, so a
    // null stato still produces a document without the element.
    @XmlElement(name = "Stato", required = true)
    protected String                stato;

    /**
     * Recupera il valore della proprietÃ  codiceFiscaleRichiesta.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getCodiceFiscaleRichiesta() {
        // Returns whatever JAXB bound, typically an org.w3c.dom.Element for untyped content, not
        // necessarily a String.
        return codiceFiscaleRichiesta;
    }

    /**
     * Imposta il valore della proprietÃ  codiceFiscaleRichiesta.
     *
     * @param value
     *            allowed object is {@link Object }
     *
     */
    public void setCodiceFiscaleRichiesta(Object value) {
        // Any object is accepted, but marshal only succeeds for a runtime type the JAXB context
        // can bind. A String is written with an xsi:type attribute, since it differs from the
        // declared Object.
        this.codiceFiscaleRichiesta = value;
    }

    /**
     * Recupera il valore della proprietÃ  anagraficaContribuente.
     *
     * @return possible object is
     *         {@link EsitoRichiestaType.AnagraficaContribuente }
     *
     */
    public AnagraficaContribuente getAnagraficaContribuente() {
        // This returns the nested instance itself, not a copy. Changes made through it show up
        // when this result is marshalled again.
        return anagraficaContribuente;
    }

    /**
     * Imposta il valore della proprietÃ  anagraficaContribuente.
     *
     * @param value
     *            allowed object is
     *            {@link EsitoRichiestaType.AnagraficaContribuente }
     *
     */
    public void setAnagraficaContribuente(AnagraficaContribuente value) {
        // Setting null removes the whole AnagraficaContribuente element from the next marshal,
        // including the tax code.
        this.anagraficaContribuente = value;
    }

    /**
     * Recupera il valore della proprietÃ  documentoP73.
     *
     * @return possible object is {@link DocumentoP73Type }
     *
     */
    public DocumentoP73Type getDocumentoP73() {
        return documentoP73;
    }

    /**
     * Imposta il valore della proprietÃ  documentoP73.
     *
     * @param value
     *            allowed object is {@link DocumentoP73Type }
     *
     */
    public void setDocumentoP73(DocumentoP73Type value) {
        this.documentoP73 = value;
    }

    /**
     * Recupera il valore della proprietÃ  sintetico730.
     *
     * @return possible object is {@link Sintetico730 }
     *
     */
    public Sintetico730 getSintetico730() {
        return sintetico730;
    }

    /**
     * Imposta il valore della proprietÃ  sintetico730.
     *
     * @param value
     *            allowed object is {@link Sintetico730 }
     *
     */
    public void setSintetico730(Sintetico730 value) {
        // Each optional block can be set on its own. Nothing in this class keeps DocumentoP73,
        // Sintetico730 or AnagraficaContribuente consistent with stato.
        this.sintetico730 = value;
    }

    /**
     * Recupera il valore della proprietÃ  stato.
     *
     * @return possible object is {@link String }
     *
     */
    public String getStato() {
        // The status is returned exactly as read. No check against a fixed set of values is made
        // here, so callers compare it as plain text.
        return stato;
    }

    /**
     * Imposta il valore della proprietÃ  stato.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setStato(String value) {
        this.stato = value;
    }

    /**
     * <p>
     * Classe Java per anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "codiceFiscale", "cognome", "nome" })
    public static class AnagraficaContribuente {

        // The only required field of the nested type; cognome and nome may be null when the
        // response carries just the tax code.
        @XmlElement(name = "CodiceFiscale", required = true)
        protected String codiceFiscale;
        @XmlElement(name = "Cognome")
        protected String cognome;
        @XmlElement(name = "Nome")
        protected String nome;

        /**
         * Recupera il valore della proprietÃ  codiceFiscale.
         *
         * @return possible object is {@link String }
         *
         */
        public String getCodiceFiscale() {
            // This is null only if the element was missing, which the schema forbids. An element
            // that is present but empty yields an empty string.
            return codiceFiscale;
        }

        /**
         * Imposta il valore della proprietÃ  codiceFiscale.
         *
         * @param value
         *            allowed object is {@link String }
         *
         */
        public void setCodiceFiscale(String value) {
            this.codiceFiscale = value;
        }

        /**
         * Recupera il valore della proprietÃ  cognome.
         *
         * @return possible object is {@link String }
         *
         */
        public String getCognome() {
            return cognome;
        }

        /**
         * Imposta il valore della proprietÃ  cognome.
         *
         * @param value
         *            allowed object is {@link String }
         *
         */
        public void setCognome(String value) {
            this.cognome = value;
        }

        /**
         * Recupera il valore della proprietÃ  nome.
         *
         * @return possible object is {@link String }
         *
         */
        public String getNome() {
            return nome;
        }

        /**
         * Imposta il valore della proprietÃ  nome.
         *
         * @param value
         *            allowed object is {@link String }
         *
         */
        public void setNome(String value) {
            // Null drops the optional Nome element on marshal, and the output stays valid.
            this.nome = value;
        }

    }

}
