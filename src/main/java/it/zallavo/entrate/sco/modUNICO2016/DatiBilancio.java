package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
* Implementa i controlli sulla sezione relativa ai dati del Bilancio
*/
public class DatiBilancio extends Sezione
{
private int primaRiga;
private boolean UPF;

/**
* Metodo costruttore della sezione
*
* @param quadro il quadro in cui si trova la sezione in oggetto
* @param primaRiga numero della prima riga della sezione
*/
public DatiBilancio(Trace d, ContenutoDocumento doc, String quadro, int primaRiga)
{
  this(d, doc, quadro, primaRiga, false);
}

/**
* Metodo costruttore della sezione
*
* @param quadro il quadro in cui si trova la sezione in oggetto
* @param primaRiga numero della prima riga della sezione
* @param UPF true se la riga primaRiga+10 va letta nella colonna 2
*/
public DatiBilancio(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, boolean UPF)
{
  super(d, doc, quadro);
  this.primaRiga = primaRiga;
  this.UPF = UPF;
}

protected void liquidaComponente()
{
double calcolato = 0d;
int tolleranza = 0;
String colonna;

  // Sums the nine rows primaRiga..primaRiga+8 into row primaRiga+9; row primaRiga+1 alone is read
  // from column 2, all others from column 1.
  for (int indriga = primaRiga; indriga <= (primaRiga+8); indriga++)
  {
    String riga = Util.formNum(3, indriga);
    if (indriga == (primaRiga+1)) colonna = "002";
    else                          colonna = "001";
    
    // Only non-zero rows count, so tolleranza ends as the number of addends (0 to 9) and sets the
    // rounding slack allowed in the check below.
    if (D(quadro+riga+colonna+"00000001") != 0d)
    {
      calcolato += D(quadro+riga+colonna+"00000001");
      tolleranza++;
    }
  }

  // The computed total is stored before the check, so the declared value at primaRiga+9 is
  // compared against this sum.
  String codice = quadro+Util.formNum(3, primaRiga+9)+"001"+"00000001";
  inserisciCampo(codice, calcolato);

  controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, tolleranza);

  calcolato = 0d;
  tolleranza = 0;
  // Second block: rows primaRiga+10..primaRiga+17 total into primaRiga+18; with UPF the first row
  // is read from column 2 instead of column 1.
  for (int indriga = primaRiga+10; indriga <= (primaRiga+17); indriga++)
  {
    String riga = Util.formNum(3, indriga);
    if (UPF & (indriga == (primaRiga+10))) colonna = "002";
    else                                   colonna = "001";
    
    if (D(quadro+riga+colonna+"00000001") != 0d)
    {
      calcolato += D(quadro+riga+colonna+"00000001");
      tolleranza++;
    }
  }

  codice = quadro+Util.formNum(3, primaRiga+18)+"001"+"00000001";
  inserisciCampo(codice, calcolato);
  controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, tolleranza);

  // Row primaRiga+20 is checked separately, comparing column 1 against column 2 via
  // MaggioreSommaColonne; row primaRiga+19 takes no check here.
  Riga r = new MaggioreSommaColonne(d, doc, quadro, primaRiga+20, 1, 2, d.getInf().CONFERMA);
  r.liquida();

}

} // fine Classe DatiBilancio
