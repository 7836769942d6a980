/*
 * Describes one family member as XML through field-bound JAXB. Five elements are kept as text and
 * one as a Byte, and all are optional, so an absent element leaves its field null. The XmlSeeAlso
 * list pulls in two nested classes of ModuloFamiliariType whenever this type is bound, so a
 * context built from this class alone also knows them.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the element order, and it must stay in step with the fields below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Familiare_Type", propOrder = {
    "codiceFiscale",
    "mesi",
    "mesiMinore",
    "percDetraz",
    "percDetrazCon",
    "affidamento"
})
@XmlSeeAlso({
    // Loads these classes into the same JAXB context without their having to be named separately
    // when the context is created.
    ModuloFamiliariType.PrimoFiglio.class,
    ModuloFamiliariType.Familiari.class
})
public class DatiFamiliareType {

    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    @XmlElement(name = "Mesi")
    protected String mesi;
    // Text, not a number: a month count is stored as written, and no range is checked here.
    @XmlElement(name = "MesiMinore")
    protected String mesiMinore;
    @XmlElement(name = "PercDetraz")
    protected String percDetraz;
    @XmlElement(name = "PercDetrazCon")
    protected String percDetrazCon;
    // Unlike its neighbours this element is a Byte, so input text must parse as a value from -128
    // to 127 to populate it.
    @XmlElement(name = "Affidamento")
    protected Byte affidamento;

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public String getMesi() {
        return mesi;
    }

    public void setMesi(String value) {
        this.mesi = value;
    }

    public String getMesiMinore() {
        return mesiMinore;
    }

    public void setMesiMinore(String value) {
        this.mesiMinore = value;
    }

    public String getPercDetraz() {
        return percDetraz;
    }

    public void setPercDetraz(String value) {
        this.percDetraz = value;
    }

    public String getPercDetrazCon() {
        return percDetrazCon;
    }

    public void setPercDetrazCon(String value) {
        this.percDetrazCon = value;
    }

    public Byte getAffidamento() {
        return affidamento;
    }

    public void setAffidamento(Byte value) {
        this.affidamento = value;
    }

}
