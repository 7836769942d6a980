/*
 * Maps one 8-per-mille choice element to Java through JAXB. The element holds a StatoType child,
 * thirteen Byte-valued elements and a trailing String anomaly text. JAXB fills the protected
 * fields directly when unmarshalling and reads them when marshalling. The plain getters and
 * setters give application code the same values, with no checks or conversion. Each field is null
 * when its element is absent, and a null field is left out of the marshalled output.
 */
package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, the binding comes from the field annotations below. The propOrder names must
 * match the field names exactly and fix the element order on output, so renaming or adding a field
 * means updating that list too, or creating the JAXB context fails.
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

    // Nested element parsed into a StatoType object rather than a number; null when the element is
    // missing.
    @XmlElement(name = "Stato")
    protected StatoType stato;
    // Each Byte field only holds values from -128 to 127, so the element text must fit that range.
    @XmlElement(name = "ChiesaCattolica")
    protected Byte chiesaCattolica;
    // The XML name ends in lower-case "7giorno" while the field ends in "7Giorno"; documents must
    // use the annotation's spelling, not the field's.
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
    @XmlElement(name = "SceltaNonEffettuata")
    protected Byte sceltaNonEffettuata;
    // The only String among the choices, so its text is kept as given rather than parsed as a
    // number.
    @XmlElement(name = "Anomalia")
    protected String anomalia;

    // Returns null when the Stato element was absent from the parsed XML.
    public StatoType getStato() {
        return stato;
    }

    // Stores the reference itself, so later changes to the passed StatoType show up here and in
    // marshalled output.
    public void setStato(StatoType value) {
        this.stato = value;
    }

    // Like every Byte getter here, it returns the boxed value, so unboxing a null result into a
    // byte throws NullPointerException.
    public Byte getChiesaCattolica() {
        return chiesaCattolica;
    }

    // No range or value check is made; null removes the element from marshalled output.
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

    // Holds the same kind of Byte flag as the choices above, read independently of them.
    public Byte getSceltaNonEffettuata() {
        return sceltaNonEffettuata;
    }

    public void setSceltaNonEffettuata(Byte value) {
        this.sceltaNonEffettuata = value;
    }

    public String getAnomalia() {
        return anomalia;
    }

    // Any text, including empty, is stored and written back unchanged.
    public void setAnomalia(String value) {
        this.anomalia = value;
    }

}
