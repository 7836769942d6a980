/*
 * Base for pattern builders that holds the available field width and derives how many padding
 * spaces a value needs.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.regex.builders;

import it.mef.talvalix.isa.a2019.services.validation.validators.regex.PatternBuilder;

public abstract class ModelPatternBuilder implements PatternBuilder{

    private int mSpazioDisponibile;

    public ModelPatternBuilder(int spazioDisponibile){
        this.mSpazioDisponibile = spazioDisponibile;
    }


    protected int getSpazioDisponibile() {
        return mSpazioDisponibile;
    }

    protected int calcolaSpaziSaturazione(int lunghezza) {
        // With a width of 10 and a length of 8 the padding is 2. The result can be negative when
        // the length exceeds the width, and a width of 0 or less means no padding.
        if (mSpazioDisponibile > 0) {
            return mSpazioDisponibile - lunghezza;
        }
        return 0;
    }
}
