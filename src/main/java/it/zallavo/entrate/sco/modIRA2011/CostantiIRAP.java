package it.zallavo.entrate.sco.modIRA2011;

/**
 * CostantiIRAP.
 *    
 */
public interface CostantiIRAP {
	
	/**
	 * res_prefix.
	 */
	final static String res_prefix = "IRA11";
	  
	/**
	  * quadro_anag.
	*/
	final static String quadro_anag = "AN";
	
	/**
	  * coord0.
	*/
	final static String coord0 = "000";
	
	/**
	  * coord1.
	*/
	final static String coord1 = "001";
	
	/**
	  * coord2.
	*/
	final static String coord2 = "002";
	
	/**
	  * coord3.
	*/
	final static String coord3 = "003";

	/**
	  * mod2.
	*/
	public static final String mod2 = "00000002";
	
	/**
	  * annoImposta.
	*/
	public static final int annoImposta = 2010;
	
	/**
	  * ulterioreDeduzione1.
	*/
	public static final long ulterioreDeduzione1 = 9500;
	
	/**
	  * ulterioreDeduzione2.
	*/
	public static final long ulterioreDeduzione2 = 7350;	
	
}
