/*
 * Models one folder of the bolla for JAXB: nome, valore and four more XML attributes, one nested
 * subfolder and a list of files. Each folder holds at most one child folder, so the structure is a
 * chain in which every level carries its own files. For example, Anno/2024 contains Mese/03, which
 * contains the files.
 */
package it.wki.sispac.carrier.external.cna.sol;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Cartella della bolla: nome e valore (es. Anno / 2024), gli attributi della ditta, la
 * sottocartella e i file che contiene.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cartellaType", propOrder = { "cartella", "file" })
public class CartellaType {

    // This is a single reference, not a list, and the propOrder writes this child element before
    // any file elements.
    protected CartellaType cartella;
    protected List<FileType> file;
    @XmlAttribute(name = "nome")
    protected String nome;
    @XmlAttribute(name = "valore")
    protected String valore;
    @XmlAttribute(name = "parametro")
    protected String parametro;
    @XmlAttribute(name = "ragsoc")
    protected String ragsoc;
    @XmlAttribute(name = "enteErogatore")
    protected String enteErogatore;
    // Kept as text like every attribute here; nothing parses it into a boolean.
    @XmlAttribute(name = "haVidimazioniInail")
    protected String haVidimazioniInail;

    public CartellaType getCartella() {
        return cartella;
    }

    public void setCartella(CartellaType value) {
        this.cartella = value;
    }

    // Creates the list on the first call and returns the live list, never null. There is no
    // setter, so files are added through the returned list.
    public List<FileType> getFile() {
        if (file == null) {
            file = new ArrayList<FileType>();
        }
        return this.file;
    }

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

    public String getParametro() {
        return parametro;
    }

    public void setParametro(String value) {
        this.parametro = value;
    }

    public String getRagsoc() {
        return ragsoc;
    }

    public void setRagsoc(String value) {
        this.ragsoc = value;
    }

    public String getEnteErogatore() {
        return enteErogatore;
    }

    public void setEnteErogatore(String value) {
        this.enteErogatore = value;
    }

    public String getHaVidimazioniInail() {
        return haVidimazioniInail;
    }

    public void setHaVidimazioniInail(String value) {
        this.haVidimazioniInail = value;
    }
}
