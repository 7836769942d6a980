/*
 * Checks one credit row: the year entered next to a credit code must fall within the range of
 * years allowed for that code. The constructor fixes the row and module parts of the field keys
 * and chooses which columns hold the code and the year. liquidaComponente builds a code-to-range
 * table, looks up the code and raises diagnostic 4805 on the code field when the year is outside
 * the range. It also raises 4805 for code 51 whenever the reference year is 2009. Codes missing
 * from the table are not checked.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

import java.util.Hashtable;

public class RigaCreditoAnno extends Riga
{

  /**
   * anno_riferimento is the upper bound for every open-ended entry in the table, and it triggers
   * the extra rule for code 51 when it equals 2009.
   */
  private int anno_riferimento;
  private String riga, modello;
  /**
   * These hold only the column part of a key; each full key is quadro + riga + column + modello.
   */
  private String colonna_credito, colonna_anno;

  public RigaCreditoAnno(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nModello, int anno_riferimento, boolean
                         presenza_annoFormazione)
  {
    super(d,doc,quadro,_nRiga);
    this.anno_riferimento=anno_riferimento;
    riga=Util.formNum(3,_nRiga);
    modello=Util.formNum(8,_nModello);
    // With presenza_annoFormazione the code and the year each sit one column further right: the
    // code is in 002 and the year in 003, instead of 001 and 002.
    if(presenza_annoFormazione)
    {
      colonna_credito="002";
      colonna_anno="003";
    }
    else
    {
      colonna_credito="001";
      colonna_anno="002";
    }
  }

  // Controlli sulla riga del credito di tipo anno
  protected void liquidaComponente()
  {
    // The table is rebuilt on every call because many upper bounds are anno_riferimento. Each
    // value is {first year, last year}, and both ends are allowed. For example, "01" with
    // anno_riferimento 2011 accepts 1999 through 2011. When anno_riferimento is below an entry's
    // first year, as for "79" with 2010, no year can pass.
    Hashtable<String,int[]> tabella_codici_credito = new Hashtable<String,int[]>();
    tabella_codici_credito.put("01", new int[]{1999, anno_riferimento});
    tabella_codici_credito.put("02", new int[]{2000, anno_riferimento});
    tabella_codici_credito.put("03", new int[]{2001, 2006});
    tabella_codici_credito.put("04", new int[]{2004, 2008});
    tabella_codici_credito.put("05", new int[]{1994, anno_riferimento});
    tabella_codici_credito.put("06", new int[]{2008, 2010});
    tabella_codici_credito.put("38", new int[]{2008, 2010});
    tabella_codici_credito.put("07", new int[]{2005, 2006});
    tabella_codici_credito.put("09", new int[]{2002, 2006});
    tabella_codici_credito.put("VS", new int[]{2001, 2006});
    tabella_codici_credito.put("TS", new int[]{2001, 2006});
    tabella_codici_credito.put("S6", new int[]{2001, 2006});
    tabella_codici_credito.put("RC", new int[]{2001, 2006});
    tabella_codici_credito.put("10", new int[]{2004, 2010});
    tabella_codici_credito.put("11", new int[]{2004, 2010});
    tabella_codici_credito.put("12", new int[]{2004, 2010});
    tabella_codici_credito.put("13", new int[]{2004, 2010});
    tabella_codici_credito.put("17", new int[]{1999, anno_riferimento});
    tabella_codici_credito.put("20", new int[]{1999, anno_riferimento});
    tabella_codici_credito.put("23", new int[]{2008, 2011});
    tabella_codici_credito.put("24", new int[]{2000, anno_riferimento});
    tabella_codici_credito.put("30", new int[]{2001, anno_riferimento});
    tabella_codici_credito.put("28", new int[]{2003, anno_riferimento});
    tabella_codici_credito.put("34", new int[]{2003, anno_riferimento});
    tabella_codici_credito.put("36", new int[]{2005, 2007});
    tabella_codici_credito.put("41", new int[]{2007, 2007});
    tabella_codici_credito.put("42", new int[]{2007, 2007});
    tabella_codici_credito.put("43", new int[]{2007, 2007});
    tabella_codici_credito.put("44", new int[]{2007, 2009});
    tabella_codici_credito.put("45", new int[]{2007, 2007});
    tabella_codici_credito.put("49", new int[]{2007, 2009});
    tabella_codici_credito.put("66", new int[]{2010, anno_riferimento});
    tabella_codici_credito.put("67", new int[]{2010, anno_riferimento});
    tabella_codici_credito.put("68", new int[]{2010, anno_riferimento});
    tabella_codici_credito.put("80", new int[]{2010, anno_riferimento});
    tabella_codici_credito.put("64", new int[]{2009, anno_riferimento});
    tabella_codici_credito.put("65", new int[]{2009, anno_riferimento});
    tabella_codici_credito.put("76", new int[]{2009, anno_riferimento});
    tabella_codici_credito.put("75", new int[]{2009, 2010});
    tabella_codici_credito.put("50", new int[]{2007, anno_riferimento});
    tabella_codici_credito.put("62", new int[]{2007, anno_riferimento});
    tabella_codici_credito.put("51", new int[]{2008, 2010});
    tabella_codici_credito.put("57", new int[]{2008,2008});
    tabella_codici_credito.put("58", new int[]{2008,2008});
    tabella_codici_credito.put("59", new int[]{2008,2008});
    tabella_codici_credito.put("60", new int[]{2008,2008});
    tabella_codici_credito.put("63", new int[]{2008,2008});
    tabella_codici_credito.put("69", new int[]{2009,2009});
    tabella_codici_credito.put("70", new int[]{2009,2009});
    tabella_codici_credito.put("71", new int[]{2009,2009});
    tabella_codici_credito.put("72", new int[]{2009,2009});
    tabella_codici_credito.put("73", new int[]{2009,2009});
    tabella_codici_credito.put("74", new int[]{2009,2009});
    tabella_codici_credito.put("53", new int[]{2008,2010});
    tabella_codici_credito.put("54", new int[]{2008,2010});
    tabella_codici_credito.put("55", new int[]{2008,2010});
    tabella_codici_credito.put("48", new int[]{2010,2010});
    tabella_codici_credito.put("77", new int[]{2010,2010});
    tabella_codici_credito.put("79", new int[]{2011,anno_riferimento});
    tabella_codici_credito.put("81", new int[]{2011,anno_riferimento});
    tabella_codici_credito.put("78", new int[]{2012,2012});
    tabella_codici_credito.put("82", new int[]{2012,2012});
    tabella_codici_credito.put("83", new int[]{2012,2012});
    tabella_codici_credito.put("99", new int[]{1970,2012});
    // Controllo che l'anno rientri nell'intervallo ammesso
    String codiceCredito=S(quadro+riga+colonna_credito+modello);
    int annoCredito=I(quadro+riga+colonna_anno+modello);
    // A code that is not in the table gives null here, and the row then gets no year check at all.
    int[] anni_ammessi=tabella_codici_credito.get(codiceCredito);
    if(anni_ammessi!=null)
    {
      // Worked case: code "03" has range {2001, 2006}. A year of 2007 exceeds 2006 and is
      // reported; 2001 and 2006 both pass.
      if((annoCredito<anni_ammessi[0])||(annoCredito>anni_ammessi[1]))
      {
        // The diagnostic is attached to the credit-code field and carries that field's value, not
        // the year's.
        DIA(d.getInf().CONFERMA, "4805", quadro+riga+colonna_credito+modello, S(quadro+riga+colonna_credito+modello), "");
      }
      // Il codice 51 non è ammesso con anno di riferimento 2009
      if(codiceCredito.equals("51") && anno_riferimento==2009)
      {
        // This runs whether or not the range test failed, so code 51 with an out-of-range year
        // under reference year 2009 produces 4805 twice.
        DIA(d.getInf().CONFERMA, "4805", quadro+riga+colonna_credito+modello, S(quadro+riga+colonna_credito+modello), "");
      }
    }
  }

}
