/*
 * Checks each existing row of the DI quadro in every module for required fields and, for
 * individuals, for combinations of tax code and year. The constructor picks the column numbers
 * once: with esisteCF every column sits one place to the right and the individual-only checks are
 * turned off.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroDI extends Quadro
{
  String codice_tributo;
  String periodo_imposta;
  String errori_contabili;
  String credito;
  boolean isPF;


  public QuadroDI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean esisteCF)
  {
    super(d, doc, "DI", quadroDaLiquidare);
    isPF = !esisteCF;

    if (esisteCF)
    {
      codice_tributo = "002";
      periodo_imposta = "003";
      errori_contabili = "004";
      credito = "005";
    }
    else
    {
      codice_tributo = "001";
      periodo_imposta = "002";
      errori_contabili = "003";
      credito = "004";
    }
  }

  @Override
  protected void liquidaComponente( )
  {
    String    riga,
              codice,
              modulo;

    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
    {
      modulo = Util.formNum(8, indmod);
      // Only rows 1 to 20 are examined, and a row is checked only if it exists in that module.
      for (int indriga = 1; indriga <= 20; indriga++)
      {
        riga = Util.formNum(3, indriga);
        if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo))
        {
          codice = quadro + riga + codice_tributo + modulo;
          if (!doc.dich.esisteCampo(codice))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
          // Each listed code value allows only certain years in the period field; for example,
          // 4025 allows only 2014, and any other year gives a confirmation-level diagnostic.
          if (isPF)
          {
            if (isCampoUgualeAUnoDeiValori(codice, new String[]{"1683", "1822"}) && L(quadro + riga + periodo_imposta + modulo) != 2014 && L(quadro + riga + periodo_imposta + modulo) != 2015 && L(quadro + riga + periodo_imposta + modulo) != 2016)
              DIA(d.getInf().CONFERMA, "4201", codice, S(codice), "");
            if (isCampoUgualeAUnoDeiValori(codice, new String[]{"1811", "1813"}) && L(quadro + riga + periodo_imposta + modulo) != 2015 && L(quadro + riga + periodo_imposta + modulo) != 2016)
              DIA(d.getInf().CONFERMA, "4202", codice, S(codice), "");
            if (isCampoUgualeAUnoDeiValori(codice, new String[]{"4025"}) && L(quadro + riga + periodo_imposta + modulo) != 2014)
              DIA(d.getInf().CONFERMA, "4203", codice, S(codice), "");
          }
          
          // The period field is required just like the tax code field.
          codice = quadro + riga + periodo_imposta + modulo;
          if (!doc.dich.esisteCampo(codice))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
          codice = quadro + riga + credito + modulo;
          // A row must show either a credit or an error amount; if both are zero, 3080 is raised.
          if (L(codice) == 0 && L(quadro + riga + errori_contabili + modulo) == 0)
            DIA(d.getInf().BLOCCANTE_NO_BP, "3080", codice, "", "");
        }
      }
    }
  }
}
