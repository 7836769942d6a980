/*
 * Checks one credit line of one module: it reads the credit code and the year from two columns,
 * looks the code up in a table of allowed year ranges, and raises a confirmation diagnostic 4805
 * when the year falls outside the range. The table is built inside liquidaComponente, so each run
 * sees the current anno_riferimento. The three public constructors chain down to the first one,
 * which turns line, module and column numbers into the zero-padded text used to build field keys.
 * Codes missing from the table are not checked.
 */
package it.zallavo.entrate.sco.modUNICO2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

import java.util.Hashtable;

/**
 * Checks that a credit's year falls within the range allowed for its credit code.
 */
public class RigaCreditoAnno extends Riga {

	/**
	 * Used as the upper bound for open-ended codes and as the only accepted year for codes such as
	 * A1, A3, A9, 86, 90 and 94.
	 */
	private int anno_riferimento;
	/**
	 * The line number as 3-digit text, for example 5 becomes "005".
	 */
	private String riga;
	private String modello;
	private String colonna_credito;
	private String colonna_anno;
	/**
	 * Stays null unless the nine-argument constructor sets it.
	 */
	String codiceCreditoOverride;

	/**
	 * The padded parts are computed once here, so liquidaComponente only concatenates them into
	 * keys.
	 */
	public RigaCreditoAnno(Trace d, ContenutoDocumento doc, String quadro, int _nRiga,int _nModello,int anno_riferimento,int nColonnaCodiceCredito,
			int nColonnaAnno) {
		super(d,doc,quadro,_nRiga);
		this.anno_riferimento=anno_riferimento;
		this.riga=Util.formNum(3, _nRiga);
		this.modello=Util.formNum(8,_nModello);
		this.colonna_credito=Util.formNum(3,nColonnaCodiceCredito);
		this.colonna_anno=Util.formNum(3,nColonnaAnno);
	}

	public RigaCreditoAnno(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nModello, int anno_riferimento, int nColonnaCodiceCredito,	int nColonnaAnno, String codiceCreditoOverride) {
		// Delegates first so that every padded part is set before the override is stored.
		this(d,doc,quadro,_nRiga,_nModello,anno_riferimento,nColonnaCodiceCredito,nColonnaAnno);
		this.codiceCreditoOverride=codiceCreditoOverride;
	}

	/**
	 * Defaults to the credit code in column 1 and the year in column 2.
	 */
	public RigaCreditoAnno(Trace d, ContenutoDocumento doc, String quadro, int r, int m, int anno_riferimento) {
		this(d, doc, quadro, r, m, anno_riferimento, 1, 2);
	}

	protected void liquidaComponente(){
		// The table is built before any field is read, so its bounds match this instance's
		// anno_riferimento.
		Hashtable<String, int[]> tabella_codici_credito=initTabellaCodiciCredito();

		String codiceCredito=S(quadro+riga+this.colonna_credito+this.modello);
		// The override changes only the lookup key. The message still shows the code read from the
		// field.
		if (codiceCreditoOverride!=null)
			codiceCredito=codiceCreditoOverride;
		// The year is read as an int and compared numerically with the table bounds.
		int annoCredito=I(quadro+riga+this.colonna_anno+this.modello);

		// ricerco il codice credito nella tabella
		int[] anni_ammessi = tabella_codici_credito.get(codiceCredito);
		//se il codice non è presente non ho nulla da controllare
		if (anni_ammessi!=null){
			// l'anno del credito deve essere compreso tra l'anno minimo e massimo ammessi
			if (annoCredito<anni_ammessi[0] || annoCredito> anni_ammessi[1]){
				// The message text is built from the code in the field, not from the override, so
				// the " e " format for 51 follows the field's value.
				String anniAmmessi=getAnniAmmessiAsString(anni_ammessi,S(quadro+riga+this.colonna_credito+this.modello));

				// The focus goes to the credit code field. The shown value pairs code and year,
				// for example "10 (2011)" for code 10 declared with year 2011.
				DIA(d.getInf().CONFERMA,"4805",quadro+riga+this.colonna_credito+this.modello, S(quadro+riga+this.colonna_credito+this.modello) + " (" + S(quadro+riga+this.colonna_anno+this.modello)+")", anniAmmessi);
			}
			// Controlli del Credito codice 51
			if (codiceCredito.equals("51")){
				// This check is separate from the range check. With reference year 2009, code 51
				// raises 4805 with no allowed-years text even when its year is in range, so the
				// same field can get 4805 twice.
				if (this.anno_riferimento==2009){
					DIA(d.getInf().CONFERMA,"4805",quadro+riga+this.colonna_credito+this.modello, S(quadro+riga+this.colonna_credito+this.modello), "");
				}
			}
		}
	}

