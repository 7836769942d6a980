/*
 * Binds a JAXB element block through field access. Its children, in propOrder sequence, are a
 * Stato child of type StatoType, twelve Byte children, a SceltaNonEffettuata Byte and an Anomalia
 * string. Unmarshalling fills the fields directly, marshalling reads them back, and the accessors
 * pass values through unchanged. Every member is a wrapper or reference, so any child can be
 * absent: a null field is skipped on output, and a missing element stays null on input.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This list decides the order of elements in output. It names Java fields, so a field renamed in
 * Java must be renamed here too, while the XML names in XmlElement stay independent of it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scelta8PerMille_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = {
    "stato",
    "chiesaCattolica",
    "unioneChieseCristianeAvventiste7Giorno",
    "assembleeDiDioInItalia",
    "unioneDelleChieseMetodisteValdesi",
    "chiesaEvangelicaLuteranaInItalia",
    "unioneComunitaEbraicheItaliane",
    "sacraArcidiocesiOrtodossaEsarcato",
    "chiesaApostolicaItalia",
    "unioneCristianaEvangelicaBattista",
    "unioneBuddhistaItaliana",
    "unioneInduistaItaliana",
    "istitutoBuddistaIbisg",
    "sceltaNonEffettuata",
    "anomalia"
})
public class Scelta8PerMilleType {

    @XmlElement(name = "Stato")
    protected StatoType stato;
    // Each Byte field maps to one optional child. No range or combination rule is enforced here,
    // so several of these fields can be set at once and all of them are written.
    @XmlElement(name = "ChiesaCattolica")
    protected Byte chiesaCattolica;
    // The XML name ends in lowercase 7giorno, while the field and accessors use 7Giorno. Only the
    // XmlElement name is matched against documents, so the two can differ.
    @XmlElement(name = "UnioneChieseCristianeAvventiste7giorno")
    protected Byte unioneChieseCristianeAvventiste7Giorno;
    @XmlElement(name = "AssembleeDiDioInItalia")
    protected Byte assembleeDiDioInItalia;
    @XmlElement(name = "UnioneDelleChieseMetodisteValdesi")
    protected Byte unioneDelleChieseMetodisteValdesi;
    @XmlElement(name = "ChiesaEvangelicaLuteranaInItalia")
    protected Byte chiesaEvangelicaLuteranaInItalia;
    @XmlElement(name = "UnioneComunitaEbraicheItaliane")
    protected Byte unioneComunitaEbraicheItaliane;
    @XmlElement(name = "SacraArcidiocesiOrtodossaEsarcato")
    protected Byte sacraArcidiocesiOrtodossaEsarcato;
    @XmlElement(name = "ChiesaApostolicaItalia")
    protected Byte chiesaApostolicaItalia;
    @XmlElement(name = "UnioneCristianaEvangelicaBattista")
    protected Byte unioneCristianaEvangelicaBattista;
    @XmlElement(name = "UnioneBuddhistaItaliana")
    protected Byte unioneBuddhistaItaliana;
    @XmlElement(name = "UnioneInduistaItaliana")
    protected Byte unioneInduistaItaliana;
    @XmlElement(name = "IstitutoBuddistaIbisg")
    protected Byte istitutoBuddistaIbisg;
    // Here the element name is spelled SceltaNonEffettuata, while the corresponding element in
    // Scelta5PerMilleType is SceltaNonEffetuata. Each must match its documents exactly as written.
    @XmlElement(name = "SceltaNonEffettuata")
    protected Byte sceltaNonEffettuata;
    // Anomalia is kept as free text with no parsing. An empty string differs from null: it still
    // produces an empty Anomalia element when marshalled, whereas null omits the element.
    @XmlElement(name = "Anomalia")
    protected String anomalia;

    public StatoType getStato() {
        return stato;
    }

    public void setStato(StatoType value) {
        this.stato = value;
    }

    public Byte getChiesaCattolica() {
        return chiesaCattolica;
    }

    public void setChiesaCattolica(Byte value) {
        this.chiesaCattolica = value;
    }

    public Byte getUnioneChieseCristianeAvventiste7Giorno() {
        return unioneChieseCristianeAvventiste7Giorno;
    }

    public void setUnioneChieseCristianeAvventiste7Giorno(Byte value) {
        this.unioneChieseCristianeAvventiste7Giorno = value;
    }

    public Byte getAssembleeDiDioInItalia() {
        return assembleeDiDioInItalia;
    }

    public void setAssembleeDiDioInItalia(Byte value) {
        this.assembleeDiDioInItalia = value;
    }

    public Byte getUnioneDelleChieseMetodisteValdesi() {
        return unioneDelleChieseMetodisteValdesi;
    }

    public void setUnioneDelleChieseMetodisteValdesi(Byte value) {
        this.unioneDelleChieseMetodisteValdesi = value;
    }

    public Byte getChiesaEvangelicaLuteranaInItalia() {
        return chiesaEvangelicaLuteranaInItalia;
    }

    public void setChiesaEvangelicaLuteranaInItalia(Byte value) {
        this.chiesaEvangelicaLuteranaInItalia = value;
    }

    public Byte getUnioneComunitaEbraicheItaliane() {
        return unioneComunitaEbraicheItaliane;
    }

    public void setUnioneComunitaEbraicheItaliane(Byte value) {
        this.unioneComunitaEbraicheItaliane = value;
    }

    public Byte getSacraArcidiocesiOrtodossaEsarcato() {
        return sacraArcidiocesiOrtodossaEsarcato;
    }

    public void setSacraArcidiocesiOrtodossaEsarcato(Byte value) {
        this.sacraArcidiocesiOrtodossaEsarcato = value;
    }

    public Byte getChiesaApostolicaItalia() {
        return chiesaApostolicaItalia;
    }

    public void setChiesaApostolicaItalia(Byte value) {
        this.chiesaApostolicaItalia = value;
    }

    public Byte getUnioneCristianaEvangelicaBattista() {
        return unioneCristianaEvangelicaBattista;
    }

    public void setUnioneCristianaEvangelicaBattista(Byte value) {
        this.unioneCristianaEvangelicaBattista = value;
    }

    public Byte getUnioneBuddhistaItaliana() {
        return unioneBuddhistaItaliana;
    }

    public void setUnioneBuddhistaItaliana(Byte value) {
        this.unioneBuddhistaItaliana = value;
    }

    public Byte getUnioneInduistaItaliana() {
        return unioneInduistaItaliana;
    }

    public void setUnioneInduistaItaliana(Byte value) {
        this.unioneInduistaItaliana = value;
    }

    public Byte getIstitutoBuddistaIbisg() {
        return istitutoBuddistaIbisg;
    }

    public void setIstitutoBuddistaIbisg(Byte value) {
        this.istitutoBuddistaIbisg = value;
    }

    public Byte getSceltaNonEffettuata() {
        return sceltaNonEffettuata;
    }

    public void setSceltaNonEffettuata(Byte value) {
        this.sceltaNonEffettuata = value;
    }

    public String getAnomalia() {
        return anomalia;
    }

    public void setAnomalia(String value) {
        this.anomalia = value;
    }
}
