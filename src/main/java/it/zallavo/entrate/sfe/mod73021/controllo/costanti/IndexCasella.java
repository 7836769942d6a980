/*
 * Names scattered int positions: 6, 8, then 11 to 14, then 142, 146, 147 and 199, so names that
 * sit next to each other seldom have adjacent values. As compile-time constants they are copied
 * into every caller, which sees a changed value only after it is recompiled.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.costanti;


public interface IndexCasella {

  public static final int SPAZIO_UTENTE_AGENZIA      = 6;
  public static final int CONFERMA                   = 8;
  public static final int CONGIUNTA                  = 11;
  public static final int RAPPRESENTANTE             = 12;
  public static final int INTEGRATIVA                = 13;
  public static final int RETTIFICATIVA              = 14;
  
  public static final int FIRMA_RAPPR                = 142;
    
  public static final int MOD_NO_SOST                = 146;    
  public static final int DIP_NO_SOST                = 147;
  
  public static final int  ASSENZARECM    = 199;

}
