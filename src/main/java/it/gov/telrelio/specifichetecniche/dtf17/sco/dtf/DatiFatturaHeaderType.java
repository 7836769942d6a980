/*
 * Describes the submission as a whole: a sequence value, the declaring party and an identifier of
 * the sending system, all optional. DatiFatturaType places it first, ahead of DTE, DTR or ANN, as
 * the propOrder of that class requires.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Intestazione dell'invio: progressivo, dichiarante, sistema che trasmette.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiFatturaHeader_Type", propOrder = {
    "progressivoInvio",
    "dichiarante",
    "idSistema"
})
public class DatiFatturaHeaderType {

    // Kept as text. Nothing here checks or increments it, so keeping it unique across submissions
    // is left to the caller.
    @XmlElement(name = "ProgressivoInvio")
    protected String progressivoInvio;
    @XmlElement(name = "Dichiarante")
    protected DichiaranteType dichiarante;
    @XmlElement(name = "IdSistema")
    protected String idSistema;

    public String getProgressivoInvio() {
        return progressivoInvio;
    }

    public void setProgressivoInvio(String value) {
        this.progressivoInvio = value;
    }

    public DichiaranteType getDichiarante() {
        return dichiarante;
    }

    public void setDichiarante(DichiaranteType value) {
        this.dichiarante = value;
    }

    public String getIdSistema() {
        return idSistema;
    }

    public void setIdSistema(String value) {
        this.idSistema = value;
    }
}
