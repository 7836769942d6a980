/*
 * Checks and recomputes the RF section of a declaration. preliquidaComponente seeds several keys
 * with zero before liquidaComponente runs. liquidaComponente then runs the section and row helpers
 * in a fixed order. It recomputes totals from row and column keys, stores each one with
 * inserisciCampo and raises DIA with a numeric code when a declared value breaks a rule. Keys
 * follow the literal layout quadro, three-digit row, three-digit column and eight-digit module,
 * and they are read back with L, D and S. Later formulas read keys written earlier in the same
 * run, so reordering steps changes their results.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2012.CorrispettiviNonAnnotati;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2012.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2012.ProspettiRideterminazione;
import it.zallavo.entrate.sco.modUNICO2012.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2012.RedditoImpresa;
import it.zallavo.entrate.sco.modUNICO2012.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2012.RigaAltreVariazioni;
import it.zallavo.entrate.sco.modUNICO2012.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2012.SezioneOperativita;
import it.zallavo.entrate.sco.modUNICO2012.SpeseCFC;

public class QuadroRF extends Quadro
{
public QuadroRF (Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
{ super(d,doc,"RF",quadroDaLiquidare); }

/**
 * Puts a zero in keys that liquidaComponente later reads or overwrites, so a key the declaration
 * leaves out still reads as zero. RF090 column 1 is seeded once for each module up to
 * getNumMaxMod.
 */
protected void preliquidaComponente()
{
  inserisciCampo("RF00600100000001",0.0);
  inserisciCampo("RF00600200000001",0.0);
  inserisciCampo("RF00600300000001",0.0);
  inserisciCampo("RF00600400000001",0.0);

  inserisciCampo("RF03300100000001",0.0);

  inserisciCampo("RF03700100000001",0.0);

  inserisciCampo("RF05500100000001",0.0);

  inserisciCampo("RF05600100000001",0.0);

  inserisciCampo("RF05700200000001",0.0);
  inserisciCampo("RF05700400000001",0.0);

  inserisciCampo("RF05800200000001",0.0);
  inserisciCampo("RF05800300000001",0.0);

  inserisciCampo("RF05900100000001",0.0);
  inserisciCampo("RF05900200000001",0.0);

  inserisciCampo("RF07000200000001",0.0);

  inserisciCampo("RF07300100000001",0.0);
  inserisciCampo("RF07300200000001",0.0);

  for(int m=1;m<=getNumMaxMod();m++)
  {
    inserisciCampo("RF090001"+Util.formNum(8,m),0.0);
    inserisciCampo("RF08600400000001",0.0);
  }

  inserisciCampo("RF09200400000001",0.0);
  
  inserisciCampo("RF11800400000001",0.0);
  inserisciCampo("RF11800500000001",0.0);
}

