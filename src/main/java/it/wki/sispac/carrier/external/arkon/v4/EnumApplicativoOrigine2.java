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
@XmlType(name = "EnumApplicativoOrigine", namespace = "http://docarchive.example/ws/1/0/0/")
@XmlEnum
public enum EnumApplicativoOrigine2 {

    /**
     * Same constants as EnumApplicativoOrigine, but bound to a different namespace, so the two are
     * distinct XML types and cannot be swapped.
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
     * Holds the wire string used by fromValue.
     */
    private final String value;

    EnumApplicativoOrigine2(String v) {
        value = v;
    }

    public final String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match; null or unrecognised input throws IllegalArgumentException.
     */
    public static EnumApplicativoOrigine2 fromValue(String v) {
        for (EnumApplicativoOrigine2 c: EnumApplicativoOrigine2 .values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
