/*
 * Classifies a book document by group, model and sub-model. Unlike ClasseDocumento it has no group
 * description, so the XML runs Gruppo, Modello, DescrizioneModello, SottoModello,
 * DescrizioneSottoModello. Having no namespace on @XmlType, it takes this package's default.
 */
package it.wki.sispac.carrier.external.ark.serviceLUL;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ClasseDocumentoLul complex type.
 * The classification of a book document: group, model and sub-model.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClasseDocumentoLul", propOrder = {
    "gruppo",
    "modello",
    "descrizioneModello",
    "sottoModello",
    "descrizioneSottoModello"
})
public class ClasseDocumentoLul {

    // The group is sent by code alone, with no description element to pair it with.
    @XmlElement(name = "Gruppo")
    protected String gruppo;
    @XmlElement(name = "Modello")
    protected String modello;
    // Every field is an unchecked string, and a null one leaves its element out; nothing here ties
    // a sub-model to its model.
    @XmlElement(name = "DescrizioneModello")
    protected String descrizioneModello;
    @XmlElement(name = "SottoModello")
    protected String sottoModello;
    @XmlElement(name = "DescrizioneSottoModello")
    protected String descrizioneSottoModello;

    public String getGruppo() {
        return gruppo;
    }

    public void setGruppo(String value) {
        this.gruppo = value;
    }

    public String getModello() {
        return modello;
    }

    public void setModello(String value) {
        this.modello = value;
    }

    public String getDescrizioneModello() {
        return descrizioneModello;
    }

    public void setDescrizioneModello(String value) {
        this.descrizioneModello = value;
    }

    public String getSottoModello() {
        return sottoModello;
    }

    public void setSottoModello(String value) {
        this.sottoModello = value;
    }

    public String getDescrizioneSottoModello() {
        return descrizioneSottoModello;
    }

    public void setDescrizioneSottoModello(String value) {
        this.descrizioneSottoModello = value;
    }
}
