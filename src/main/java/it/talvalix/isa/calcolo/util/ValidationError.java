package it.talvalix.isa.calcolo.util;

/**
 * Un controllo non superato: la formula e il messaggio del controllo.
 */
public class ValidationError {

	private final String formula;
	private final String desc;

	/**
	 * desc is the control's message, or the parse error text when the formula could not be
	 * evaluated.
	 */
	public ValidationError(String formula, String desc) {
		this.formula = formula;
		this.desc = desc;
	}

	public String getFormula() {
		return formula;
	}

	public String getDesc() {
		return desc;
	}
}
