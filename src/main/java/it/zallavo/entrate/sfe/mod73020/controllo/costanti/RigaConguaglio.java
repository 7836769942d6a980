/*
 * Names four consecutive rows, 161 to 164, for the CONG_ outcomes: trattenere, versare F24,
 * rimborsare and rimborsare AE.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.costanti;

public interface RigaConguaglio {
	
	public static final int CONG_TRATTENERE = 161;
	public static final int CONG_VERSARE_F24 = 162;
	public static final int CONG_RIMBORSARE = 163;
	public static final int CONG_RIMBORSARE_AE = 164;

}
