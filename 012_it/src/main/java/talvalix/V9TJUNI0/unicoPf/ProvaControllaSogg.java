/*
 * Builds ControllaSoggetti from the first command-line argument, calls inviaFile once and logs the
 * boolean it returns.
 */
package talvalix.V9TJUNI0.unicoPf;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

public class ProvaControllaSogg{
	
	public static void main(String[] args) 
	{
		ControllaSoggetti c = new ControllaSoggetti(args[0]);
		boolean b = c.inviaFile();
		LiquidazioneLogger.info("----------------------");
		LiquidazioneLogger.info("INVIA = "+b);
	}	
}
