/*
 * Models one search key as two XML attributes, nome and valore, which JAXB binds straight from the
 * fields; the pair is stored as given, with no check that either is set.
 */
package it.wki.sispac.carrier.external.cna.sol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Chiave di ricerca di un file della bolla (es. CODFISC / RSSMRA80A01H501U).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "chiaveType")
public class ChiaveType {

    @XmlAttribute(name = "nome")
    protected String nome;
    @XmlAttribute(name = "valore")
    protected String valore;

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

    public String getValore() {
        return valore;
    }

    public void setValore(String value) {
        this.valore = value;
    }
}
