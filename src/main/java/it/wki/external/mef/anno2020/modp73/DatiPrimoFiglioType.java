/*
 * Describes the first child as XML through field-bound JAXB, using the same shape as the
 * family-member type plus a leading Tipo element and without PercDetrazCon. Tipo and Mesi are
 * marked required; the other four elements are optional. Values are stored as text or, for
 * Affidamento, as a Byte, with no checking in this class.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Primo_Figlio_Type", propOrder = {
    "tipo",
    "codiceFiscale",
    "mesi",
    "mesiMinore",
    "percDetraz",
    "affidamento"
})
public class DatiPrimoFiglioType {

    // required only shapes the generated schema. JAXB does not stop a null here from being
    // marshalled unless a schema is set for validation.
    @XmlElement(name = "Tipo", required = true)
    protected String tipo;
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    @XmlElement(name = "Mesi", required = true)
    protected String mesi;
    @XmlElement(name = "MesiMinore")
    protected String mesiMinore;
    @XmlElement(name = "PercDetraz")
    protected String percDetraz;
    // Byte field: only text that parses into -128 to 127 fills it, and null means the element was
    // absent.
    @XmlElement(name = "Affidamento")
    protected Byte affidamento;

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String value) {
        this.tipo = value;
    }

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

    public Byte getAffidamento() {
        return affidamento;
    }

    public void setAffidamento(Byte value) {
        this.affidamento = value;
    }

}
