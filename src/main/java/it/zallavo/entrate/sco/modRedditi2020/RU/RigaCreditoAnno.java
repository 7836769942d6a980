/*
 * Validates the year entered beside a credit code in one row and module of a quadro. The
 * constructors fix the row, module, reference year and the two column positions, and may add an
 * override code. liquidaComponente rebuilds the code-to-range table, reads both fields, looks up
 * the allowed range and reports a year outside it, with getAnniAmmessiAsString formatting the
 * range for the message. The table's moving upper bounds come from the constructor's
 * anno_riferimento and from Information.ANNO_CORRENTE, so the same code can accept different years
 * under different settings.
 */
package it.zallavo.entrate.sco.modRedditi2020.RU;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

/**
 * Checks that the year entered beside a credit code falls inside the range allowed for that code.
 * When it does not, the check raises warning 3808 at confirmation level.
 */
public class RigaCreditoAnno extends Riga
{
	/**
	 * Upper bound for many codes in the table, such as "01" and "24". When it equals 2009 it also
	 * switches on the extra code-51 check.
	 */
	private int anno_riferimento;
	private String riga;
	private String modello;
	private String colonna_credito;
	private String colonna_anno;
	/**
	 * Stays null unless the override constructor is used, so by default the lookup uses the code
	 * read from the field.
	 */
	String codiceCreditoOverride;

	public RigaCreditoAnno(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nModello, int anno_riferimento, int nColonnaCodiceCredito, int nColonnaAnno)
	{
		super(d ,doc, quadro,  _nRiga);									
		
		this.anno_riferimento = anno_riferimento;
		// The row and module are fixed at construction and formatted to widths of 3 and 8. The
		// field code is built as quadro + riga + column + modello, for example "RU" + riga + "002"
		// + modello for the year.
		this.riga = Util.formNum(3, _nRiga);
		this.modello = Util.formNum(8, _nModello);

		// The column numbers are formatted the same way, so each field code has the same layout
		// whichever columns are chosen.
		this.colonna_credito = Util.formNum(3, nColonnaCodiceCredito);
		this.colonna_anno = Util.formNum(3, nColonnaAnno);
	}

	public RigaCreditoAnno(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nModello, int anno_riferimento, int nColonnaCodiceCredito, int nColonnaAnno, String codiceCreditoOverride)
	{
		// Delegates first so that the row, module and columns are set exactly as in the basic
		// constructor, then stores the override.
		this(d ,doc, quadro,  _nRiga, _nModello, anno_riferimento, nColonnaCodiceCredito, nColonnaAnno);
		this.codiceCreditoOverride = codiceCreditoOverride;
	}

	public RigaCreditoAnno(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nModello, int anno_riferimento)
	{
		// Default layout: the credit code is in column 1 and the year in column 2.
		this(d ,doc, quadro,  _nRiga, _nModello,  anno_riferimento, 1, 2);

	}


	/**
	 * Builds the table first, then reads the code and the year, and stops quietly when the code
	 * has no range.
	 */
	@Override
	protected void liquidaComponente()
	{
		Hashtable<String, int[]> tabella_codici_credito = initTabellaCodiciCredito();

		// The lookup uses the string exactly as S returns it, so it matches only if it equals a
		// table key such as "01" or "A9".
		String codiceCredito = S(quadro + riga + colonna_credito + modello);

		// An override replaces the code only for the table lookup. Messages still show the code
		// read from the field.
		if (codiceCreditoOverride != null)
			codiceCredito = codiceCreditoOverride;


		// The year is read as an int and compared with both bounds of the range.
		int annoCredito = I(quadro + riga + colonna_anno + modello);

		// Codes not in the table produce no check at all.
		int[] anni_ammessi = tabella_codici_credito.get(codiceCredito);

		if (anni_ammessi != null)
		{
			// Both bounds are inclusive. For code "03", whose range is {2001, 2006}, 2006 passes
			// and 2007 raises 3808.
			if ((annoCredito < anni_ammessi[0]) || (annoCredito > anni_ammessi[1]))
			{
				// The range is formatted from the code in the field, not from the override, so the
				// format for code 51 depends on what was entered.
				String anniAmmessi = getAnniAmmessiAsString(anni_ammessi, S(quadro + riga
						+ colonna_credito + modello));

				// The message pairs the entered code with its year in parentheses, for example "03
				// (2007)", followed by the allowed range such as "2001 - 2006".
				DIA(d.getInf().CONFERMA, "3808", quadro + riga + colonna_anno + modello, 
						S(quadro + riga + colonna_credito + modello) 
						+ " (" 
						+ S(quadro + riga + colonna_anno + modello)
						+ ")", anniAmmessi);

			}
			// Code 51 with reference year 2009 always raises 3808 on the code field, whatever year
			// was entered.
			if (codiceCredito.equals("51") && anno_riferimento == 2009)
				DIA(d.getInf().CONFERMA, "3808", quadro + riga + colonna_credito + modello, 
						S(quadro + riga + colonna_credito + modello), ""); 	
		}
	}

