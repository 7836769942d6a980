package talvalix.BQJAA000.models;

/**
 * Checked exception carrying a text message; BreakPagamException builds on it.
 */
public class CtrlSysException extends Exception {
	
	/** COSTANTE PER LA SERIALIZZAZIONE */
	private static final long serialVersionUID = 1407442765794192386L;
	
	/**
	 * <p>
	 * Crea un nuovo oggetto ctrl sys exception.
	 * </p>
	 * 
	 */
	public CtrlSysException(String Msg) {
		super(Msg);
	}
}
