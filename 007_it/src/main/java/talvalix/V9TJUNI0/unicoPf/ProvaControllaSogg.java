/*
 * Builds ControllaSoggetti from the first command-line argument, calls inviaFile and prints the
 * boolean it returns.
 */
package talvalix.V9TJUNI0.unicoPf;

@SuppressWarnings("all")
public class ProvaControllaSogg {

	public static void main(String[] args) {
		ControllaSoggetti c = new ControllaSoggetti(args[0]);
		
		boolean b = c.inviaFile();
		System.out.println("----------------------");
		System.out.println("INVIA = " +b);
	}

}
