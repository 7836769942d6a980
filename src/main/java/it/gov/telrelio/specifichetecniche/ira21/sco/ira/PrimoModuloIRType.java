/*
 * Holds three sub-sections bound by JAXB to the XML type PrimoModulo_IR_Type. With field access,
 * the marshaller reads and writes the fields directly, so the accessors serve only Java callers
 * and add no checks.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the output order of the three elements, and each entry must match a field name
 * exactly, or building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrimoModulo_IR_Type", propOrder = {
    "ripartizioneBaseImp",
    "versamentoImposta",
    "ripartizioneBaseImpRetrib"
})
public class PrimoModuloIRType {

    @XmlElement(name = "RipartizioneBaseImp")
    protected RipartizioneBaseImpType ripartizioneBaseImp;
    @XmlElement(name = "VersamentoImposta")
    protected VersamentoImpostaType versamentoImposta;
    @XmlElement(name = "RipartizioneBaseImpRetrib")
    protected RipartizioneBaseImpRetribType ripartizioneBaseImpRetrib;

    // A field stays null when its element is absent from the input, and a null field is left out
    // on output.
    public RipartizioneBaseImpType getRipartizioneBaseImp() {
        return ripartizioneBaseImp;
    }

    public void setRipartizioneBaseImp(RipartizioneBaseImpType ripartizioneBaseImp) {
        this.ripartizioneBaseImp = ripartizioneBaseImp;
    }

    public VersamentoImpostaType getVersamentoImposta() {
        return versamentoImposta;
    }

    public void setVersamentoImposta(VersamentoImpostaType versamentoImposta) {
        this.versamentoImposta = versamentoImposta;
    }

    public RipartizioneBaseImpRetribType getRipartizioneBaseImpRetrib() {
        return ripartizioneBaseImpRetrib;
    }

    public void setRipartizioneBaseImpRetrib(RipartizioneBaseImpRetribType ripartizioneBaseImpRetrib) {
        this.ripartizioneBaseImpRetrib = ripartizioneBaseImpRetrib;
    }

}
