/*
 * Names four consecutive int row numbers, 161 through 164, and nothing else.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.costanti;


public interface RigaConguaglio {

  public static final int CONG_TRATTENERE     = 161;
  
  public static final int CONG_VERSARE_F24    = 162;
  
  public static final int CONG_RIMBORSARE     = 163;
  
  public static final int CONG_RIMBORSARE_AE  = 164;

  
}
