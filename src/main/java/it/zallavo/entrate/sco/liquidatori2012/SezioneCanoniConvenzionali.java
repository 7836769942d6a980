/*
 * Validates the rows of a section, module by module, for each module from 1 to getNumMaxMod() and
 * each row from primaRiga to ultimaRiga that exists in the declaration. Field keys are built by
 * joining the quadro, the row string, a column code and the module string. Columns 001 and 002 are
 * read into the Riga and Modulo fields so that the overridable condizione() can inspect the
 * referenced row. Column 007 decides whether columns 003 to 006 are required or forbidden. Column
 * 008, when present, must be a year within a range.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class SezioneCanoniConvenzionali extends Sezione
{
   /**
    * These hold state shared with condizione(); they are overwritten for every existing row before
    * condizione() runs.
    */
   protected String Riga = "";
   protected String Modulo = "";

   public SezioneCanoniConvenzionali (Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga)
   {
	super (d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
   }

   protected void liquidaComponente ()
   {
	for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
	{
	    String modello = Util.formNum(8,indmod);
	    for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++)
	    {
		String riga = Util.formNum(3,indriga);
		if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello))
		{
		    if (!doc.dich.esisteCampo (quadro + riga + "001" + modello))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016", quadro + riga + "001" + modello, "");
		    if (!doc.dich.esisteCampo (quadro + riga + "002" + modello))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016", quadro + riga + "002" + modello, "");
		    // These must be set before the condizione() call below, because condizione() reads
		    // column 002 through them.
		    Riga = Util.formNum(3, I(quadro + riga + "001" + modello));
		    Modulo = Util.formNum(8, I(quadro + riga + "002" + modello));
		    if (D (quadro + riga + "001" + modello) != 0 && D (quadro + riga + "002" + modello) != 0 && condizione())
			DIA(d.getInf().WARNING_CONTROLLI,"1663", quadro + riga + "001" + modello, "");
		    // Without column 007, columns 003, 004, A05 and 006 are required; with it they are
		    // rejected, and so is B05.
		    if (!doc.esisteCampo (quadro + riga + "007" + modello))
		    {
			if (!doc.dich.esisteCampo (quadro + riga + "003" + modello))
			    DIA(d.getInf().BLOCCANTE_NO_BP,"1223", quadro + riga + "003" + modello, "");
			else if (!Util.controlloData (S(quadro + riga + "003" + modello)) && d.getInf().ASSISTENZA==true)
			    DIA(d.getInf().WARNING_CONTROLLI,"1015", quadro + riga + "003" + modello, "");
			else if (!Util.isData1compresatraData2eData3(S(quadro + riga + "003" + modello), "01011963", "3101" + (d.getInf().ANNO_PRESENTAZIONE+1)))
			    DIA(d.getInf().WARNING_CONTROLLI,"1012", quadro + riga + "003" + modello, "");
			if (!doc.dich.esisteCampo (quadro + riga + "004" + modello))
			    DIA(d.getInf().CONFERMA,"1223", quadro + riga + "004" + modello, "");
			if (!doc.dich.esisteCampo (quadro + riga + "A05" + modello))
			    DIA(d.getInf().BLOCCANTE_NO_BP,"1223", quadro + riga + "A05" + modello, "");
			if (!doc.dich.esisteCampo (quadro + riga + "006" + modello))
			    DIA(d.getInf().BLOCCANTE_NO_BP,"1223", quadro + riga + "006" + modello, "");
			else if (S(quadro + riga + "006" + modello).length() != 3)
			    DIA(d.getInf().BLOCCANTE_NO_BP,"1012", quadro + riga + "006" + modello, "");
		    }
		    else
		    {
			String codice = quadro + riga + "003" + modello;
			if (doc.dich.esisteCampo (codice))
			    DIA(d.getInf().BLOCCANTE_NO_BP,"1224", codice, "");
			codice = quadro + riga + "004" + modello;
			if (doc.dich.esisteCampo (codice))
			    DIA(d.getInf().BLOCCANTE_NO_BP,"1224", codice, "");
			codice = quadro + riga + "A05" + modello;
			if (doc.dich.esisteCampo (codice))
			    DIA(d.getInf().BLOCCANTE_NO_BP,"1224", codice, "");
			codice = quadro + riga + "B05" + modello;
			if (doc.dich.esisteCampo (codice))
			    DIA(d.getInf().BLOCCANTE_NO_BP,"1224", codice, "");
			codice = quadro + riga + "006" + modello;
			if (doc.dich.esisteCampo (codice))
			    DIA(d.getInf().BLOCCANTE_NO_BP,"1224", codice, "");
		    }
		    // For example, with ANNO_PRESENTAZIONE 2012, a value of 1991 or 2013 in column 008
		    // raises 1012.
		    if (doc.dich.esisteCampo (quadro + riga + "008" + modello) && (D(quadro + riga + "008" + modello) < (double) 1992 || D(quadro + riga + "008" + modello) > (double)d.getInf().ANNO_PRESENTAZIONE))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1012", quadro + riga + "008" + modello,"");
		}
	    }
	}
   }

   /**
    * Returns true unless the D value of column 002 in the row picked out by Riga and Modulo is 8,
    * 14 or 15.
    */
   protected boolean condizione()
   {
	if (D(quadro + Riga + "002" + Modulo) != 8 && D(quadro + Riga + "002" + Modulo) != 14  && D(quadro + Riga + "002" + Modulo) != 15)
		return true;
	return false;
   }
}
