/*
 * Caches compiled Patterns per distinct field format, so models with identical format attributes
 * share one Pattern. A lookup builds a value key from the model, returns a cached Pattern when
 * present, and otherwise asks the builder matching the format type for a regex string. It then
 * compiles that string, stores it and returns it. The pool's two builders are fixed at
 * construction, so the available width they apply is the same for every entry in one pool.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.regex;

import it.mef.talvalix.isa.a2019.lib.formati.TipoFormato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Formato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

class RegExValidationPool {

    private Map<KeyWrapper, Pattern> mRegExMap;
    private PatternBuilder mAnPatternBuilder;
    private PatternBuilder mNPatternBuilder;

    /**
     * Value key made of the five model attributes that the builders read. Distinct Model instances
     * with equal format type, description text, length, decimals and sign map to the same cache
     * entry.
     */
    private final class KeyWrapper {
        private final TipoFormato tipoFormato;
        private final String descrizioneFormato;
        private final Integer lunghezza;
        private final Integer decimali;
        private final Boolean segno;

        private KeyWrapper(Model model) {
            Formato formato = model.getFormato();
            this.tipoFormato = formato.getTipoFormato();
            this.descrizioneFormato = formato.getDescrizioneFormato().getDescrizione();
            this.lunghezza = model.getLunghezza();
            this.decimali = model.getDecimali();
            this.segno = model.getSegno();
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination in which null fields count as 0, consistent with
            // equals.
            int result = this.tipoFormato != null ? this.tipoFormato.hashCode() : 0;
            result = 31 * result + (this.descrizioneFormato != null ? this.descrizioneFormato.hashCode() : 0);
            result = 31 * result + (this.lunghezza != null ? this.lunghezza.hashCode() : 0);
            result = 31 * result + (this.decimali != null ? this.decimali.hashCode() : 0);
            result = 31 * result + (this.segno != null ? this.segno.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            KeyWrapper otherKey = (KeyWrapper) obj;

            if (! memberEqual(this.tipoFormato, otherKey.tipoFormato)) {
                return false;
            }
            if (! memberEqual(this.descrizioneFormato, otherKey.descrizioneFormato)) {
                return false;
            }
            if (! memberEqual(this.lunghezza, otherKey.lunghezza)) {
                return false;
            }
            if (! memberEqual(this.decimali, otherKey.decimali)) {
                return false;
            }
            if (! memberEqual(this.segno, otherKey.segno)) {
                return false;
            }

            return true;
        }

        /**
         * Null-safe equality: two nulls are equal, and a null never equals a non-null.
         */
        private boolean memberEqual(Object objThis, Object objOther) {
            if (objThis != null) {
                if (! objThis.equals(objOther)) {
                    return false;
                }
            } else {
                if (objOther != null) {
                    return false;
                }
            }
            return true;
        }
    }

    public RegExValidationPool(PatternBuilder alfaNumPatternBuilder,
                               PatternBuilder numPatternBuilder) {
        this.mRegExMap = new HashMap<>();
        this.mAnPatternBuilder = alfaNumPatternBuilder;
        this.mNPatternBuilder = numPatternBuilder;
    }

    public Pattern getModelValidationRegEx(Model model) {
        KeyWrapper key = model2Key(model);
        // On a cache hit no regex is built or compiled again; the key is a fresh object whose
        // equality comes from its fields.
        Pattern pattern = mRegExMap.get(key);
        if (pattern != null) {
            return pattern;
        }
        // Only reached on a miss; if the format type is unsupported the exception propagates and
        // nothing is cached.
        String regEx = model2RegEx(model);
        pattern = Pattern.compile(regEx);
        this.mRegExMap.put(key, pattern);
        return pattern;
    }

    private KeyWrapper model2Key(Model model) {
        return new KeyWrapper(model);
    }

    private String model2RegEx(Model model) {
        Formato formato = model.getFormato();
        TipoFormato tipoFormato = formato.getTipoFormato();


        // AN goes to the alphanumeric builder and N to the numeric one; any other TipoFormato
        // raises IllegalArgumentException carrying the constant's name.
        switch (tipoFormato) {
            case AN:
                String regEx = mAnPatternBuilder.build(model);
                return regEx;

            case N:
                regEx = mNPatternBuilder.build(model);
                return regEx;

            default:
                throw new IllegalArgumentException("Tipo formato non gestito: " + tipoFormato.name());
        }
    }
}
