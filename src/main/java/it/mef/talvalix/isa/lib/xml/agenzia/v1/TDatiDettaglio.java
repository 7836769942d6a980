/*
 * Binds detail data as a year, description, code, income type, optional mob data and two optional
 * flags, in that order. Each member is a plain field with a getter and setter.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TDatiDettaglio", propOrder = {"anno", "descrizione", "codice", "tipoReddito", "mob", "aggi", "semplificato"})
public class TDatiDettaglio {

    // Primitive int, so a missing year reads as 0 rather than null.
    protected int anno;
    @XmlElement(required = true)
    protected String descrizione;
    @XmlElement(required = true)
    protected String codice;
    // The income type is required in the schema mapping but may still be null in Java.
    @XmlElement(required = true)
    protected TRedditoModello tipoReddito;
    protected TMob mob;
    // Wrapper Booleans are null when the element is absent, which is distinct from false. isAggi
    // and isSemplificato return that null, and unboxing it in a condition throws
    // NullPointerException.
    protected Boolean aggi;
    protected Boolean semplificato;

    public int getAnno() {
        return anno;
    }

    public void setAnno(int value) {
        this.anno = value;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public TRedditoModello getTipoReddito() {
        return tipoReddito;
    }

    public void setTipoReddito(TRedditoModello value) {
        this.tipoReddito = value;
    }

    public TMob getMob() {
        return mob;
    }

    public void setMob(TMob value) {
        this.mob = value;
    }

    public Boolean isAggi() {
        return aggi;
    }

    public void setAggi(Boolean value) {
        this.aggi = value;
    }

    public Boolean isSemplificato() {
        return semplificato;
    }

    public void setSemplificato(Boolean value) {
        this.semplificato = value;
    }

}
