/*
 * JAXB binding for Scelta8PerMille_Type. It holds a StatoType child, twelve optional Byte elements
 * (one per named recipient), then SceltaNonEffettuata and Anomalia, written in propOrder sequence.
 * Every field is a wrapper or a reference: any field left null is omitted on output, and a missing
 * element reads back as null. The accessors only pass references in and out. Nothing in this class
 * ties the recipient flags to each other or to SceltaNonEffettuata.
 */
package it.gov.telrelio.specifichetecniche._73021.sco.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the output sequence. To add a recipient, add both the field and its field name
 * here at the intended position, or the JAXB context fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scelta8PerMille_Type", propOrder = {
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

    // Unlike the recipient fields, Stato is not a single Byte. It carries its own Codice and Firma
    // through StatoType.
    @XmlElement(name = "Stato")
    protected StatoType stato;
    // Each recipient field is a Byte. Null means the element was not present, which differs from a
    // present element whose value is 0.
    @XmlElement(name = "ChiesaCattolica")
    protected Byte chiesaCattolica;
    // The element name ends in 7giorno with a lowercase g, while the field and accessors use
    // 7Giorno. Only the element name matters in the XML, and propOrder must use the field
    // spelling.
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
    // This spelling has two t's, matching Scelta2PerMilleType but not the SceltaNonEffetuata
    // element in Scelta5PerMilleType.
    @XmlElement(name = "SceltaNonEffettuata")
    protected Byte sceltaNonEffettuata;
    @XmlElement(name = "Anomalia")
    protected String anomalia;

    // Returns the held StatoType reference itself, so changes made through it alter what this
    // object marshals.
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
