/*
 * Models one file entry for JAXB: path and nome are attributes, while the keys sit two levels
 * deep, as chiavi groups that each hold chiave entries. Both lists are created lazily and filled
 * through the live lists their getters return, since neither has a setter.
 */
package it.wki.sispac.carrier.external.cna.sol;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * File della bolla: il nome della voce nello zip (path), la descrizione (nome) e le chiavi con cui
 * il documento si ritrova.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fileType", propOrder = { "chiavi" })
public class FileType {

    // Each entry becomes one chiavi element. For example, one group holding two ChiaveType entries
    // is written as a single chiavi element wrapping two chiave elements.
    protected List<FileType.Chiavi> chiavi;
    @XmlAttribute(name = "path")
    protected String path;
    @XmlAttribute(name = "nome")
    protected String nome;

    public List<FileType.Chiavi> getChiavi() {
        if (chiavi == null) {
            chiavi = new ArrayList<FileType.Chiavi>();
        }
        return this.chiavi;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

    // The empty type name makes this an anonymous local type in the schema, used only inside
    // fileType.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "chiave" })
    public static class Chiavi {

        protected List<ChiaveType> chiave;

        public List<ChiaveType> getChiave() {
            if (chiave == null) {
                chiave = new ArrayList<ChiaveType>();
            }
            return this.chiave;
        }
    }
}
