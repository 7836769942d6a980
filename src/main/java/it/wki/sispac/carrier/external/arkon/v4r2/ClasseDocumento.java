/*
 * Maps the ClasseDocumento XML type onto a plain Java object through JAXB field access.
 * Marshalling reads the protected fields directly and unmarshalling writes them directly; the
 * getters and setters serve only application code. Any elements bound by the BaseEntity superclass
 * are written before these ones. The rest follow the propOrder sequence, and each field uses the
 * element name given in its annotation.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must list every bound field exactly once. Adding a field without adding its name here
 * makes JAXB context creation fail, and reordering the list changes the element order written to
 * and expected from XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClasseDocumento", propOrder = {
    "gruppo",
    "descrizioneGruppo",
    "modello",
    "descrizioneModello",
    "sottoModello",
    "descrizioneSottoModello",
    "codiceTelreLio",
    "rilevanzaTributaria",
    "fattureAttive",
    "fatturePassive",
    "lul",
    "sme"
})
public class ClasseDocumento
    extends BaseEntity
{

    // The name attribute sets the XML element name, which differs in case from the Java field.
    // Renaming the Java field is harmless, but editing this string changes the element that is
    // read and written, because XML names are case-sensitive.
    @XmlElement(name = "Gruppo")
    protected String gruppo;
    @XmlElement(name = "DescrizioneGruppo")
    protected String descrizioneGruppo;
    @XmlElement(name = "Modello")
    protected String modello;
    @XmlElement(name = "DescrizioneModello")
    protected String descrizioneModello;
    @XmlElement(name = "SottoModello")
    protected String sottoModello;
    @XmlElement(name = "DescrizioneSottoModello")
    protected String descrizioneSottoModello;
    @XmlElement(name = "CodiceTelreLio")
    protected String codiceTelreLio;
    // The five flags from here on are primitive booleans. They are always marshalled, as false if
    // never set, and an absent element also leaves them false, so a reader cannot tell a missing
    // element from an explicit false.
    @XmlElement(name = "RilevanzaTributaria")
    protected boolean rilevanzaTributaria;
    @XmlElement(name = "FattureAttive")
    protected boolean fattureAttive;
    @XmlElement(name = "FatturePassive")
    protected boolean fatturePassive;
    @XmlElement(name = "Lul")
    protected boolean lul;
    @XmlElement(name = "Sme")
    protected boolean sme;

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

    public String getCodiceTelreLio() {
        return codiceTelreLio;
    }

    public void setCodiceTelreLio(String value) {
        this.codiceTelreLio = value;
    }

    public boolean isRilevanzaTributaria() {
        return rilevanzaTributaria;
    }

    public void setRilevanzaTributaria(boolean value) {
        this.rilevanzaTributaria = value;
    }

    public boolean isFattureAttive() {
        return fattureAttive;
    }

    public void setFattureAttive(boolean value) {
        this.fattureAttive = value;
    }

    public boolean isFatturePassive() {
        return fatturePassive;
    }

    public void setFatturePassive(boolean value) {
        this.fatturePassive = value;
    }

    public boolean isLul() {
        return lul;
    }

    public void setLul(boolean value) {
        this.lul = value;
    }

    public boolean isSme() {
        return sme;
    }

    public void setSme(boolean value) {
        this.sme = value;
    }

}