	/**
	 * Builds a code-to-range map of {first year, last year}, both ends inclusive. The table is
	 * rebuilt on every liquidation.
	 */
	private Hashtable<String, int[]> initTabellaCodiciCredito() {
		// Read on every call from a static field, so a change to it alters the bounds on the next
		// liquidation.
		String annoCorrente = Information.ANNO_CORRENTE;
		// ANNO_CORRENTE is read as a two-digit year. For example, "20" gives 20 - 1 + 2000 = 2019.
		int anno_presentazione = Integer.parseInt(annoCorrente) - 1 +2000;

		Hashtable<String, int[]> tabella_codici_credito = new Hashtable<>();
		// Ranges that end at anno_riferimento grow with the value given to the constructor. A year
		// after it raises 3808 for these codes.
		tabella_codici_credito.put("01", new int[]{1999, anno_riferimento});
		tabella_codici_credito.put("02", new int[]{2000, 2018});
		tabella_codici_credito.put("03", new int[]{2001, 2006});
		tabella_codici_credito.put("04", new int[]{2004, 2008});
		// Codes bounded by anno_presentazione follow ANNO_CORRENTE instead of the constructor
		// parameter.
		tabella_codici_credito.put("05", new int[]{1994, anno_presentazione});
		tabella_codici_credito.put("06", new int[]{2008, anno_presentazione});
		tabella_codici_credito.put("38", new int[]{2008, 2018});

		tabella_codici_credito.put("07", new int[]{2005, 2006});
		tabella_codici_credito.put("09", new int[]{2002, 2006});
		tabella_codici_credito.put("VS", new int[]{2001, 2006});
		tabella_codici_credito.put("TS", new int[]{2001, 2006});
		tabella_codici_credito.put("S6", new int[]{2001, 2006});

		tabella_codici_credito.put("10", new int[]{2004, 2010});
		tabella_codici_credito.put("11", new int[]{2004, 2010});
		tabella_codici_credito.put("12", new int[]{2004, 2010});
		tabella_codici_credito.put("13", new int[]{2004, 2010});
		tabella_codici_credito.put("17", new int[]{1999, anno_riferimento});
		tabella_codici_credito.put("20", new int[]{1999, 2014});
		tabella_codici_credito.put("23", new int[]{2008, anno_presentazione});
		tabella_codici_credito.put("24", new int[]{2000, anno_riferimento});
		tabella_codici_credito.put("30", new int[]{2001, 2014});
		tabella_codici_credito.put("28", new int[]{2003, anno_riferimento});
		tabella_codici_credito.put("34", new int[]{2003, anno_riferimento});

		tabella_codici_credito.put("36", new int[]{2005, 2007});
		tabella_codici_credito.put("41", new int[]{2007, 2007});
		tabella_codici_credito.put("42", new int[]{2007, 2007});
		tabella_codici_credito.put("43", new int[]{2007, 2007});
		tabella_codici_credito.put("45", new int[]{2007, 2007});
		tabella_codici_credito.put("44", new int[]{2007, 2009});
		tabella_codici_credito.put("49", new int[]{2007, 2009});

		tabella_codici_credito.put("80", new int[]{2010, anno_riferimento});
		tabella_codici_credito.put("76", new int[]{2009, anno_riferimento});	
		tabella_codici_credito.put("75", new int[]{2009, 2010});

		tabella_codici_credito.put("50", new int[]{2007, 2013});
		tabella_codici_credito.put("62", new int[]{2007, 2013});

		// The range 2008-2010 for code 51 is formatted as "2008 e 2010" in the message.
		tabella_codici_credito.put("51", new int[]{2008, 2010});

		tabella_codici_credito.put("57", new int[]{2008, 2008});
		tabella_codici_credito.put("58", new int[]{2008, 2008});
		tabella_codici_credito.put("59", new int[]{2008, 2008});
		tabella_codici_credito.put("60", new int[]{2008, 2008});
		tabella_codici_credito.put("63", new int[]{2008, 2008});

		tabella_codici_credito.put("69", new int[]{2009, 2009});
		tabella_codici_credito.put("70", new int[]{2009, 2009});
		tabella_codici_credito.put("71", new int[]{2009, 2009});
		tabella_codici_credito.put("72", new int[]{2009, 2009});
		tabella_codici_credito.put("73", new int[]{2009, 2009});
		tabella_codici_credito.put("74", new int[]{2009, 2009});

		tabella_codici_credito.put("53", new int[]{2008, 2010});
		tabella_codici_credito.put("54", new int[]{2008, 2010});
		tabella_codici_credito.put("55", new int[]{2008, 2010});

		tabella_codici_credito.put("48", new int[]{2010, 2010});
		tabella_codici_credito.put("77", new int[]{2010, 2010});

		tabella_codici_credito.put("81", new int[]{2012, 2012});
		tabella_codici_credito.put("83", new int[]{2012, 2012});

		tabella_codici_credito.put("85", new int[]{2013, 2014});	
		tabella_codici_credito.put("88", new int[]{2013, anno_riferimento});
		tabella_codici_credito.put("89", new int[]{2013, 2017});

		tabella_codici_credito.put("A9", new int[]{2014, 2015});

		String[] codici = { "90", "94", "A3" };
		// Each loop gives a shared range to a group of codes, with a new array for each key, so
		// the entries do not share one int[].
		for (int i = 0; i < codici.length; i++) tabella_codici_credito.put(codici[i], new int[]{2014, anno_riferimento});

		codici = new String[] { "A2", "B4"};
		for (int i = 0; i < codici.length; i++) tabella_codici_credito.put(codici[i], new int[]{2014, 2014});

		tabella_codici_credito.put("86", new int[]{2014, 2017});
		tabella_codici_credito.put("A1", new int[]{2014, 2017});

		codici = new String[] { "A4", "B2" };
		for (int i = 0; i < codici.length; i++) tabella_codici_credito.put(codici[i], new int[]{2015, 2017});

		codici = new String[] { "B3", "A5", "A7", "A8" };
		for (int i = 0; i < codici.length; i++) tabella_codici_credito.put(codici[i], new int[]{2015, 2016});

		tabella_codici_credito.put("87", new int[]{2015, 2015});

		codici = new String[] { "93", "B9" };
		for (int i = 0; i < codici.length; i++) tabella_codici_credito.put(codici[i], new int[]{2015, anno_riferimento});

		tabella_codici_credito.put("A6", new int[]{2015, 2018});

		// The upper bound is one past anno_presentazione, unlike the codes above, whose bound is
		// anno_presentazione itself.
		codici = new String[] { "78", "97", "98", "B1", "E3", "E5", "E6", "E7", "E8", "E9", "F1", "F2", "F3", "F4", "F5", "F7", "F8", "G4" };
		// These codes allow up to one year past anno_presentazione. With "20" that upper bound is
		// 2020.
		for (int i = 0; i < codici.length; i++) tabella_codici_credito.put(codici[i], new int[]{2018, anno_presentazione + 1});

		tabella_codici_credito.put("C3", new int[]{2016, 2016});
		tabella_codici_credito.put("C1", new int[]{2016, 2017});
		tabella_codici_credito.put("C5", new int[]{2016, 2018});
		tabella_codici_credito.put("C7", new int[]{2016, 2018});

		codici = new String[] { "96", "C2", "C4", "C6" };
		for (int i = 0; i < codici.length; i++) tabella_codici_credito.put(codici[i], new int[]{2016, anno_riferimento});

		codici = new String[] { "D1", "D2", "D3", "D4", "D5", "D6", "D7", "D8", "C9", "E4" };
		for (int i = 0; i < codici.length; i++) tabella_codici_credito.put(codici[i], new int[]{2017, anno_riferimento});

		tabella_codici_credito.put("C8", new int[]{2017, 2017});
		tabella_codici_credito.put("E1", new int[]{2017, 2017});

		codici = new String[] { "F9", "G2", "G3", "G5", "G6", "H1", "H2" };
		// These codes start in 2019 and run to anno_riferimento. If anno_riferimento is below
		// 2019, no year passes.
		for (int i = 0; i < codici.length; i++) tabella_codici_credito.put(codici[i], new int[]{2019, anno_riferimento});

		// The range has a single year. With ANNO_CORRENTE "20", only 2020 is accepted.
		codici = new String[] { "F6", "G7", "G8", "G9", "H3", "H4", "H5", "H6", "H7" };
		// A single allowed year, one past anno_presentazione.
		for (int i = 0; i < codici.length; i++) tabella_codici_credito.put(codici[i], new int[]{anno_presentazione + 1, anno_presentazione + 1});

		// codice 99 ammesso per qualsiasi anno fino a quello di presentazione
		tabella_codici_credito.put("99", new int[]{1970, anno_presentazione});

		// The caller looks up one key and discards the table. Building it on each call keeps it in
		// step with anno_riferimento and ANNO_CORRENTE.
		return tabella_codici_credito;
	}
	/**
	 * Code 51 lists its two bounds joined by " e ", equal bounds give a single year, and any other
	 * range is written as "first - last".
	 */
	private String getAnniAmmessiAsString(int[] anni_ammessi, String codiceCredito)
	{
		// Code 51 is tested first, so its bounds always use " e " even if they were equal.
		if (codiceCredito.equals("51"))
		{
			return anni_ammessi[0] + " e " + anni_ammessi[1];
		}
		else if (anni_ammessi[0] == anni_ammessi[1])
			return String.valueOf(anni_ammessi[0]);
		else
			return anni_ammessi[0] + " - " + anni_ammessi[1];
	}

}
