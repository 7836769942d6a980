package talvalix.BQJAA000.models;

public class BreakPagamException extends CtrlSysException {
	
	/** COSTANTE PER LA SERIALIZZAZIONE */
	private static final long serialVersionUID = 1958828212290309218L;
	
	/**
	 * <p>
	 * Crea un nuovo oggetto break pagam exception.
	 * </p>
	 * 
	 */
	public BreakPagamException(int prPagam) {
		// The number is left-padded with zeros and cut to its last three digits, so 7 gives "007"
		// and 1234 gives "234".
		super("+----> Elaborazione pagamento n°" + (("000" + Integer.toString(prPagam)).substring(("000" + Integer.toString(prPagam)).length() - 3)) + " interrotta. <------------------------------+");
		
	}
}