	/**
	 * Each entry maps a code to {minimum year, maximum year}. The table is rebuilt on every call
	 * because some bounds depend on anno_riferimento.
	 */
	private Hashtable<String, int[]> initTabellaCodiciCredito() {
		// Fixed at 2014. Entries tied to it, or to it plus one, do not follow anno_riferimento.
		int anno_presentazione=2014;
		// viene creata la tabella
		Hashtable<String, int[]> tabella_codici_credito = new Hashtable<String, int[]>();
		// Both bounds are inclusive, because the check above rejects only years strictly below
		// index 0 or strictly above index 1. Example: "10" maps to {2004, 2010}, so 2010 passes
		// and 2011 is flagged with "2004 - 2010".
		tabella_codici_credito.put("01", new int[] {  1999,  anno_riferimento});
		tabella_codici_credito.put("02", new int[] {  2000,  anno_riferimento});
		tabella_codici_credito.put("03", new int[] {  2001,  2006 });
		tabella_codici_credito.put("04", new int[] {  2004,  2008 });
		tabella_codici_credito.put("05", new int[] {  1994,  2014 });
		tabella_codici_credito.put("06", new int[] {  2008,  anno_presentazione });
		tabella_codici_credito.put("38", new int[] {  2008,  anno_presentazione });
		tabella_codici_credito.put("07", new int[] {  2005,  2006 });
		tabella_codici_credito.put("09", new int[] {  2002,  2006 });
		tabella_codici_credito.put("VS", new int[] {  2001,  2006});
		tabella_codici_credito.put("TS", new int[] {  2001,  2006});
		tabella_codici_credito.put("S6", new int[] {  2001,  2006});

		tabella_codici_credito.put("10", new int[] {  2004,  2010});
		tabella_codici_credito.put("11", new int[] {  2004,  2010});
		tabella_codici_credito.put("12", new int[] {  2004,  2010});
		tabella_codici_credito.put("13", new int[] {  2004,  2010});

		tabella_codici_credito.put("17", new int[] {  1999,  anno_riferimento });
		tabella_codici_credito.put("20", new int[] {  1999,  anno_riferimento });
		tabella_codici_credito.put("23", new int[] {  2008,  anno_presentazione});
		tabella_codici_credito.put("24", new int[] {  2000,  anno_riferimento });
		tabella_codici_credito.put("30", new int[] {  2001,  anno_presentazione});
		tabella_codici_credito.put("28", new int[] {  2003,  anno_riferimento });
		tabella_codici_credito.put("34", new int[] {  2003,  anno_riferimento });
		tabella_codici_credito.put("36", new int[] {  2005,  2007 });

		tabella_codici_credito.put("41", new int[] {  2007,  2007 });
		tabella_codici_credito.put("42", new int[] {  2007,  2007 });
		tabella_codici_credito.put("43", new int[] {  2007,  2007 });
		tabella_codici_credito.put("44", new int[] {  2007,  2009 });
		tabella_codici_credito.put("45", new int[] {  2007,  2007 });
		tabella_codici_credito.put("49", new int[] {  2007,  2009 });

		tabella_codici_credito.put("66", new int[] {  2010,  anno_riferimento });
		tabella_codici_credito.put("67", new int[] {  2010,  anno_riferimento });
		tabella_codici_credito.put("68", new int[] {  2010,  anno_riferimento });
		tabella_codici_credito.put("80", new int[] {  2010,  anno_riferimento });
		tabella_codici_credito.put("64", new int[] {  2009,  anno_riferimento });
		tabella_codici_credito.put("65", new int[] {  2009,  anno_riferimento });
		tabella_codici_credito.put("76", new int[] {  2009,  anno_riferimento });
		tabella_codici_credito.put("75", new int[] {  2009,  2010 });
		tabella_codici_credito.put("50", new int[] {  2007,  anno_riferimento});
		tabella_codici_credito.put("62", new int[] {  2007,  anno_riferimento});
		tabella_codici_credito.put("51", new int[] {  2008,  2010});

		tabella_codici_credito.put("57", new int[] {  2008,  2008});
		tabella_codici_credito.put("58", new int[] {  2008,  2008});
		tabella_codici_credito.put("59", new int[] {  2008,  2008});
		tabella_codici_credito.put("60", new int[] {  2008,  2008});
		tabella_codici_credito.put("63", new int[] {  2008,  2008});

		tabella_codici_credito.put("69", new int[] {  2009,  2009});
		tabella_codici_credito.put("70", new int[] {  2009,  2009});
		tabella_codici_credito.put("71", new int[] {  2009,  2009});
		tabella_codici_credito.put("72", new int[] {  2009,  2009});
		tabella_codici_credito.put("73", new int[] {  2009,  2009});
		tabella_codici_credito.put("74", new int[] {  2009,  2009});

		tabella_codici_credito.put("53", new int[] {  2008,  2010});
		tabella_codici_credito.put("54", new int[] {  2008,  2010});
		tabella_codici_credito.put("55", new int[] {  2008,  2010});
		tabella_codici_credito.put("48", new int[] {  2010,  2010});
		tabella_codici_credito.put("77", new int[] {  2010,  2010});

		tabella_codici_credito.put("81", new int[] {  2012,  2012});
		tabella_codici_credito.put("79", new int[] {  2012,  2014});
		tabella_codici_credito.put("82", new int[] {  2012,  2014});
		tabella_codici_credito.put("83", new int[] {  2012,  2012});
		tabella_codici_credito.put("85", new int[] {  2013,  anno_riferimento});
		tabella_codici_credito.put("88", new int[] {  2013,  anno_riferimento});
		tabella_codici_credito.put("89", new int[] {  2013,  anno_riferimento});
		// The widest range in the table: from 1970 up to the fixed presentation year.
		tabella_codici_credito.put("99", new int[] {  1970,  anno_presentazione});
		
		// Codes 86, 90 and 94 accept only the reference year.
		int[] codici={86, 90, 94};
		// String.valueOf gives "86", "90" and "94", which match the two-character keys read from
		// the field.
		for (int i=0; i<codici.length; i++){
			tabella_codici_credito.put(String.valueOf(codici[i]), new int[] {  anno_riferimento,  anno_riferimento});
		}
		
		// These entries accept only anno_riferimento, so they move with the reference year passed
		// to the constructor.
		tabella_codici_credito.put("A1", new int[] {  anno_riferimento,		anno_riferimento});
		tabella_codici_credito.put("A3", new int[] {  anno_riferimento,		anno_riferimento});
		tabella_codici_credito.put("A9", new int[] {  anno_riferimento,		anno_riferimento});
		tabella_codici_credito.put("A2", new int[] {  anno_presentazione,	anno_presentazione});
		tabella_codici_credito.put("B4", new int[] {  anno_presentazione,	anno_presentazione});
		// anno_presentazione + 1 is 2015, so codes A4 to A8 and B1 to B3 accept only 2015,
		// whatever anno_riferimento is.
		tabella_codici_credito.put("A4", new int[] {  anno_presentazione+1,	anno_presentazione+1});
		tabella_codici_credito.put("A5", new int[] {  anno_presentazione+1,	anno_presentazione+1});
		tabella_codici_credito.put("A6", new int[] {  anno_presentazione+1,	anno_presentazione+1});
		tabella_codici_credito.put("A7", new int[] {  anno_presentazione+1,	anno_presentazione+1});
		tabella_codici_credito.put("A8", new int[] {  anno_presentazione+1,	anno_presentazione+1});
		tabella_codici_credito.put("B1", new int[] {  anno_presentazione+1,	anno_presentazione+1});
		tabella_codici_credito.put("B2", new int[] {  anno_presentazione+1,	anno_presentazione+1});
		tabella_codici_credito.put("B3", new int[] {  anno_presentazione+1,	anno_presentazione+1});
		// A new table is returned on each call, and no instance field keeps it.
		return tabella_codici_credito;
	}
	/**
	 * Turns the bounds {min, max} into the text for the message's allowed-years argument.
	 */
	private String getAnniAmmessiAsString(int[] anni_ammessi, String codiceCredito) {
		String anniAmmessi;
		// For code 51 the bounds are joined with " e " rather than shown as a range, for example
		// "2008 e 2010".
		if (codiceCredito.equals("51")){
			anniAmmessi=anni_ammessi[0] + " e " + anni_ammessi[1];
		}
		else {
			// Equal bounds are shown as a single year, for example "2007". Otherwise they are
			// shown as a range, for example "2004 - 2010".
			if (anni_ammessi[0]==anni_ammessi[1])
				anniAmmessi= String.valueOf(anni_ammessi[0]);
			else
				anniAmmessi=anni_ammessi[0] + " - " + anni_ammessi[1];
		}
		return anniAmmessi;
	}
}
