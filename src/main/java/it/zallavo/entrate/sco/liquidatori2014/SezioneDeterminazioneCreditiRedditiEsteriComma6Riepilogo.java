/*
 * Checks and totals foreign-income tax credits. When effettuaControlloNetta is set,
 * liquidaComponente first builds a per-year table from rows 1–3 and updates it from rows 4–8; it
 * then checks each year's declared and recomputed credits and raises diagnostics. In every case it
 * then sums values over all modules and writes four summary fields in module 1: credit comma 1,
 * credit comma 6, credit used, and credit carried forward. The three table methods share the
 * totali and valori fields, so their order matters.
 */
package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

import java.util.Enumeration;
import java.util.Hashtable;

public class SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo extends Sezione
{
    /**
     * Row codes of the four summary fields, taken from primaRiga to primaRiga+3 in the
     * constructor.
     */
    protected String  credito_comma1;
    protected String  credito_comma6;
    protected String  credito_utilizzato;
    protected String  credito_da_riportare;

/**
 * Builds one entry per year read from column 002 of rows 1–3: slot 0 is column 007, 1 is column
 * 008, 5 is column 005 and 6 is column 006.
 */
protected void inizializzaTabella()
	{
		for (int i = 1 ; i <= getNumMaxMod() ; i++)
		{
			String modello = Util.formNum(8, i);
			for (int indriga = 1 ; indriga <= 3 ; indriga++)
			{
				String riga = Util.formNum(3, indriga);
				// A new array for each row keeps the map entries from sharing one array.
				valori = new long[7];
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					String anno = S(quadro + riga + "002" + modello);
					// If the same year appears on several rows or modules, only the first is kept.
					if (!totali.containsKey(anno))
					{
						valori[0] = L(quadro + riga + "007" + modello);
						valori[1] = L(quadro + riga + "008" + modello);
						valori[5] = L(quadro + riga + "005" + modello);
						valori[6] = L(quadro + riga + "006" + modello);
						totali.put(anno, valori);
					}
				}
			}
		}
	}

/**
 * Must run after inizializzaTabella, since rows whose year has no entry are ignored.
 */
protected void aggiornaTabella()
	{
		for (int i = 1 ; i <= getNumMaxMod() ; i++)
		{
			String modello = Util.formNum(8, i);
			for (int indriga = 4 ; indriga <= 5 ; indriga++)
			{
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					// Rows 4–5 carry the year in column 001, not 002; their column 004 overwrites
					// slot 2.
					String anno = S(quadro + riga + "001" + modello);
					if (totali.containsKey(anno))
					{
						valori = totali.get(anno);
						valori[2] = L(quadro + riga + "004" + modello);
						totali.put(anno, valori);
					}
				}
			}
			for (int indriga = 6 ; indriga <= 8 ; indriga++)
			{
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					String anno = S(quadro + riga + "002" + modello);
					if (totali.containsKey(anno))
					{
						valori = totali.get(anno);
						String codice = quadro + riga + "005" + modello;
						if (L(codice) != valori[5])
							DIA(d.getInf().CONFERMA, "1631", codice, S(codice));
						codice = quadro + riga + "007" + modello;
						if (L(codice) != valori[6])
							DIA(d.getInf().CONFERMA, "1631", codice, S(codice));
						// Slot 3 sums column 008 over every matching row 6–8. Slot 4 sums the
						// matching KE field in assistance mode; otherwise it mirrors slot 3.
						valori[3] += L(quadro + riga + "008" + modello);
						if (d.getInf().ASSISTENZA)
							valori[4] += L("KE" + riga + "008" + modello);
						else
							valori[4] = valori[3];
						totali.put(anno, valori);
					}
				}
			}
		}
	}

/**
 * Example: slots 0..4 = 1000, 300, 200, 600, 600 give calc = dic = 1100, both above 1000, so the
 * year diagnostic fires. The usable excess is min(1000-300-200, 600) = 500, and |600-500| = 100 >
 * 10, so in assistance mode the warning fires too.
 */
