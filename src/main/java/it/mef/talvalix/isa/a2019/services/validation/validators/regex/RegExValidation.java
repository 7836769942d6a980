/*
 * Checks one field value against a regular expression derived from the field's model. The
 * constructor gives an alphanumeric builder and a numeric builder the same available width and
 * passes both to a pattern pool. Each valida call fetches the compiled pattern from that pool,
 * optionally trims the value, and on a mismatch records a rejection with the ValidationService
 * before returning false.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.regex;

import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;
import it.mef.talvalix.isa.a2019.services.validation.validators.AValidator;
import it.mef.talvalix.isa.a2019.services.validation.validators.regex.builders.FormatoANBuilder;
import it.mef.talvalix.isa.a2019.services.validation.validators.regex.builders.FormatoNBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegExValidation extends AValidator {
    private boolean mToBeTrimmed;
    private RegExValidationPool mRegExValidationPool;

        public RegExValidation(ValidationService validationService,
                               int spazioDisponibile,
                               boolean toBeTrimmed)  {
        super(validationService);
        PatternBuilder alfaNumPatternBuilder = new FormatoANBuilder(spazioDisponibile);
        PatternBuilder numPatternBuilder = new FormatoNBuilder(spazioDisponibile);
        mToBeTrimmed = toBeTrimmed;
        mRegExValidationPool = new RegExValidationPool(alfaNumPatternBuilder, numPatternBuilder);
    }

    public boolean valida(Chiave chiave, TipoRecord tipoRecord, Model model, String codice, String valore) {
        Pattern pattern = mRegExValidationPool.getModelValidationRegEx(model);

        // Trimming runs before matching, so leading and trailing spaces in the value are gone when
        // the pattern is applied.
        if (mToBeTrimmed) {
            valore = valore.trim();
        }

        Matcher m = pattern.matcher(valore);

        // matches() requires the whole value to fit the pattern; when trimming is on, the trimmed
        // value is the one reported.
        if (!m.matches()) {
            getValidationService().addValidationResul(chiave, tipoRecord,
                    CodiceErroreValidazione.VALORE_NON_VALIDO_SCARTO,
                    new String[]{codice}, new String[]{valore});
            return false;
        }

        return true;
    }

}
