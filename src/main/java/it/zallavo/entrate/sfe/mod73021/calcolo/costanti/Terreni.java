package it.zallavo.entrate.sfe.mod73021.calcolo.costanti;

/**
 * Quadro B - redditi fondiari.
 * 
 *
 */
public interface Terreni {
	
	/** Numero massimo di righi per il periodo di possesso del terreno */
	public static final int N_RIGHI_TERRENI = 6;

	/** numero della colonna IAP */
	public static final int COL_TERRENI_IAP = 10;
	
	/** numero della colonna esenzione IMU dei e.dominicali */
	public static final int COL_TERRENI_ESENZ_IMU = 9;

}
