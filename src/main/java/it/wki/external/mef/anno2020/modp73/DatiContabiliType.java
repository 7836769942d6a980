/*
 * Binds the accounting section of the model to XML through JAXB, one child element per field.
 * Because access is by field, JAXB reads and writes the fields directly, so the getters and
 * setters serve only Java callers. The nine sections are typed by other classes in the package,
 * except section D, which uses the nested QuadroD. A section left null is left out when
 * marshalled, and an element missing from the input leaves its field null.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, the annotations on the fields decide the mapping. propOrder fixes the order
 * of the output elements and must list every mapped field, so a new field has to be added to both
 * the list and the class, or JAXB rejects the context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Contabili_Type", propOrder = {
    "familiari",
    "quadroA",
    "quadroB",
    "quadroC",
    "quadroD",
    "quadroE",
    "quadroF",
    "quadroG",
    "prospettoLiquidazione"
})
public class DatiContabiliType {

    @XmlElement(name = "Familiari")
    protected FamiliariType familiari;
    @XmlElement(name = "QuadroA")
    protected RedditiTerreniType quadroA;
    @XmlElement(name = "QuadroB")
    protected RedditiFabbricatiType quadroB;
    @XmlElement(name = "QuadroC")
    protected RedditiLavoroDipType quadroC;
    // Typed with the nested class rather than with AltriRedditiType directly, so this element gets
    // its own schema type while keeping the superclass content.
    @XmlElement(name = "QuadroD")
    protected DatiContabiliType.QuadroD quadroD;
    @XmlElement(name = "QuadroE")
    protected OneriType quadroE;
    @XmlElement(name = "QuadroF")
    protected AccontiRitenuteType quadroF;
    @XmlElement(name = "QuadroG")
    protected CreditiImpostaType quadroG;
    @XmlElement(name = "ProspettoLiquidazione")
    protected ProspettoLiquidazioneType prospettoLiquidazione;

    public FamiliariType getFamiliari() {
        return familiari;
    }

    public void setFamiliari(FamiliariType value) {
        this.familiari = value;
    }

    public RedditiTerreniType getQuadroA() {
        return quadroA;
    }

    public void setQuadroA(RedditiTerreniType value) {
        this.quadroA = value;
    }

    public RedditiFabbricatiType getQuadroB() {
        return quadroB;
    }

    public void setQuadroB(RedditiFabbricatiType value) {
        this.quadroB = value;
    }

    public RedditiLavoroDipType getQuadroC() {
        return quadroC;
    }

    public void setQuadroC(RedditiLavoroDipType value) {
        this.quadroC = value;
    }

    public DatiContabiliType.QuadroD getQuadroD() {
        return quadroD;
    }

    public void setQuadroD(DatiContabiliType.QuadroD value) {
        this.quadroD = value;
    }

    public OneriType getQuadroE() {
        return quadroE;
    }

    public void setQuadroE(OneriType value) {
        this.quadroE = value;
    }

    public AccontiRitenuteType getQuadroF() {
        return quadroF;
    }

    public void setQuadroF(AccontiRitenuteType value) {
        this.quadroF = value;
    }

    public CreditiImpostaType getQuadroG() {
        return quadroG;
    }

    public void setQuadroG(CreditiImpostaType value) {
        this.quadroG = value;
    }

    public ProspettoLiquidazioneType getProspettoLiquidazione() {
        return prospettoLiquidazione;
    }

    public void setProspettoLiquidazione(ProspettoLiquidazioneType value) {
        this.prospettoLiquidazione = value;
    }

    // Adds no fields, so its XML content is exactly what AltriRedditiType binds. The empty type
    // name marks it as an anonymous type with no global name, tied to the QuadroD element only.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class QuadroD
        extends AltriRedditiType
    {


    }

}
