/*
 * Assigns int row numbers, from 1 up to 160, to named lines. The values rise in the order the
 * names appear. There are many gaps without a name here, such as 8 to 10, 17 to 20, 84 to 129 and
 * 144 to 146. The values are inlined at compile time, so a renumbered row reaches callers only
 * after they are rebuilt. Some numbers also appear under different names in IndexCasella and
 * IndexSoggettoAss.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.costanti;


public interface RigaProspetto {

  /**
   * Rows 1 to 7 form the first block. 8 to 10 have no name before RIGA_REDDITO_COMPLESSIVO at 11.
   */
  public static final int RIGA_DOMINICALI                            = 1;
  public static final int RIGA_AGRARI                                = 2;
  public static final int RIGA_FABBRICATI                            = 3;
  public static final int RIGA_LAVORO_DIP                            = 4;
  public static final int RIGA_ALTRI_REDD                            = 5;
  public static final int RIGA_IMP_CEDOLARE                          = 6;
  public static final int RIGA_ABIT_PRINC_NO_IMU                     = 7;   
  
  /**
   * 11 to 14 are consecutive, and 15 and 16 follow directly, even though blank lines separate them
   * in the source.
   */
  public static final int RIGA_REDDITO_COMPLESSIVO                   = 11;
  public static final int RIGA_DED_ABIT_PRINC                        = 12;
  public static final int RIGA_ONERI_DEDUCIBILI                      = 13;
  public static final int RIGA_REDDITO_IMPONIBILE                    = 14;
  
  public static final int RIGA_COMPENSI_ATT_SPORT                    = 15;
  
  public static final int RIGA_IMPOSTA_LORDA                         = 16;
  /**
   * 21 through 34 run without gaps. 35 and 36 are skipped, and numbering resumes at 37.
   */
  public static final int RIGA_DETRAZIONE_CONIUGE                    = 21;
  public static final int RIGA_DETRAZIONE_FIGLI                      = 22;
  public static final int RIGA_ULTERIORE_DETR_FIGLI                  = 23;
  public static final int RIGA_DETRAZIONE_ALTRI_FAM                  = 24;
  public static final int RIGA_DETRAZIONE_LAVORO_DIP                 = 25; 
  public static final int RIGA_DETRAZIONE_PENSIONE                   = 26;
  public static final int RIGA_DETRAZIONE_ASSIMILATI                 = 27;
  public static final int RIGA_DETRAZIONE_ONERI                      = 28;
  public static final int RIGA_DETRAZIONE_INTERVENTI_RECUPERO        = 29;
  public static final int RIGA_DETRAZIONE_SPESE_ARREDO               = 30;
  public static final int RIGA_DETRAZIONE_INTERVENTI_RISPARMIO_ENERG = 31;
  public static final int RIGA_DETRAZIONE_ARREDO_GIOVANI_COPPIE      = 32;
  public static final int RIGA_DETRAZIONE_IVA_ABITAZIONI             = 33;
  public static final int RIGA_ULTERIORE_DETR_LAV                    = 34;
  public static final int RIGA_DETRAZIONE_INQUILINI                  = 37;
  public static final int RIGA_ALTRE_DETRAZIONI                      = 38;
  public static final int RIGA_DETRAZIONE_SICUREZZA                  = 39;
  public static final int RIGA_DETRAZIONE_RICARICA                   = 40;
  
  /**
   * 41 to 45 are consecutive. 46, 47 and 49 have no name, so 48 and 50 each stand alone.
   */
  public static final int RIGA_CREDITO_PRIMA_CASA                    = 41;
  public static final int RIGA_CREDITO_0CCUPAZIONE                   = 42;
  public static final int RIGA_CREDITO_FONDI_PENSIONE                = 43;
  public static final int RIGA_CREDITO_MEDIAZIONI                    = 44;
  public static final int RIGA_CREDITO_NEGOZIAZIONI                  = 45;
  
  public static final int RIGA_TOT_DETRAZIONI_CREDITI                = 48;
  public static final int RIGA_IMPOSTA_NETTA                         = 50;
  
  /**
   * From 51 up to 83 every value has a name, spread across the blank-line groups below.
   */
  public static final int RIGA_CREDITO_ALTRI_SISMA_ABRUZZO           = 51;
  public static final int RIGA_CREDITO_ABITAZIONE_SISMA_ABRUZZO      = 52;
  public static final int RIGA_CREDITO_IMPOSTA_ESTERO                = 53;
  public static final int RIGA_CREDITO_IMPOSTA_CULTURA               = 54;
  public static final int RIGA_CREDITO_IMPOSTA_SCUOLA                = 55;
  public static final int RIGA_CREDITO_IMPOSTA_VIDEOSORVEGLIANZA     = 56;
  
  public static final int RIGA_ALTRI_CREDITI_IMPOSTA                 = 57;
  public static final int RIGA_CREDITI_RESIDUI                       = 58;
  public static final int RIGA_RITENUTE                              = 59;
  public static final int RIGA_DIFFERENZA                            = 60;
  
  public static final int RIGA_ECCEDENZA_PREC_DICH                   = 61;
  public static final int RIGA_ACCONTI_VERSATI                       = 62;
  
  public static final int RIGA_RESTITUZIONE_BONUS                    = 63;
  public static final int RIGA_DETRAZIONI_CREDITI_RIMBORSATI_SOS     = 64;
  
  /**
   * The suffixes SPETTANTE, RICONOSCIUTO and RESTITUZIONE repeat, with BONUS at 65 to 67 and
   * TRATTAMENTO at 68 to 70. Matching names therefore differ by exactly 3, for example 65 and 68.
   */
  public static final int RIGA_BONUS_SPETTANTE                       = 65;
  public static final int RIGA_BONUS_RICONOSCIUTO                    = 66;
  public static final int RIGA_BONUS_RESTITUZIONE                    = 67;
  public static final int RIGA_TRATTAMENTO_SPETTANTE                 = 68;
  public static final int RIGA_TRATTAMENTO_RICONOSCIUTO              = 69;
  public static final int RIGA_TRATTAMENTO_RESTITUZIONE              = 70; 
  
  /**
   * 71 to 79 run without gaps. The REGIONALE trio (72 to 74) and the COMUNALE trio (75 to 77)
   * follow the same plain, CERT, PREC order.
   */
  public static final int RIGA_IMPONIBILE_ADDIZIONALI                = 71;
  public static final int RIGA_ADDIZIONALE_REGIONALE                 = 72;
  public static final int RIGA_ADDIZIONALE_REGIONALE_CERT            = 73;
  public static final int RIGA_ADDIZIONALE_REGIONALE_PREC            = 74;
  public static final int RIGA_ADDIZIONALE_COMUNALE                  = 75;
  public static final int RIGA_ADDIZIONALE_COMUNALE_CERT             = 76;
  public static final int RIGA_ADDIZIONALE_COMUNALE_PREC             = 77;
  public static final int RIGA_ACCONTO_ADDIZIONALE_COMUNALE          = 78;
  public static final int RIGA_ACCONTO_ADDIZIONALE_COMUNALE_CERT     = 79;
  
  /**
   * 80 to 83 end the unbroken run that began at 51.
   */
  public static final int RIGA_CEDOLARE                              = 80;
  public static final int RIGA_CEDOLARE_DIFFERENZA                   = 81;
  public static final int RIGA_CEDOLARE_ECCEDENZA                    = 82;
  public static final int RIGA_CEDOLARE_ACCONTI                      = 83;
  
  /**
   * The RESIDUO names are split between 130 to 135 here and 149 to 156 below, so no single range
   * covers all of them.
   */
  public static final int RIGA_RESIDUO_EROGAZIONI_CULTURA   = 130;
  public static final int RIGA_RESIDUO_PRIMA_CASA           = 131;
  public static final int RIGA_RESIDUO_OCCUPAZIONE          = 132;
  public static final int RIGA_RESIDUO_ABITAZIONE_SISMA_ABRUZZO = 133;
  public static final int RIGA_RESIDUO_FONDO_PENS           = 134;
  public static final int RIGA_RESIDUO_MEDIAZIONI           = 135;
  
  /**
   * 136 to 139 follow directly after 135, and 140 has no name.
   */
  public static final int RIGA_TOTALE_SPESE_RATEIZZATE = 136;
  
  public static final int RIGA_REDD_RIFERIMENTO = 137;
  public static final int RIGA_REDD_CASI_PARTIC = 138;
  public static final int RIGA_ACCONTO_CASI_PARTIC = 139;
  
  /**
   * 141 to 143 are consecutive. 142 equals IndexCasella.FIRMA_RAPPR.
   */
  public static final int RIGA_ACCONTO_COMP_INTERN = 141;
      
  public static final int RIGA_ACC_ADD_COMP_INTERN = 142;
  public static final int RIGA_ACC_CED_COMP_INTERN = 143;
  


  public static final int RIGA_FONDIARI_NON_IMP             = 147;
  
  
  /**
   * 147 to 156 run without gaps, and 157 has no name before the RATA rows.
   */
  public static final int RIGA_REDDITO_ABIT_PRINC   = 148;
  public static final int RIGA_RESIDUO_SOMME_RESTITUITE = 149;
  public static final int RIGA_RESIDUO_EROGAZIONI_SCUOLA = 150;
  public static final int RIGA_RESIDUO_NEGOZIAZIONE = 151;
  public static final int RIGA_RESIDUO_VIDEOSORVEGLIANZA = 152;
  public static final int RIGA_RESIDUO_EROGAZIONI_LIBERALI = 153;
  public static final int RIGA_RESIDUO_EROGAZIONI_SPORT = 154;
  public static final int RIGA_RESIDUO_EROGAZIONI_AMIANTO = 155;
  public static final int RIGA_RESIDUO_EROGAZIONI_MONOP = 156;
  
  /**
   * 158 to 160 close the table, and 160 is its largest value.
   */
  public static final int RIGA_RATA_EROGAZIONI_SPORT = 158;
  public static final int RIGA_RATA_EROGAZIONI_AMIANTO = 159;
  public static final int RIGA_RATA_EROGAZIONI_CULTURA = 160;
  
}
