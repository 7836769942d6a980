package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

/**
 * Classe per la liquidazione di una riga dove si indica il codice del credito fiscale e l'anno di competenza di tale credito.
 *
 */
public class RigaCreditoAnno extends Riga {
	/**
	 * anno di riferimento nelle compensazioni e' l'anno di presentazione
	 * mentre nelle dichiarazioni e' l'anno di imposta
	 */
	private int anno_riferimento;
	/**
	 * numero (in formato stringa di lunghezza 3) della riga
	 */
	private String riga;
	/**
	 * numero (in formato stringa di lunghezza 8) del modulo
	 */
	private String modello;
	/**
	 * numero (in formato stringa di lunghezza 3) della colonna del codice del credito
	 */
	private String colonna_credito;
	/**
	 * numero (in formato stringa di lunghezza 3) della colonna della competenza
	 */
	private String colonna_anno;

	/**
	 * usato per sostituire il codice del credito
	 */
	String codiceCreditoOverride;

	/**
	 * costruttore con le colonne del codice del credito e dell'anno indicate esplicitamente
	 * @param d oggetto Trace
	 * @param doc documento da liquidare
	 * @param quadro codice quadro al quale appartiene la riga
	 * @param _nRiga numero di riga
	 * @param _nModello numero di modulo
	 * @param anno_riferimento anno di riferimento
	 * @param nColonnaCodiceCredito colonna in cui si trova il codice del credito
	 * @param nColonnaAnno colonna in cui si indica l'anno al quale si riferisce la competenza del credito
	 */
	public RigaCreditoAnno(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nModello, int anno_riferimento, int nColonnaCodiceCredito, int nColonnaAnno) {
		super(d, doc, quadro, _nRiga);

		this.anno_riferimento = anno_riferimento;
		this.riga = Util.formNum(3, _nRiga);
		this.modello = Util.formNum(8, _nModello);
		this.colonna_credito = Util.formNum(3, nColonnaCodiceCredito);
		this.colonna_anno = Util.formNum(3, nColonnaAnno);
	}

	/**
	 * @see RigaCreditoAnno#RigaCreditoAnno(Trace, ContenutoDocumento, String, int, int, int, int, int)
	 * @param codiceCreditoOverride codice del credito da usare al posto di quello indicato in dichiarazione
	 */
	public RigaCreditoAnno(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nModello, int anno_riferimento, int nColonnaCodiceCredito, int nColonnaAnno, String codiceCreditoOverride) {
		this(d, doc, quadro, _nRiga, _nModello, anno_riferimento, nColonnaCodiceCredito, nColonnaAnno);
		this.codiceCreditoOverride = codiceCreditoOverride;
	}

	/**
	 * il codice del credito si trova nella colonna 1 e l'anno nella colonna 2
	 */
	public RigaCreditoAnno(Trace d, ContenutoDocumento doc, String quadro, int r, int m, int anno_riferimento) {
		this(d, doc, quadro, r, m, anno_riferimento, 1, 2);
	}

	protected void liquidaComponente() {
		Hashtable<String, int[]> tabella_codici_credito = initTabellaCodiciCredito();

		// The key is quadro + row + column + module, each padded by Util.formNum; for example,
		// quadro "RU", row 5, column 1 and module 1 give "RU00500100000001".
		String codiceCredito = S(quadro+riga+colonna_credito+modello);
		// When an override is set, it is used only for the table lookup and the code-51 check; the
		// messages below still print the code read from the column.
		if (codiceCreditoOverride != null) codiceCredito = codiceCreditoOverride;
		int annoCredito = I(quadro+riga+colonna_anno+modello);

		// A code missing from the table gives null, and then no year check is made at all.
		int anni_ammessi[] = tabella_codici_credito.get(codiceCredito);

		if (anni_ammessi != null) {
			// controllo anno del credito
			if (annoCredito < anni_ammessi[0] || annoCredito > anni_ammessi[1]) {
				String anniAmmessi = getAnniAmmessiAsString(anni_ammessi, S(quadro+riga+colonna_credito+modello));
				DIA(d.getInf().CONFERMA, "4805", quadro+riga+colonna_anno+modello, (S(quadro+riga+colonna_credito+modello)) + " (" + (S(quadro+riga+colonna_anno+modello)) + ")", anniAmmessi);
			}

			// se l'anno di riferimento è il 2009 il codice credito non può essere 51
			if (codiceCredito.equals("51") && anno_riferimento == 2009) {
				DIA(d.getInf().CONFERMA, "4805", quadro+riga+colonna_credito+modello, (S(quadro+riga+colonna_credito+modello)), "");
			}
		}
	}

