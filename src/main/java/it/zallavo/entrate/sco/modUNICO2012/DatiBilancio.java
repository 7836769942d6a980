/*
 * Fills two totals in a block of rows, then runs a MaggioreSommaColonne check. Rows primaRiga to
 * primaRiga+8 sum into row primaRiga+9, and rows primaRiga+10 to primaRiga+17 sum into row
 * primaRiga+18. Each total is written and passed to controllaMoltiplicazione. Row primaRiga+20
 * then goes to MaggioreSommaColonne.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class DatiBilancio extends Sezione
{
/**
 * This field is set here because the superclass constructor is called without a row, and every
 * offset in liquidaComponente starts from it.
 */
private int primaRiga;
private boolean UPF;

public DatiBilancio(Trace d, ContenutoDocumento doc,
                           String quadro,
                           int primaRiga)
       
{
	// UPF defaults to false, so the second sum reads column 001 on every row.
	this (d, doc, quadro, primaRiga, false);
}

public DatiBilancio(Trace d, ContenutoDocumento doc,
                           String quadro,
                           int primaRiga,
                           boolean UPF)
       
{
	super(d, doc, quadro);
	this.primaRiga=primaRiga;
	this.UPF=UPF;
}
protected void liquidaComponente()
{
	double calcolato = 0;
	// This counts the nonzero fields added, so with three nonzero rows the tolerance passed is 3.
	int tolleranza = 0;
	for(int indriga = primaRiga;indriga <= primaRiga+8;indriga++)
	{
		String riga = Util.formNum(3,indriga);
		String colonna;
		if(indriga == primaRiga+1)
			colonna =  "002"    ;
		else
			colonna =  "001"    ;
		if(D(quadro +riga+colonna+"00000001") != 0)
		{
			calcolato += D(quadro +riga+colonna+"00000001");
			tolleranza++;
		}
	}
	String codice = quadro + Util.formNum(3,primaRiga + 9) + "001"+  "00000001";
	inserisciCampo(codice,calcolato);
	controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA,tolleranza);
	calcolato = 0;
	tolleranza = 0;
	for(int indriga = primaRiga+10;indriga <= primaRiga+17;indriga++)
	{
		String riga = Util.formNum(3,indriga);
		String colonna;
		if(UPF && indriga == primaRiga+10)
			colonna =  "002"    ;
		else
			colonna =  "001"    ;
		if(D(quadro +riga+colonna+"00000001") != 0)
		{
			calcolato += D(quadro +riga+colonna+"00000001");
			tolleranza++;
		}
	}
	codice = quadro + Util.formNum(3,primaRiga + 18) + "001"+  "00000001";
	inserisciCampo(codice,calcolato);
	controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA,tolleranza);
	// With primaRiga 1 the totals land on rows 10 and 19, and this check runs on row 21.
	Riga r = new MaggioreSommaColonne(d, doc, quadro, primaRiga+20, 2,d.getInf().CONFERMA);
	r.liquida();
}
}
