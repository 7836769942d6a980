package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Computes and checks the tax as 25% of column 1, then the net tax that is split between debit and
 * credit columns.
 */
public class RigaTassaEtica extends Riga
{

        boolean presenza_acconti_sospesi;
        String riga;

        public RigaTassaEtica(Trace d, ContenutoDocumento doc, String quadro, int riga)
        {
                this(d, doc, quadro, riga, false);
        }

        public RigaTassaEtica(Trace d, ContenutoDocumento doc, String quadro, int riga, boolean presenza_acconti_sospesi)
        {
          super(d,doc,quadro,riga);
          this.riga=Util.formNum(3,nRiga);
          this.presenza_acconti_sospesi=presenza_acconti_sospesi;
        }

        protected void liquidaComponente()
    {
             String codice=quadro+riga+"002"+"00000001";
             // Calcolo l'imposta dovuta come il 25% della colonna 1
             long calcolato=Math.round(D(quadro+riga+"001"+"00000001")*0.25);
             // The computed value is inserted before the check, so column 2 holds the computed
             // amount from this point on.
             inserisciCampo(codice,calcolato);
              // Controllo che l'importo indicato in "Imposta lorda ed interessi" sia stato calcolato correttamente
             controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
                 String codice_debito=quadro+riga+"006"+"00000001";
                 String codice_credito=quadro+riga+"007"+"00000001";
                 // In presenza di acconti sospesi le colonne di debito e credito sono spostate di una posizione
                 if(presenza_acconti_sospesi){
                          codice=quadro+riga+"003"+"00000001";
                          // La colonna 3 non può essere inferiore alla colonna 4
                          if(L(codice)<L(quadro+riga+"004"+"00000001"))
                                  DIA(d.getInf().BLOCCANTE_NO_BP,"1408",codice,S(codice));
                          codice_debito=quadro+riga+"007"+"00000001";
                          codice_credito=quadro+riga+"008"+"00000001";
                 }
                 // Calcolo l'imposta netta
                 calcolato=L(quadro+riga+"002"+"00000001")-L(quadro+riga+"003"+"00000001")+L(quadro+riga+"004"+"00000001")-L(quadro+riga+"005"+"00000001");
                 // The debit and credit columns are filled from the net tax by the section built
                 // here.
                 Sezione sez=new SezioneImpostaDebitoCredito(d,doc,quadro,codice_debito,codice_credito,calcolato);
                 sez.liquida();
        }

}