	/**
	 * costruisce la tabella degli anni ammessi per ciascun codice credito
	 */
	private Hashtable<String, int[]> initTabellaCodiciCredito() {
		// The filing year is fixed here; entries built from it move together when it changes,
		// while entries built from anno_riferimento follow the constructor argument.
		int anno_presentazione = 2015;

		// key = codice tributo
		// data[0] = anno iniziale di validità
		// data[1] = anno finale di validità
		Hashtable<String, int[]> tabella_codici_credito = new Hashtable<String, int[]>();
		// An upper bound of anno_riferimento means the range closes at the reference year passed
		// in; with a reference year of 2014, code 01 allows 1999 to 2014.
		tabella_codici_credito.put("01", new int[]{1999, anno_riferimento});
		tabella_codici_credito.put("02", new int[]{2000, anno_riferimento});
		tabella_codici_credito.put("03", new int[]{2001, 2006});
		tabella_codici_credito.put("04", new int[]{2004, 2008});
		tabella_codici_credito.put("05", new int[]{1994, anno_presentazione});
		tabella_codici_credito.put("06", new int[]{2008, anno_presentazione}); // 38 e 6 sono equivalenti
		tabella_codici_credito.put("38", new int[]{2008, anno_presentazione});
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
		tabella_codici_credito.put("41", new int[]{2007, 2007}); // dal 2008 in poi devo usare il codice 6
		tabella_codici_credito.put("42", new int[]{2007, 2007});
		tabella_codici_credito.put("43", new int[]{2007, 2007});
		tabella_codici_credito.put("45", new int[]{2007, 2007});
		tabella_codici_credito.put("44", new int[]{2007, 2009});
		tabella_codici_credito.put("49", new int[]{2007, 2009});
		tabella_codici_credito.put("66", new int[]{2010, anno_riferimento});
		tabella_codici_credito.put("67", new int[]{2010, anno_riferimento});
		tabella_codici_credito.put("68", new int[]{2010, anno_riferimento});
		tabella_codici_credito.put("80", new int[]{2010, anno_riferimento});
		tabella_codici_credito.put("64", new int[]{2009, anno_riferimento});
		tabella_codici_credito.put("65", new int[]{2009, anno_riferimento});
		tabella_codici_credito.put("76", new int[]{2009, anno_riferimento});
		tabella_codici_credito.put("75", new int[]{2009, 2010});
		tabella_codici_credito.put("50", new int[]{2007, 2013});
		tabella_codici_credito.put("62", new int[]{2007, 2013});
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
		tabella_codici_credito.put("79", new int[]{2012, 2014});
		tabella_codici_credito.put("82", new int[]{2012, anno_presentazione});
		tabella_codici_credito.put("85", new int[]{2013, 2014});
		tabella_codici_credito.put("88", new int[]{2013, anno_riferimento});
		tabella_codici_credito.put("89", new int[]{2013, anno_riferimento});
		tabella_codici_credito.put("A9", new int[]{2014, anno_presentazione});
		{
			String codici[] = {"86", "90", "94", "A1", "A3"};
			for (int i = 0; i < codici.length; i++) {
				// Hashtable.put replaces any earlier entry, so a code listed twice keeps only the
				// range set last.
				tabella_codici_credito.put(codici[i], new int[]{2014, anno_riferimento});
			}
		}
		{
			String codici[] = {"A2", "B4"};
			for (int i = 0; i < codici.length; i++) {
				tabella_codici_credito.put(codici[i], new int[]{2014, 2014});
			}
		}
		{
			String codici[] = {"87", "A4", "B2", "B3"};
			for (int i = 0; i < codici.length; i++) {
				tabella_codici_credito.put(codici[i], new int[]{anno_presentazione, anno_presentazione});
			}
		}
		{
			String codici[] = {"93", "B5", "B6", "B7", "B8", "B9"};
			for (int i = 0; i < codici.length; i++) {
				tabella_codici_credito.put(codici[i], new int[]{anno_presentazione, anno_riferimento});
			}
		}
		{
			String codici[] = {"A5", "A6"};
			for (int i = 0; i < codici.length; i++) {
				tabella_codici_credito.put(codici[i], new int[]{anno_presentazione, anno_presentazione+1});
			}
		}
		{
			String codici[] = {"78", "84", "96", "97", "98", "A7", "A8", "B1", "C1", "C2", "C3", "C4", "C5", "C6"};
 			for (int i = 0; i < codici.length; i++) {
				// These codes allow only the year after the filing year; with the filing year at
				// 2015, that is 2016 alone.
				tabella_codici_credito.put(codici[i], new int[]{anno_presentazione + 1, anno_presentazione + 1});
			}
		}
		// Code 99 accepts every year from 1970 up to the filing year.
		tabella_codici_credito.put("99", new int[]{1970, anno_presentazione});

		return tabella_codici_credito;
	}

	/**
	 * restituisce la stringa degli anni validi per quel determinato credito
	 */
	private String getAnniAmmessiAsString(int[] anni_ammessi, String codiceCredito) {
		// Code 51 is always shown as "first e last", even when the two bounds are equal.
		if (codiceCredito.equals("51")) return anni_ammessi[0] + " e " + anni_ammessi[1];

		// Equal bounds print a single year, as in "2007"; otherwise a range is printed, as in
		// "2008 - 2010".
		return anni_ammessi[0] == anni_ammessi[1] ? String.valueOf(anni_ammessi[0]) : anni_ammessi[0] + " - " + anni_ammessi[1];
	}
}
