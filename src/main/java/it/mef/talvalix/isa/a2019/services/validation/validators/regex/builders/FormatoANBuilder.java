/*
 * Builds regexes for alphanumeric fields. A cadastral code is four uppercase letters or digits,
 * right-padded with spaces up to the available width when that width is positive. A tax code is
 * either eleven digits followed by any number of spaces or the fixed 16-character letter and digit
 * layout. Every other description accepts any characters of exactly the model length, followed by
 * padding spaces.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.regex.builders;

import it.mef.talvalix.isa.a2019.lib.formati.DescrizioneFormato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;

public class FormatoANBuilder extends ModelPatternBuilder{

    private static final String REG_EX_CODICE_CATASTALE_START = "^[A-Z0-9]{4}";
    private static final String REG_EX_CF = "^(?:[0-9]{11}[ ]*|[A-Z]{6}[0-9LMNPQRSTUV]{2}[A-Z]{1}[0-9LMNPQRSTUV]{2}[A-Z]{1}[0-9LMNPQRSTUV]{3}[A-Z]{1})$";
    private static final int LUNGHEZZA_CODICE_CATASTALE = 4;

    public FormatoANBuilder(int spazioDisponibile) {
        super(spazioDisponibile);
    }

    @Override
    public String build(Model model) {
        DescrizioneFormato descrizioneFormato = model.getFormato().getDescrizioneFormato();

        switch (descrizioneFormato) {
            case CODICE_CATASTALE:
                // With an available width of 16 the result is ^[A-Z0-9]{4}[ ]{12}$; with a width
                // of 0 or less, no padding is required.
                int spazioDisponibile = getSpazioDisponibile();
                if (spazioDisponibile > 0) {
                    int spaziPerCodCat = spazioDisponibile - LUNGHEZZA_CODICE_CATASTALE;
                    return REG_EX_CODICE_CATASTALE_START + "[ ]{" + spaziPerCodCat + "}$";
                }
                return REG_EX_CODICE_CATASTALE_START + "$";

            case CODICE_FISCALE:
                // The alternation is grouped, so ^ and $ bind to both branches; the 11-digit
                // branch may be followed by padding spaces.
                return REG_EX_CF;

            default:
                return defaultBuild(model);
        }
    }

    /**
     * [\D\d] matches any character, line breaks included, and {n}+ is a possessive exact count.
     * With a length of 5 and a width of 8 the result is ^[\D\d]{5}+ {3}+$. With a width of 0 it is
     * ^[\D\d]{5}+$.
     */
    private String defaultBuild(Model model) {
        int lunghezzaCampo = model.getLunghezza();

        int spaziFinali = calcolaSpaziSaturazione(lunghezzaCampo);

        StringBuilder sbPattern = new StringBuilder();
        sbPattern.append("^");
        sbPattern.append("[\\D\\d]");
        sbPattern.append("{");
        sbPattern.append(lunghezzaCampo);
        sbPattern.append("}+");
        if (spaziFinali > 0) {
            sbPattern.append(" {");
            sbPattern.append(spaziFinali);
            sbPattern.append("}+");
        }
        sbPattern.append("$");

        return sbPattern.toString();
    }
}
