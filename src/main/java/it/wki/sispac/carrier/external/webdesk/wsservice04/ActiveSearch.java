package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ActiveSearch.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ActiveSearch">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="QualifiedOnly"/>
 *     &lt;enumeration value="DisabledOnly"/>
 *     &lt;enumeration value="NotActivatedOnly"/>
 *     &lt;enumeration value="All"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ActiveSearch")
@XmlEnum
public enum ActiveSearch {

    @XmlEnumValue("QualifiedOnly")
    QUALIFIED_ONLY("QualifiedOnly"),
    @XmlEnumValue("DisabledOnly")
    DISABLED_ONLY("DisabledOnly"),
    @XmlEnumValue("NotActivatedOnly")
    NOT_ACTIVATED_ONLY("NotActivatedOnly"),
    @XmlEnumValue("All")
    ALL("All");
    /**
     * This holds the exact schema literal, which differs from the constant name:
     * NOT_ACTIVATED_ONLY maps to "NotActivatedOnly".
     */
    private final String value;

    ActiveSearch(String v) {
        value = v;
    }

    public final String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive against the schema literal, so "all" or "ALL" will not
     * resolve. Input that matches no literal throws IllegalArgumentException, and null throws too,
     * because c.value.equals(null) is never true.
     */
    public static ActiveSearch fromValue(String v) {
        for (ActiveSearch c: ActiveSearch.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
