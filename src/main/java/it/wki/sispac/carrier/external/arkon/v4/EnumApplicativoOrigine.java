package it.wki.sispac.carrier.external.arkon.v4;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per EnumApplicativoOrigine.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p>
 * <pre>
 * &lt;simpleType name="EnumApplicativoOrigine">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NonDefinito"/>
 *     &lt;enumeration value="Arca"/>
 *     &lt;enumeration value="BPoint"/>
 *     &lt;enumeration value="Teseo"/>
 *     &lt;enumeration value="TuttoTel"/>
 *     &lt;enumeration value="Bilancio"/>
 *     &lt;enumeration value="TuttoModelli"/>
 *     &lt;enumeration value="SuiteIpsoa"/>
 *     &lt;enumeration value="Giotto"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "EnumApplicativoOrigine")
@XmlEnum
public enum EnumApplicativoOrigine {

    /**
     * The XmlEnumValue text is what appears on the wire; the Java constant name may change but
     * this string must match the schema exactly.
     */
    @XmlEnumValue("NonDefinito")
    NON_DEFINITO("NonDefinito"),
    @XmlEnumValue("Arca")
    ARCA("Arca"),
    @XmlEnumValue("BPoint")
    B_POINT("BPoint"),
    @XmlEnumValue("Teseo")
    TESEO("Teseo"),
    @XmlEnumValue("TuttoTel")
    TUTTO_TEL("TuttoTel"),
    @XmlEnumValue("Bilancio")
    BILANCIO("Bilancio"),
    @XmlEnumValue("TuttoModelli")
    TUTTO_MODELLI("TuttoModelli"),
    @XmlEnumValue("SuiteIpsoa")
    SUITE_IPSOA("SuiteIpsoa"),
    @XmlEnumValue("Giotto")
    GIOTTO("Giotto");
    /**
     * Holds the same text as the XmlEnumValue annotation and is what fromValue compares against.
     */
    private final String value;

    EnumApplicativoOrigine(String v) {
        value = v;
    }

    public final String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive; a null or unknown string throws
     * IllegalArgumentException rather than returning NON_DEFINITO.
     */
    public static EnumApplicativoOrigine fromValue(String v) {
        for (EnumApplicativoOrigine c: EnumApplicativoOrigine.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