protected void liquidaComponente()
{

  // Default severities for the checks that use these locals; when ASSISTENZA is set, both become 4
  // instead.
  int rcAppoConferma=((InfUnico)d.getInf()).CONFERMA;
  int rcAppoBloccante=((InfUnico)d.getInf()).BLOCCANTE_NO_BP;

  if(((InfUnico)d.getInf()).ASSISTENZA)
  { 
    rcAppoConferma=4;
    rcAppoBloccante=4;
  }

  Sezione sez;

  sez=new ProspettiRideterminazione(
    d,doc,quadro,getNumMaxMod(),84,90
  ); sez.liquida();


  sez=new ProspettiRideterminazione(d,doc,quadro,1,91,95); sez.liquida();

  sez=new ProspettoInteressi(d,doc,quadro,118); sez.liquida();

  // Splits RF090 column 1 over all modules by sign; for example, module values 100, -30 and 50
  // give a positive total of 150 and a negative total of 30. These totals feed RF057002 and
  // RF058002 further down.
  long reddito_rideterminato_positivo=0;
  long reddito_rideterminato_negativo=0;
  for(int m=1;m<=getNumMaxMod();m++)
  {
    if(L("RF090001"+Util.formNum(8,m))<0)
    {
      reddito_rideterminato_negativo+=Math.abs(L("RF090001"+Util.formNum(8,m)));
    }else{
      reddito_rideterminato_positivo+=L("RF090001"+Util.formNum(8,m));
    }
  }

  sez=new SezioneIAS(
    d,doc,
    3);
  sez.liquida();

  // Both RF004 and RF005 column 1 being present raises 4469 on RF004.
  if(doc.dich.esisteCampo("RF00400100000001") &&
     doc.dich.esisteCampo("RF00500100000001"))
  {
   DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"4469","RF00400100000001","");
  } 

  Riga r=new ComponentiEC(
    d,doc,quadro,
    6,7,12,19,rcAppoBloccante
 );  r.liquida();


  sez=new SezCodAtt(
    d,doc,quadro
  ); sez.liquida();



  sez=new ParametriStudiCause(
      d,doc,quadro,
      1,"B15","B16","B17",rcAppoConferma,true
    ); sez.liquida();

  sez=new PlusvalenzeSopravvenienze(
    d,doc,
    quadro,
    "RF007001",
    "RF007002",
    "RF008001",
    "RF034001",
    "RF034002",
    "RF035001",
    "RF066001",
    "RF066002",
    "RF067001",
    "RF067002",
    "RF068001",
    "RF069001",
    ((InfUnico)d.getInf()).CONFERMA
  ); sez.liquida();



  sez=new RedditoPerditaImpreseMarittime(
    d,doc,quadro,
    "RT01400100000001",
    "RF01000100000001", // r cod
    "RF03700100000001", // r col
    rcAppoConferma
  ); sez.liquida();

  String codice;
  codice="RF01200100000001";
  // A positive RF012 with a zero RF011 raises 5083; RF039 gets the same check further down.
  if(L(codice)>0 && L("RF01100100000001")==0)
  {
    DIA(((InfUnico)d.getInf()).CONFERMA,"5083",codice,S(codice));
  }

  sez=new CorrispettiviNonAnnotati(d,doc,quadro,13); sez.liquida();

  codice="RF01600100000001";
  // RF016 must be at least RF121003 minus RF118002; for example, 500 minus 200 gives 300, so a
  // declared 250 raises 5023.
  long calcolato=
       L("RF12100300000001")-
       L("RF11800200000001");
  if(L(codice)<calcolato)
  {
    DIA(((InfUnico)d.getInf()).CONFERMA,"5023",codice,S(codice),calcolato);
  }


  // The first column given to each of these row checks matches the column that the RF033 sum below
  // picks for the same row: column 2 for rows 16, 18, 20 and 27, column 3 for rows 22, 24, 26 and
  // 31, and column 4 for row 23.
  r=new MaggioreSommaColonne(
      d,doc,quadro,
      16,//riga
      2,//primacol
      ((InfUnico)d.getInf()).BLOCCANTE_NO_BP
    );
  r.liquida();
 

  r=new MaggioreSommaColonne(
      d,doc,quadro,
      18,//riga
      2,//primacol
      ((InfUnico)d.getInf()).BLOCCANTE_NO_BP
    );
  r.liquida();

  r=new MaggioreSommaColonne(
      d,doc,quadro,
      20,//riga
      2,//primacol
      ((InfUnico)d.getInf()).BLOCCANTE_NO_BP
    );
  r.liquida();


  r=new MaggioreSommaColonne(
      d,doc,quadro,
      22,//riga
      3,//primacol
      ((InfUnico)d.getInf()).BLOCCANTE_NO_BP
    );
  r.liquida();

  r=new MaggioreSommaColonne(
    d,doc,quadro,
    23,//riga
    4,//primacol
    ((InfUnico)d.getInf()).BLOCCANTE_NO_BP
  );
  r.liquida();

  r=new MaggioreSommaColonne(
    d,doc,quadro,
    24,//riga
    3,//primacol
    ((InfUnico)d.getInf()).BLOCCANTE_NO_BP
  );
  r.liquida();

  r=new MaggioreSommaColonne(
      d,doc,quadro,
      26,//riga
      3,//primacol
      ((InfUnico)d.getInf()).BLOCCANTE_NO_BP
    );
  r.liquida();

  r=new MaggioreSommaColonne(
    d,doc,quadro,
    27,//riga
    2,//primacol
    ((InfUnico)d.getInf()).BLOCCANTE_NO_BP
  );
  r.liquida();

  r=new MaggioreSommaColonne(
      d,doc,quadro,
      31,//riga
      3,//primacol
      ((InfUnico)d.getInf()).BLOCCANTE_NO_BP
    );
  r.liquida();



  r=new RigaAltreVariazioni(
      d,doc,quadro,32,37,
      "RF10500100000001"
    );
  r.liquida();




  calcolato=0;

  // Adds one column per row, for rows 7 to 32, into RF033001. The literal 07 is octal but still
  // equals 7. Row 32 uses column 37, the column passed to RigaAltreVariazioni above.
  for(int indriga=07;indriga<=32;indriga++)
  {
    String riga=Util.formNum(3,indriga);
    String colonna=null;
    if( indriga==13 ||
       	indriga==22 ||
        indriga==24 ||
        indriga==26 ||
        indriga==31 )
    {
     colonna="003";
    } else
    if( indriga==23 )
    { colonna="004"; }else
    if( indriga==07 ||
        indriga==16 ||
	indriga==18 ||
        indriga==20 ||
        indriga==27 )
    {
     colonna="002";
    }else
    if( indriga==32 )
    { colonna="037"; }else
    {
     colonna="001";
    }
    calcolato+=L(quadro+riga+colonna+"00000001");
  }
  codice="RF03300100000001";
  inserisciCampo(codice,calcolato);
  if(L(codice)!=calcolato)
  {
    DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
  }

  codice="RF03900100000001";
  if(L(codice)>0 && L("RF01100100000001")==0)
  {
    DIA(((InfUnico)d.getInf()).CONFERMA,"5083",codice,S(codice));
  }

  // RF041 column 2 must be at least column 1, otherwise code 1401.
  codice="RF04100200000001";
  calcolato=L("RF04100100000001");
  if(L(codice)<calcolato)
  {
    DIA(((InfUnico)d.getInf()).CONFERMA,"1401",codice,S(codice),calcolato);
  }

  r=new MaggioreSommaColonne(
      d,doc,quadro,
      42,//riga
      2,//primacol
      ((InfUnico)d.getInf()).BLOCCANTE_NO_BP
    );
  r.liquida();

  codice="RF04300100000001";
  // RF043001 is capped at 75 percent of RF024001, rounded, with one unit of slack; for example,
  // 1000 gives 750, so 751 passes and 752 raises 1027.
  calcolato=Math.round(D("RF02400100000001")*0.75);
  if(L(codice)>calcolato+1)
  {
    DIA(
      ((InfUnico)d.getInf()).CONFERMA,
      "1027",codice,S(codice),calcolato
    );
  }

  r=new MaggioreSommaColonne(
      d,doc,quadro,
      43,//riga
      4,//primacol
      2,//ultimacol
      3,//delta
      ((InfUnico)d.getInf()).BLOCCANTE_NO_BP
    );
  r.liquida();

  codice="RF05000100000001";
  // RF050001 is filled from RF105001 only when that value is positive; otherwise the declared
  // value stays unchanged.
  if(L("RF10500100000001")>0)
  {
    inserisciCampo(codice,L("RF10500100000001"));
    if(L(codice)!=L("RF10500100000001"))
    {
      DIA(((InfUnico)d.getInf()).CONFERMA,"5085",codice,S(codice),L("RF10500100000001"));
    }
  } 

  codice="RF05000400000001";
  // The minimum for RF050004 is RF050 columns 1 to 3 plus RS rows 70, 71 and 72, column 6, summed
  // over every RS module. A lower declared value raises 5084 at the locally chosen blocking
  // severity.
  long reddito_esente=L("RF05000100000001")+L("RF05000200000001")+L("RF05000300000001");  
  for(int m=1;m<=doc.dich.maxModuliDaQuadro("RS");m++)
  {
    reddito_esente+=L("RS070006"+Util.formNum(8,m))+L("RS071006"+Util.formNum(8,m))+L("RS072006"+Util.formNum(8,m));
  }
  if(L(codice)<reddito_esente)
  {
    DIA(rcAppoBloccante,"5084",codice,S(codice),reddito_esente);
  }


  r=new SpeseCFC(
      d,doc,quadro,
      52,1,quadro+"030001"
    );
  r.liquida();

  r=new MaggioreSommaColonne(
      d,doc,quadro,
      53,//riga
      2,//primacol
      ((InfUnico)d.getInf()).BLOCCANTE_NO_BP
   );
  r.liquida();

  // The scratch key XF054037 holds RF118002 minus RF121003, the reverse of the difference used for
  // RF016. RigaAltreVariazioni reads it for row 54, column 37.
  calcolato=
    L("RF11800200000001")-
    L("RF12100300000001");
  inserisciCampo("XF05403700000001",calcolato);
  r=new RigaAltreVariazioni(d,doc,quadro,54,37,"XF05403700000001");
  r.liquida();

  calcolato=0;
  // Adds one column per row, for rows 34 to 54, into RF055001. Column 2 is used for rows 34, 41,
  // 42 and 53, column 4 for rows 43 and 50, column 37 for row 54, and column 1 for every other
  // row.
  for(int indriga=34;indriga<=54;indriga++)
  {
    String riga=Util.formNum(3,indriga);
    String colonna=null;
    if( indriga==34 ||
       	indriga==41 ||
        indriga==42 ||
        indriga==53 )
    {
     colonna="002";
    } else
    if( indriga==43 )
    { colonna="004"; }else
    if( indriga==50 )
    { colonna="004"; }else
    if( indriga==54)
    { colonna="037"; }else
    {
     colonna="001";
    }
    calcolato+=L(quadro+riga+colonna+"00000001");
  }

  codice="RF05500100000001";
  inserisciCampo(codice,calcolato);
  if(L(codice)!=calcolato)
  {
    DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
  }

  codice="RF05600100000001";
  // RF056001 is RF004 minus RF005, plus RF006004 and RF033, minus RF055; for example, 1000 - 800 +
  // 0 + 200 - 50 = 350. RF033 and RF055 must already be computed above.
  calcolato=L("RF00400100000001")-
	    L("RF00500100000001")+
	    L("RF00600400000001")+
	    L("RF03300100000001")-
	    L("RF05500100000001");
  inserisciCampo(codice,calcolato);
  controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

  codice="RF05700100000001";
  // RF057001 must not be below RS100002 (code 5601), and RF057003 must not be below RS100001 (code
  // 5602).
  if(L(codice)<L("RS10000200000001"))
  {
    DIA(rcAppoConferma,"5601",codice,S(codice),L("RS10000200000001"));
  }

  codice="RF05700200000001";
  // RF057002 and RF058002 must equal the positive and negative RF090 totals built at the start of
  // the method.
  calcolato=reddito_rideterminato_positivo;
  inserisciCampo(codice,calcolato);
  if( L(codice) != calcolato )
  { 
    DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),calcolato);
  } 

  codice="RF05700300000001";
  if(L(codice)<L("RS10000100000001"))
  {
    DIA(rcAppoConferma,"5602",codice,S(codice),L("RS10000100000001"));
  }

  codice="RF05800200000001";
  calcolato=reddito_rideterminato_negativo;
  inserisciCampo(codice,calcolato);
  if( L(codice) != calcolato )
  { 
    DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),calcolato);
  } 

  sez=new RedditoImpresa(
        d,doc,"RF",56,false);sez.liquida();

  codice="RF06000100000001";
  // When RF059002 is positive, RF060001 may not exceed RF059002 minus RF057003, otherwise 5002.
  // When RF059002 is zero or negative, RF060001 must be zero, otherwise 5003.
  if( D("RF05900200000001")>0 &&
      D(codice)>(D("RF05900200000001")-
        D("RF05700300000001")
        )
    )
  {
    DIA(((InfUnico)d.getInf()).CONFERMA,"5002",codice,"","");    
  }
  if( D("RF05900200000001")<=0 &&
      D(codice)!=0
    )
  {
    DIA(((InfUnico)d.getInf()).CONFERMA,"5003",codice,S(codice),"");   
  }


  long reddito;
  long perdita;
  // Only one of the two results is non-zero. A positive RF059002 gives an income equal to RF059002
  // minus RF060001. Any other value gives a loss equal to its absolute value; for example, -400
  // gives an income of 0 and a loss of 400.
  if (L("RF05900200000001") > 0) {
      reddito = L("RF05900200000001") - L("RF06000100000001");
      perdita = 0;
  } else {
      reddito = 0;
      perdita = Math.abs(L("RF05900200000001"));
  }

  codice="RF06100100000001";
  inserisciCampo(codice,reddito);
  controllaUguaglianza(codice,reddito,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

  codice="RF06200100000001";
  inserisciCampo(codice,perdita);
  controllaUguaglianza(codice,perdita,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

  //ripresa delta perdite 
  if(((InfUnico)d.getInf()).TRUST!=3)
  {
    // When TRUST is not 3, any positive value in RF063 columns 1 or 2 raises 5486.
    codice="RF06300100000001";
    if(L(codice)>0)
    {
      DIA(((InfUnico)d.getInf()).CONFERMA,"5486",codice,S(codice),"");
    }
    codice="RF06300200000001";
    if(L(codice)>0)
    {
      DIA(((InfUnico)d.getInf()).CONFERMA,"5486",codice,S(codice),"");
    }
  }
  // RF063003 is reset to zero and, only when TRUST is 3, set to the signed result: income minus
  // loss, for example -400.
  codice="RF06300300000001";
  inserisciCampo(codice,0.0);
  if(((InfUnico)d.getInf()).TRUST==3)
  {
    inserisciCampo(codice,reddito+perdita*(-1));
  }
  // When TRUST is 3, RF063 columns 1 and 2 together must equal that signed result, otherwise 5497.
  // For any other TRUST value, a positive RF063003 raises 5486.
  calcolato=L("RF06300100000001")+L("RF06300200000001");
  long appoggio=reddito+perdita*(-1);
  if(((InfUnico)d.getInf()).TRUST==3)
  {
    if(appoggio!=calcolato)
    {
      DIA(((InfUnico)d.getInf()).CONFERMA,"5497",codice,Util.format(appoggio),calcolato);
    }  
  }else
  {
    if(L(codice)>0)
    {
      DIA(((InfUnico)d.getInf()).CONFERMA,"5486",codice,S(codice),"");
    }
  }

  // PERDITE ESERCIZI PRECEDENTI
  // SOCIETA TRASPARENTI
  if(((InfUnico)d.getInf()).TRUST!=3)
  {
    codice="RF06400100000001";
    if(L(codice)>0)
    {
      DIA(((InfUnico)d.getInf()).CONFERMA,"5486",codice,S(codice),"");
    }
    codice="RF06400200000001";
    if(L(codice)>0)
    {
      DIA(((InfUnico)d.getInf()).CONFERMA,"5486",codice,S(codice),"");
    }
  }
  codice="RF06400300000001";
  // RF064003 is the sum of columns 1 and 2 and is checked at confirm severity. When TRUST is not
  // 3, a positive value in any of the three columns raises 5486.
  calcolato=L("RF06400100000001")+L("RF06400200000001");
  inserisciCampo(codice,calcolato);
  controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);
  if(((InfUnico)d.getInf()).TRUST!=3)
  {
    codice="RF06400300000001";
    if(L(codice)>0)
    {
      DIA(((InfUnico)d.getInf()).CONFERMA,"5486",codice,S(codice),"");
    }
  }
  // SOCIETA TRASPARENTI

  sez=new ProspettoPlusvalenzeSopravvenienze(
             d,doc,quadro,getNumMaxMod(),66); 
  sez.liquida(); 

  // trattamenti premiali 

  // trattamenti premiali società sportive dilettantistiche 

  sez=new SocietaSportiveDilettantistiche(
                                           d,
                                           doc,quadro,
                                           70,
                                           L("RF05900100000001")); 
  sez.liquida(); 

  // trattamenti premiali società sportive dilettantistiche 

  boolean obbligo_operativita=false;
  // Operating checks become mandatory only when RF section 3 row 62 exists and B65 is 1, 2, 3 or
  // any value from 30 to 43.
  if( doc.esisteSezione("RF",3,62) &&
      (
        I("B65")==1 ||
        I("B65")==2 ||
        I("B65")==3 ||
        I("B65")==30 ||
        I("B65")==31 ||
        I("B65")==32 ||
        I("B65")==33 ||
        I("B65")==34 ||
        I("B65")==35 ||
        I("B65")==36 ||
        I("B65")==37 ||
        I("B65")==38 ||
        I("B65")==39 ||
        I("B65")==40 ||
        I("B65")==41 ||
        I("B65")==42 ||
        I("B65")==43
      )
    )
  {obbligo_operativita=true;}
  sez=new SezioneOperativita(
    d,doc,
    quadro,
    74,
    obbligo_operativita,false);
  sez.liquida();

  sez=new ProspettoCapitale(
          d,doc,quadro,
          106
        );
  sez.liquida();

  sez=new SezioneRedditoSIIQ(
          d,doc,96,7,31,34,53);
  sez.liquida();



}
}
