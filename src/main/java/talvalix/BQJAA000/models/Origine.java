/*
 * Ties each constant to a one-character flag and converts back; getFromValue scans values() in
 * declaration order, so 'W' yields F24Web and ' ' yields F24OnLine_AltreSH.
 */
package talvalix.BQJAA000.models;

/* ========================================================================
 * DESCRIZIONE ATTIVITA':
 * Enumerato che rappresenta l'origine del modello F24 elementare.
 * ========================================================================
 */
public enum Origine {
    F24OnLine('A'),
    F24OnLine_AltreSH(' '),
    F24DaUnico('U'),
    F24Web('W'),
    F24Da730Precompilata('D'),
    F24IntermSuCcDelVersante('I'),
    F24IntermSuCcDelVersante_AltreSH('E'),
    F24IntermSuProprioCc('J'),
    F24IntermSuProprioCc_AltreSH('Y');

    /**
     * The 'A' initializer is always replaced by the constructor argument.
     */
    private char value = 'A';

    Origine(char flagOrigine) {
        value = flagOrigine;
    }

    public char getValue() {
        return value;
    }

    public static Origine getFromValue(char flagOrigine) {
		for (Origine b : Origine.values()) {
		    if (flagOrigine == b.value) {
		        return b;
		    }
		}
		// An unmatched flag gives null, which callers must check for.
		return null;
	}
}