protected void controllaTabella()
	{
		long creditoCalc = 0;
		long creditoDic = 0;
		long eccedenzaUtilizzabile = 0;
		String diagn1 = "5531";

		Enumeration<String> lista = totali.keys();
		while (lista.hasMoreElements())
		{
			String key = lista.nextElement();
			valori = totali.get(key);

			if (valori[4] < 0)
				valori[4] = 0;

			if (valori[3] < 0)
				valori[3] = 0;

			creditoCalc = valori[1] + valori[2] + valori[4];
			creditoDic  = valori[1] + valori[2] + valori[3];

			eccedenzaUtilizzabile = valori[0] - valori[1] - valori[2];
			if (eccedenzaUtilizzabile < 0)
				eccedenzaUtilizzabile = 0;
			eccedenzaUtilizzabile = Math.min(eccedenzaUtilizzabile, valori[4]);

			String codice;
			String diagn;
			if (d.getInf().ASSISTENZA)
			{
				codice = "RN00100100000001";
				if(key.equals("2004"))
				{diagn = "5526"; diagn1 = "5529";}
				else if(key.equals("2005"))
				{diagn = "5527"; diagn1 = "5530";}
				else if(key.equals("2006"))
				{diagn = "5555"; diagn1 = "5556";}
					else
				{diagn="5528";diagn1="5531";}
			}
			else
			{
				codice = "CE00600800000001";
				if(key.equals("2004"))
				diagn = "5523";
				else if(key.equals("2005"))
				diagn = "5524";
				else if(key.equals("2006"))
				diagn = "5554";
				else
				diagn="5525";
			}
			// Both the recomputed and the declared totals must exceed slot 0 for the error.
			if (creditoCalc>valori[0] && creditoDic>valori[0])
				DIA(d.getInf().CONFERMA, diagn, codice, Util.format(creditoDic), valori[0]);
			if(d.getInf().ASSISTENZA && Math.abs(valori[3]-eccedenzaUtilizzabile)>10)
				DIA(d.getInf().WARNING_CONTROLLI, diagn1, codice , Util.format(valori[3]), eccedenzaUtilizzabile);
		}
	}
	protected long totImpostaEstera = 0L;

	/**
	 * Adds onto the current field values, which start at 0, so it runs once per liquidaComponente.
	 */
	protected void impostaCalcolati()
	{
		for (int i = 1 ; i <= getNumMaxMod() ; i++)
		{
			String modello = Util.formNum(8, i);
			totImpostaEstera += L(quadro + "001004" + modello) + L(quadro + "002004" + modello) + L(quadro + "003004" + modello);
			creditoComma1 += L(quadro + "004004" + modello) + L(quadro + "005004" + modello);
			creditoComma6 += L(quadro + "009004" + modello) + L(quadro + "010004" + modello)+ L(quadro+"016003"+modello)+L(quadro+"022003"+modello);
			creditoUtilizzato += L(quadro + "006017" + modello) + L(quadro + "007017" + modello) + L(quadro + "008017" + modello);
		}
	}

	protected long creditoComma1 = 0L;
	protected long creditoComma6 = 0L;
	protected long creditoUtilizzato = 0L;
	protected long credito = 0L;

	protected boolean effettuaControlloNetta;

	/**
	 * Maps a year string to its seven-slot array.
	 */
	protected Hashtable<String, long[]> totali = new Hashtable<>();

	/**
	 * Scratch reference reassigned by each table method; it holds no state between them.
	 */
	protected long[] valori = new long[7];

	@Override
protected void liquidaComponente()
	{
		// The per-year table checks run only when enabled; the summary below always runs.
		if (effettuaControlloNetta)
		{
			inizializzaTabella();
			aggiornaTabella();
			controllaTabella();
		}

		impostaCalcolati();

		// credito comma 1
		String codice = quadro + credito_comma1 + "001" + "00000001";
		inserisciCampo(codice, creditoComma1);
		controllaUguaglianza(codice, creditoComma1,d.getInf().CONFERMA);
		// Reads the stored value back after the insert and blocks it if it exceeds the summed
		// foreign tax.
		if (L(codice) > totImpostaEstera)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1648", codice, S(codice), totImpostaEstera);

		// credito comma 6
		codice = quadro + credito_comma6 + "001" + "00000001";
		inserisciCampo(codice, creditoComma6);
		controllaUguaglianza(codice, creditoComma6,d.getInf().CONFERMA);

		// credito utilizzato
		codice = quadro + credito_utilizzato + "001" + "00000001";
		inserisciCampo(codice, creditoUtilizzato);
		controllaUguaglianza(codice, creditoUtilizzato,d.getInf().CONFERMA);

		// credito da riportare: comma 1 + comma 6 - utilizzato, non negativo
		codice = quadro + credito_da_riportare + "001" + "00000001";
		// Uses the stored field values. Example: 500 + 300 - 900 = -100, which is floored to 0.
		credito = L(quadro + credito_comma1 + "001" + "00000001") + L(quadro + credito_comma6 + "001" + "00000001")
				- L(quadro + credito_utilizzato + "001" + "00000001");

		if (credito < 0)
			credito = 0;
		inserisciCampo(codice, credito);
		controllaUguaglianza(codice, credito,d.getInf().CONFERMA);

	}

	public SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, boolean effettuaControlloNetta)
	{
		super(d, doc, quadro, numMaxMod, primaRiga);
		credito_comma1 = Util.formNum(3, primaRiga);
		credito_comma6 = Util.formNum(3, primaRiga + 1);
		credito_utilizzato = Util.formNum(3, primaRiga + 2);
		credito_da_riportare = Util.formNum(3, primaRiga + 3);
		this.effettuaControlloNetta = effettuaControlloNetta;
	}

	/**
	 * Same as the full constructor with the per-year checks turned off.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga)
	{
		this(d, doc, quadro, numMaxMod, primaRiga, false);
	}
}
