/*
 * Binds XML text to the constant M or F; each constant's name is its XML value.
 */
package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Sesso_Type.
 */
@XmlType(name = "Sesso_Type")
@XmlEnum
public enum SessoType {

    M,
    F;

    public final String value() {
        return name();
    }

    /**
     * Other text throws IllegalArgumentException.
     */
    public static SessoType fromValue(String v) {
        return valueOf(v);
    }

}
