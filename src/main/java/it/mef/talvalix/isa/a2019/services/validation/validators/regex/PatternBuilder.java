/*
 * Contract for turning a Model's format into a regular-expression string.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.regex;

import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;

public interface PatternBuilder {
    String build(Model model);
}
