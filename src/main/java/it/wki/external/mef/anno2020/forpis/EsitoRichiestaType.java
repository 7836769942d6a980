/*
 * Binds the outcome for one requested tax code: the code echoed back, a status string, and two
 * optional blocks, one with the taxpayer's names and one with a header followed by repeated Isa
 * entries. Both blocks are nested static classes with anonymous schema types, so they occur only
 * inside this element. Required and optional parts differ only in their annotations; the object
 * itself accepts null in any field.
 */
package it.wki.external.mef.anno2020.forpis;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Esito_Richiesta_Type complex type: the answer for one requested taxpayer, with
 * the taxpayer's names and the precompiled ISA data (laid out as the ISAPrecompilato document).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Esito_Richiesta_Type", propOrder = { "codiceFiscaleRichiesta", "anagraficaContribuente", "isaPrecompilato",
    "stato" })
public class EsitoRichiestaType {

    // required = true shapes the generated schema; JAXB does not enforce it at runtime unless a
    // schema is set on the unmarshaller, so this field can still be null.
    @XmlElement(name = "CodiceFiscaleRichiesta", required = true)
    protected String codiceFiscaleRichiesta;
    @XmlElement(name = "AnagraficaContribuente")
    protected AnagraficaContribuente anagraficaContribuente;
    @XmlElement(name = "ISAPrecompilato")
    protected ISAPrecompilato isaPrecompilato;
    // Free text; this type fixes no set of status values.
    @XmlElement(name = "Stato", required = true)
    protected String stato;

    public String getCodiceFiscaleRichiesta() {
        return codiceFiscaleRichiesta;
    }

    public void setCodiceFiscaleRichiesta(String value) {
        this.codiceFiscaleRichiesta = value;
    }

    public AnagraficaContribuente getAnagraficaContribuente() {
        return anagraficaContribuente;
    }

    public void setAnagraficaContribuente(AnagraficaContribuente value) {
        this.anagraficaContribuente = value;
    }

    public ISAPrecompilato getISAPrecompilato() {
        return isaPrecompilato;
    }

    public void setISAPrecompilato(ISAPrecompilato value) {
        this.isaPrecompilato = value;
    }

    public String getStato() {
        return stato;
    }

    public void setStato(String value) {
        this.stato = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "codiceFiscale", "cognome", "nome" })
    public static class AnagraficaContribuente {

        @XmlElement(name = "CodiceFiscale", required = true)
        protected String codiceFiscale;
        @XmlElement(name = "Cognome")
        protected String cognome;
        @XmlElement(name = "Nome")
        protected String nome;

        public String getCodiceFiscale() {
            return codiceFiscale;
        }

        public void setCodiceFiscale(String value) {
            this.codiceFiscale = value;
        }

        public String getCognome() {
            return cognome;
        }

        public void setCognome(String value) {
            this.cognome = value;
        }

        public String getNome() {
            return nome;
        }

        public void setNome(String value) {
            this.nome = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "intestazione", "isa" })
    public static class ISAPrecompilato {

        @XmlElement(name = "Intestazione", required = true)
        protected IntestazioneIsaType intestazione;
        // Required in the schema, yet a response without any Isa element still yields an empty
        // list from getIsa rather than null.
        @XmlElement(name = "Isa", required = true)
        protected List<IsaType> isa;

        public IntestazioneIsaType getIntestazione() {
            return intestazione;
        }

        public void setIntestazione(IntestazioneIsaType value) {
            this.intestazione = value;
        }

        // Creates the list lazily and keeps it, so each call returns the same instance and entries
        // added to it are marshalled after the header.
        public List<IsaType> getIsa() {
            if (isa == null) {
                isa = new ArrayList<IsaType>();
            }
            return this.isa;
        }
    }
}
