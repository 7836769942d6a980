package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per SortingSearch.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <pre>
 * &lt;simpleType name="SortingSearch">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CodiceFiscalePartitaIva"/>
 *     &lt;enumeration value="CognomeNomeDenominazione"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SortingSearch")
@XmlEnum
public enum SortingSearch {

    /**
     * The XmlEnumValue text is what goes over the wire, not the constant's name; both must stay in
     * step with the schema.
     */
    @XmlEnumValue("CodiceFiscalePartitaIva")
    CODICE_FISCALE_PARTITA_IVA("CodiceFiscalePartitaIva"),
    @XmlEnumValue("CognomeNomeDenominazione")
    COGNOME_NOME_DENOMINAZIONE("CognomeNomeDenominazione");
    private final String value;

    SortingSearch(String v) {
        value = v;
    }

    public final String value() {
        return value;
    }

    /**
     * Lookup is exact and case-sensitive; for example "codicefiscalepartitaiva" does not match.
     */
    public static SortingSearch fromValue(String v) {
        for (SortingSearch c: SortingSearch.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any unmatched string, including null, ends here, since c.value.equals(null) is false.
        throw new IllegalArgumentException(v);
    }

}
