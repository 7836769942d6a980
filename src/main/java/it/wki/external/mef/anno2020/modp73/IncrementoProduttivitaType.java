/*
 * Maps an XML element with five text values and two small integer values through JAXB field
 * binding, in the order set by propOrder. Values are only stored and returned, and no field is
 * computed from another.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Incremento_Produttivita_Type", propOrder = {
    "importoTassazOrdinaria",
    "importoImpostaSostitutiva",
    "ritenuteImpostaSostitutiva",
    "art51Ordinaria",
    "art51Sostitutiva",
    "tassazOrdinaria",
    "tassazSostitutiva"
})
public class IncrementoProduttivitaType {

    // The five String fields keep their element text verbatim, so number formatting and parsing
    // are left to the caller on both read and write.
    @XmlElement(name = "ImportoTassazOrdinaria")
    protected String importoTassazOrdinaria;
    @XmlElement(name = "ImportoImpostaSostitutiva")
    protected String importoImpostaSostitutiva;
    @XmlElement(name = "RitenuteImpostaSostitutiva")
    protected String ritenuteImpostaSostitutiva;
    @XmlElement(name = "Art51Ordinaria")
    protected String art51Ordinaria;
    @XmlElement(name = "Art51Sostitutiva")
    protected String art51Sostitutiva;
    // Boxed Byte lets an absent element stay null instead of becoming 0, so a caller can tell a
    // missing value from an explicit zero. Java's byte range of -128 to 127 limits what can be set
    // here.
    @XmlElement(name = "TassazOrdinaria")
    protected Byte tassazOrdinaria;
    @XmlElement(name = "TassazSostitutiva")
    protected Byte tassazSostitutiva;

    public String getImportoTassazOrdinaria() {
        return importoTassazOrdinaria;
    }

    public void setImportoTassazOrdinaria(String value) {
        this.importoTassazOrdinaria = value;
    }

    public String getImportoImpostaSostitutiva() {
        return importoImpostaSostitutiva;
    }

    public void setImportoImpostaSostitutiva(String value) {
        this.importoImpostaSostitutiva = value;
    }

    public String getRitenuteImpostaSostitutiva() {
        return ritenuteImpostaSostitutiva;
    }

    public void setRitenuteImpostaSostitutiva(String value) {
        this.ritenuteImpostaSostitutiva = value;
    }

    public String getArt51Ordinaria() {
        return art51Ordinaria;
    }

    public void setArt51Ordinaria(String value) {
        this.art51Ordinaria = value;
    }

    public String getArt51Sostitutiva() {
        return art51Sostitutiva;
    }

    public void setArt51Sostitutiva(String value) {
        this.art51Sostitutiva = value;
    }

    // Unboxing this result into a primitive byte throws NullPointerException when the element was
    // absent.
    public Byte getTassazOrdinaria() {
        return tassazOrdinaria;
    }

    public void setTassazOrdinaria(Byte value) {
        this.tassazOrdinaria = value;
    }

    public Byte getTassazSostitutiva() {
        return tassazSostitutiva;
    }

    public void setTassazSostitutiva(Byte value) {
        this.tassazSostitutiva = value;
    }

}
