/*
 * Builds a ControllaSoggetti from the first command-line argument, calls inviaFile once and logs
 * its boolean result.
 */
package talvalix.V9TJUNI0.unicoPf;

import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

public class ProvaControllaSogg 
{
	public static void main(String[] args) 
	{
		// At least one argument is required, or args[0] throws ArrayIndexOutOfBoundsException.
		ControllaSoggetti c = new ControllaSoggetti(args[0]);
		boolean b = c.inviaFile();
		LiquidazioneLogger.info("----------------------");
		LiquidazioneLogger.info("INVIA = "+b);
	}
}
