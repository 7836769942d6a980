package it.wki.external.mef.anno2020.modpis;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per DatoTipo_Type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto atteso contenuto in questa classe.
 * <pre>
 * &lt;simpleType name="DatoTipo_Type"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="N"/&gt;
 *     &lt;enumeration value="S"/&gt;
 *     &lt;enumeration value="B"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "DatoTipo_Type", namespace = "urn:tipibase.xml.isa.talvalix.it")
@XmlEnum
public enum DatoTipoType {


    /**
     * Numero valorizzabile nei formati 999999999 oppure 00099 
     * 
     */
    N,

    /**
     * Riga di testo non valorizzabile per costruzione. La prima colonna della riga di testo deve sempre essere valorizzata, in modo da identificare il tipo di riga per il client. 
     * 
     */
    S,

    /**
     * Risultati rappresentabili mediante due modalità: vero/falso, sì/no
     * 
     */
    B;

    /**
     * The XML value is the constant name, so renaming a constant changes the serialized text.
     */
    public final String value() {
        return name();
    }

    /**
     * This delegates to valueOf, so an unknown or lowercase string throws
     * IllegalArgumentException. A null throws NullPointerException.
     */
    public static DatoTipoType fromValue(String v) {
        return valueOf(v);
    }

}
