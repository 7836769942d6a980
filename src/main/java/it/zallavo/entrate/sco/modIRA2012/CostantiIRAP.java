/*
 * Shared constants that classes such as ComponenteProduzione reach by implementing this interface:
 * a resource prefix, the anagraphic quadro code, column and module codes, the tax year and two
 * deduction amounts.
 */
package it.zallavo.entrate.sco.modIRA2012;

/**
 * Descrizione: costanti per uso generale
 *
 */
public interface CostantiIRAP
{
  
  public static final String res_prefix = "IRA12";
  
  public static final String quadro_anag = "AN"; 
  
  // costanti applicabili spesso
  public static final String coord0 = "000";
  public static final String coord1 = "001";
  public static final String coord2 = "002";
  public static final String coord3 = "003";
  public static final String mod2 = "00000002";
  
  // valori costanti particolari
  public static final int annoImposta = 2011;
  public static final long ulterioreDeduzione1 = 9500;
  public static final long ulterioreDeduzione2 = 7350;
}
