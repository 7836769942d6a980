/*
 * Names int row numbers in two runs, 231 to 239 and 241 to 245, with 240 unnamed between them. The
 * SECONDO rows for IRPEF and CEDOLARE sit at 244 and 245, apart from the PRIMO rows at 234 and
 * 239.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.costanti;


public interface RigaVersareF24 {

  public static final int F24_IRPEF                  = 231;
  public static final int F24_ADD_REG                = 232;
  public static final int F24_ADD_COM                = 233;
  public static final int F24_PRIMO_ACCONTO_IRPEF    = 234;
  public static final int F24_ACCONTO_TASS_SEP       = 235;
  public static final int F24_ACCONTO_ADD_COM        = 236;
  public static final int F24_IMPOSTA_SOST           = 237;
  public static final int F24_CEDOLARE               = 238;
  public static final int F24_PRIMO_ACCONTO_CEDOLARE = 239;
  
  /**
   * The second run starts at 241, one past the unnamed 240.
   */
  public static final int F24_ADD_REG_CON            = 241;
  public static final int F24_ADD_COM_CON            = 242;
  public static final int F24_ACCONTO_ADD_COM_CON    = 243;
  public static final int F24_SECONDO_ACCONTO_IRPEF    = 244;
 
  public static final int F24_SECONDO_ACCONTO_CEDOLARE = 245;

}
