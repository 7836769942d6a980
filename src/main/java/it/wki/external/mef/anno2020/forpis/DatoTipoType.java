package it.wki.external.mef.anno2020.forpis;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per DatoTipo_Type.
 *
 *
 * <pre>{@code
 * <simpleType name="DatoTipo_Type">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="N"/>
 *     <enumeration value="S"/>
 *     <enumeration value="B"/>
 *   </restriction>
 * </simpleType>
 * }</pre>
 *
 */
@XmlType(name = "DatoTipo_Type", namespace = "urn:tipibase.xml.isa.talvalix.it")
@XmlEnum
public enum DatoTipoType {

    /**
     * The order of N, S and B does not affect the XML, because binding goes by name and not by
     * ordinal.
     */
    N,
    S,
    B;

    /**
     * The XML text of each constant is its Java name, so renaming a constant changes what is
     * written to and read from the XML.
     */
    public String value() {
        return name();
    }

    public static DatoTipoType fromValue(String v) {
        // valueOf matches the constant name exactly and case-sensitively, so "n" or " N" throws
        // IllegalArgumentException and null throws NullPointerException.
        return valueOf(v);
    }

}
