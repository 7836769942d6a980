/*
 * Describes a document's classification on three levels: group, model and sub-model, each a code
 * paired with a description. The propOrder interleaves each code with its description in the XML.
 * Having no namespace on @XmlType, it takes the package's 3/0/0 namespace, unlike the cost-centre,
 * company and branch types beside it.
 */
package it.wki.sispac.carrier.external.ark.service71;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ClasseDocumento complex type.
 * The classification of a document: group, model and sub-model.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClasseDocumento", propOrder = {
    "gruppo",
    "descrizioneGruppo",
    "modello",
    "descrizioneModello",
    "sottoModello",
    "descrizioneSottoModello"
})
public class ClasseDocumento {

    // Codes and descriptions are plain strings with no checks, and a null field leaves its element
    // out of the XML.
    @XmlElement(name = "Gruppo")
    protected String gruppo;
    @XmlElement(name = "DescrizioneGruppo")
    protected String descrizioneGruppo;
    @XmlElement(name = "Modello")
    protected String modello;
    @XmlElement(name = "DescrizioneModello")
    protected String descrizioneModello;
    // The setter accepts any sub-model code, whatever the model above, since nothing in this class
    // ties the levels together.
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

    public String getDescrizioneGruppo() {
        return descrizioneGruppo;
    }

    public void setDescrizioneGruppo(String value) {
        this.descrizioneGruppo = value;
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
