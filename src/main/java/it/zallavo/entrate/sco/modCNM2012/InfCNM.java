package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.liquidatori2012.Inf;

/**
 * Contiene informazioni riguardanti il modello CNM.
 */
public class InfCNM extends Inf{

	/**
	 * Indica se la dichiarazione è una dichiarazione nazionale.
	 */
	public boolean NAZIONALE=false;

	/**
	 * Indica se la dichiarazione è una dichiarazione mondiale.
	 */
	public boolean MONDIALE=false;
	
	/**
	 * Set alongside NAZIONALE and MONDIALE; in assistance it makes a request for NR liquidate MR
	 * too.
	 */
	public boolean NAZIONALE_MONDIALE=false;
	
	/**
	 * L'anno del modello
	 */
	public int ANNO_MODELLO;
	
	/**
	 * Data termine di trasmissione (ggmmaaaa). <br>
	 * Indica la data da considerarsi entro cui deve essere trasmessa la dichiarazione.
	 */
	public String DATA_FINE;
	
	/**
	 * Data di inizio del periodo cui si riferiscono i dati della dichiarazione nel caso di nuova attività
	 */
	public String DATA_INIZIO;	
}
