/*
 * Computes a cedolare secca row from the bases in columns 014 and 015 of the row above, checks the
 * declared tax and settles the net amount through SezioneImpostaDebitoCredito. It then writes the
 * two down payments into the row below. preliquidaComponente zeroes the computed columns first.
 * liquidaComponente writes columns 001, 002 and 003 in that order, since 003 may be the sum of the
 * first two.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaDebitoCredito;

public class RigaCedolareSecca extends Riga
{
    public RigaCedolareSecca(Trace d, ContenutoDocumento doc,String quadro, int riga)
    {
        super(d,doc,quadro,riga);
    }
    protected void preliquidaComponente()
    {
      inserisciCampo(quadro+Util.formNum(3,nRiga)+"001"+"00000001",0.0);
      inserisciCampo(quadro+Util.formNum(3,nRiga)+"002"+"00000001",0.0);
      inserisciCampo(quadro+Util.formNum(3,nRiga)+"003"+"00000001",0.0);
      inserisciCampo(quadro+Util.formNum(3,nRiga)+"011"+"00000001",0.0);
      inserisciCampo(quadro+Util.formNum(3,nRiga)+"012"+"00000001",0.0);
    }
    protected void liquidaComponente()
    {
        String codice = quadro+Util.formNum(3,nRiga)+"001"+"00000001";
        long calcolato = 0;
        int tolleranza=0; //controllo oppure solo diagnostica
        // With B10 0 the 21% tax goes into column 001 and column 003 becomes the sum. With B10 1
        // column 001 stays 0 and the 21% goes straight to column 003. A base of 1000 gives 210,
        // checked with tolerance 1.
        if (I("B10")==0)
          {
            calcolato=Math.round(D(quadro+Util.formNum(3,nRiga-1)+"014"+"00000001")*0.21);
            tolleranza=1;
          }
        inserisciCampo(codice,calcolato);
        controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP,tolleranza);
        codice = quadro+Util.formNum(3,nRiga)+"002"+"00000001";
        // 15% of column 015 of the previous row, e.g. 400 gives 60, checked without tolerance.
        calcolato=Math.round(D(quadro+Util.formNum(3,nRiga-1)+"015"+"00000001")*0.15);
        inserisciCampo(codice,calcolato);
        controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
        codice = quadro+Util.formNum(3,nRiga)+"003"+"00000001";
        tolleranza=0;
        if (I("B10")==1)
          {
            calcolato=Math.round(D(quadro+Util.formNum(3,nRiga-1)+"014"+"00000001")*0.21);
            tolleranza=1;
          }
        else
          calcolato=L(quadro+Util.formNum(3,nRiga)+"001"+"00000001")+L(quadro+Util.formNum(3,nRiga)+"002"+"00000001");
        inserisciCampo(codice,calcolato);
        controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP,tolleranza);
        codice = quadro+Util.formNum(3,nRiga)+"008"+"00000001";
        // Columns 008, 009 and 010 each need one of B21 to B24 set, else confirmation 4209. Column
        // 008 together with 009 or 010 also asks for confirmation.
        if (L(codice)>0 && I("B21")==0 && I("B22")==0 && I("B23")==0 && I("B24")==0)
              DIA(d.getInf().CONFERMA,"4209",codice,S(codice));
        if (L(codice)>0 && L(quadro+Util.formNum(3,nRiga)+"009"+"00000001")>0)
              DIA(d.getInf().CONFERMA,"4293",codice,S(codice));
        if (L(codice)>0 && L(quadro+Util.formNum(3,nRiga)+"010"+"00000001")>0)
              DIA(d.getInf().CONFERMA,"4294",codice,S(codice));
        codice = quadro+Util.formNum(3,nRiga)+"009"+"00000001";
        if (L(codice)>0 && I("B21")==0 && I("B22")==0 && I("B23")==0 && I("B24")==0)
                DIA(d.getInf().CONFERMA,"4209",codice,S(codice));
        codice = quadro+Util.formNum(3,nRiga)+"010"+"00000001";
        if (L(codice)>0 && I("B21")==0 && I("B22")==0 && I("B23")==0 && I("B24")==0)
              DIA(d.getInf().CONFERMA,"4209",codice,S(codice));
        // Net tax, e.g. 003 = 500, 004 = 100, 006 = 50 and the rest 0 gives 350. The section fills
        // columns 011 and 012 from it.
        calcolato = L(quadro+Util.formNum(3,nRiga)+"003"+"00000001")
        - L(quadro+Util.formNum(3,nRiga)+"004"+"00000001")
        + L(quadro+Util.formNum(3,nRiga)+"005"+"00000001")
        - L(quadro+Util.formNum(3,nRiga)+"006"+"00000001")
        - L(quadro+Util.formNum(3,nRiga)+"008"+"00000001")
        + L(quadro+Util.formNum(3,nRiga)+"009"+"00000001")
        + L(quadro+Util.formNum(3,nRiga)+"010"+"00000001");
        Sezione sez= new SezioneImpostaDebitoCredito(d,doc,quadro,quadro+Util.formNum(3,nRiga)+"011"+"00000001",quadro+Util.formNum(3,nRiga)+"012"+"00000001",
        calcolato,d.getInf().CONFERMA);
        sez.liquida();
        // Calcola acconto
        double rigo_differenza=D(quadro+Util.formNum(3,nRiga)+"003"+"00000001")*0.95;
        double acconto_I=0,
               acconto_II=0;
        if (L(quadro+Util.formNum(3,nRiga)+"003"+"00000001")>51)
          if (rigo_differenza>257.52)
          {
            acconto_I=Math.round(rigo_differenza*0.4);
            acconto_II=rigo_differenza-acconto_I;
            tolleranza=1;
          }
          else
            acconto_II=rigo_differenza;
        // rcAppo is not reset between the two checks, so a confirmation level set for the first
        // payment also applies to the second.
        int rcAppo=d.getInf().BLOCCANTE_NO_BP;
        // The payments go in columns 001 and 002 of the following row.
        codice = quadro+Util.formNum(3,nRiga+1)+"001"+"00000001";
         inserisciCampo(codice,acconto_I);
         if (I("B182")==7 && L(codice)==0)
         {
            rcAppo=d.getInf().CONFERMA;
         }
        controllaMoltiplicazione(codice,acconto_I,rcAppo,tolleranza);
        codice = quadro+Util.formNum(3,nRiga+1)+"002"+"00000001";
        inserisciCampo(codice,acconto_II);
          if (I("B182")==7 && L(codice)==0)
          {
            rcAppo=d.getInf().CONFERMA;
          }
        controllaMoltiplicazione(codice,acconto_II,rcAppo,tolleranza);
    }
}
