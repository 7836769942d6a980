/*
 * Computes and checks a tax row on the first module only. Column 2 is column 1 times 0.25,
 * rounded. Column 3 is compared with the sum of RV066005 over modules up to numMaxModuli. The net
 * of columns 2 to 5 is then passed to SezioneImpostaDebitoCredito together with the debit and
 * credit codes. When presenza_acconti_sospesi is set, those debit and credit codes move one column
 * to the right.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.RQ.RigaTassaEtica;
import it.zallavo.entrate.sco.modRedditi2020.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaTassaEticaSC extends RigaTassaEtica
{
   /**
    * Upper bound of the module range summed by sommaCampiSuTuttiIModuli; both constructors set it.
    */
   private long numMaxModuli = 0;
   
   public RigaTassaEticaSC(Trace d, ContenutoDocumento doc, String quadro, int riga, long numMaxModuli)
   {
      // The severity argument passed to the parent is fixed to BLOCCANTE_NO_BP in both
      // constructors.
      super(d, doc, quadro, riga, d.getInf().BLOCCANTE_NO_BP);
      this.numMaxModuli = numMaxModuli;
   }

   public RigaTassaEticaSC(Trace d, ContenutoDocumento doc, String quadro, int riga, boolean presenza_acconti_sospesi, long numMaxModuli)
   {
      super(d, doc, quadro, riga, presenza_acconti_sospesi, d.getInf().BLOCCANTE_NO_BP);
      this.numMaxModuli = numMaxModuli;
   }

   protected void liquidaComponente()
   {
      String codice = quadro+riga+"002"+"00000001";
      // Example: column 1 = 1002 gives 250.5, which Math.round turns into 251.
      long calcolato = Math.round(D(quadro+riga+"001"+"00000001") * 0.25);
      inserisciCampo(codice,calcolato);
      controllaMoltiplicazione( codice, (double) calcolato, d.getInf().BLOCCANTE_NO_BP);
      codice = quadro+riga+"003"+"00000001";
      String[] campiDaSommare = new String[]{"RV066005"};
      calcolato = sommaCampiSuTuttiIModuli(numMaxModuli, campiDaSommare);
      controllaMaggioreUguale(codice, calcolato, d.getInf().CONFERMA);
      String codice_debito = quadro + riga + "006" + "00000001";
      String codice_credito = quadro + riga + "007" + "00000001";
      // With suspended advances, column 3 below column 4 raises error 1408, and the debit and
      // credit columns become 7 and 8 instead of 6 and 7.
      if(presenza_acconti_sospesi){
         codice = quadro+riga+"003"+"00000001";
         if (L(codice) < L(quadro+riga+"004"+"00000001"))
       	  DIA(d.getInf().BLOCCANTE_NO_BP, "1408", codice, S(codice));
         
         codice_debito = quadro + riga + "007" + "00000001";
         codice_credito = quadro + riga + "008" + "00000001";
      }
      // The net is col2 − col3 + col4 − col5, read back after the insertion above. For example,
      // 251 − 100 + 0 − 50 = 101.
      calcolato = L(quadro+riga+"002"+"00000001") - L(quadro+riga+"003"+"00000001") + L(quadro+riga+"004"+"00000001") - L(quadro+riga+"005"+"00000001");
      Sezione sez = new SezioneImpostaDebitoCredito(d, doc, quadro, codice_debito, codice_credito, calcolato);
      sez.liquida();
   }
}
