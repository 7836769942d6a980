/*
 * Builds regexes for numeric fields, which are right-aligned with leading spaces filling the
 * available width. A CASELLA field is a single 0 or 1 after the padding. Other descriptions allow
 * an integer part of the model length and, when decimals are set, a comma plus that many digits.
 * When the model allows a sign, the last padding position may hold a minus. The padding is the
 * available width minus the total characters given by Lunghezza.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.regex.builders;

import it.mef.talvalix.isa.a2019.lib.formati.DescrizioneFormato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;

public class FormatoNBuilder extends ModelPatternBuilder {

    /**
     * Character counts of a numeric value: the integer digits, the decimal digits and the total
     * including the separator.
     */
    private class Lunghezza {
        int intera;
        int decimale;
        int totale;

        Lunghezza(int intera, int decimale) {
            this.intera = intera;
            this.decimale = decimale;
            this.totale = this.intera + this.decimale;
            // the decimal separator takes one position
            if (this.decimale > 0) {
                this.totale += 1;
            }
        }
    }

    public FormatoNBuilder(int spazioDisponibile) {
        super(spazioDisponibile);
    }

    @Override
    public String build(Model model) {
        DescrizioneFormato descrizioneFormato = model.getFormato().getDescrizioneFormato();

        switch (descrizioneFormato) {
            case CASELLA:
                return creaPatternCasella(model);

            default:
                return creaPatternNumerico(model);
        }
    }

    private String creaPatternCasella(Model model) {
        StringBuilder sbPattern = new StringBuilder();
        sbPattern.append("^");
        int lunghezza = 1;
        // The box is one character wide, so with a width of 16 the pattern is ^ {15}+[01]$. With a
        // width of 0 it is ^ {0}+[01]$, which accepts just 0 or 1.
        int spaziIniziali = calcolaSpaziSaturazione(lunghezza);
        sbPattern.append(" {");
        sbPattern.append(spaziIniziali);
        sbPattern.append("}+");
        sbPattern.append("[01]");
        sbPattern.append("$");

        return sbPattern.toString();
    }

    private String creaPatternNumerico(Model model) {
        Lunghezza lunghezzaCampo = calcolaLunghezzaNumerico(model);

        // Example with length 5, decimals 2 and width 10: the total is 5+2+1=8, which leaves 2
        // padding spaces. A signed field gives ^ {1}+[\- ]\d{5}+,[0-9]{2}+$ and an unsigned one
        // gives ^ {2}+\d{5}+,[0-9]{2}+$.
        int spaziIniziali = calcolaSpaziSaturazione(lunghezzaCampo.totale);
        Boolean segno = model.getSegno();

        StringBuilder sbPattern = new StringBuilder();
        sbPattern.append("^");
        if (spaziIniziali > 0) {
            // The sign takes the last padding slot, which holds either a minus or a space, so the
            // total width stays the same.
            if (segno != null && segno) {
                if (spaziIniziali > 1) {
                    sbPattern.append(" {");
                    sbPattern.append(spaziIniziali - 1);
                    sbPattern.append("}+");
                }
                sbPattern.append("[\\- ]");
            } else {
                sbPattern.append(" {");
                sbPattern.append(spaziIniziali);
                sbPattern.append("}+");
            }

        } else {
            // No padding is left (zero or negative), so an optional leading minus is allowed when
            // the field is signed.
            if (segno != null && segno) {
                sbPattern.append("\\-?");
            }
        }

        sbPattern.append("\\d");
        sbPattern.append("{");
        sbPattern.append(lunghezzaCampo.intera);
        sbPattern.append("}+");
        if (lunghezzaCampo.decimale > 0) {
            sbPattern.append(",[0-9]{");
            sbPattern.append(lunghezzaCampo.decimale);
            sbPattern.append("}+");
        }
        sbPattern.append("$");
        return sbPattern.toString();
    }

    private Lunghezza calcolaLunghezzaNumerico(Model model) {
        Integer lunghezza = model.getLunghezza();
        Integer decimali = model.getDecimali();
        // A null decimal count is treated as an integer-only field with no separator.
        if (decimali == null) {
            decimali = 0;
        }
        return new Lunghezza(lunghezza, decimali);
    }
}
