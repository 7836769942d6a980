package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Checks and computes one row of building renovation expenses. Each field is a key built as quadro
 * + 3-digit row + column code + 8-digit module, read through L, S and D.
 */
public class Ristrutturazione extends Riga {

	private int eta;

	private String anno;
	private String periodo2006;
	private String casella;
	private String codice;
	private String annoRideterminazione;
	private String rideterminazione;
	private String rate3;
	private String rate5;
	private String rate10;
	private String totaleImporto;
	private String nOrdine;

	public Ristrutturazione(Trace d, ContenutoDocumento doc, String quadro, int indriga, int indmod, int eta) {
		super(d, doc, quadro, indriga, indmod);
		String riga = Util.formNum(3, nRiga);
		String mod = Util.formNum(8, nMod);
		this.eta = eta;
		// Example: quadro "RP", row 1, module 1 gives "RP001001" + "00000001" for the year field.
		this.anno = quadro + riga + "001" + mod;
		this.periodo2006 = quadro + riga + "002" + mod;
		this.casella = quadro + riga + "004" + mod;
		this.codice = quadro + riga + "005" + mod;
		this.annoRideterminazione = quadro + riga + "006" + mod;
		this.rideterminazione = quadro + riga + "007" + mod;
		this.rate3 = quadro + riga + "A08" + mod;
		this.rate5 = quadro + riga + "B08" + mod;
		this.rate10 = quadro + riga + "C08" + mod;
		// For quadro RP the amount is read from the MP quadro under the same row, column and
		// module, so the amount key does not follow the other fields.
		if (quadro.equals("RP"))
			this.totaleImporto = "MP" + riga + "009" + mod;
		else
			this.totaleImporto = quadro + riga + "009" + mod;
		this.nOrdine = quadro + riga + "010" + mod;
	}

	public Ristrutturazione(Trace d, ContenutoDocumento doc, String quadro, int indriga, int indmod) {
		this(d, doc, quadro, indriga, indmod, 0);
	}

	@Override
	protected void liquidaComponente() {
		int rcAppo = d.getInf().WARNING_CONTROLLI;

		// For quadro RP the blocking level comes from BLOCCANTE_NO_BP; every other quadro uses 16.
		int rcAppoBloK = 16;
		// Per il quadro RP si usa un livello bloccante diverso
		if (quadro.equals("RP"))
			rcAppoBloK = d.getInf().BLOCCANTE_NO_BP;

		if (L(anno) == 0)
			DIA(rcAppoBloK, "1016", anno, "", "");
		if ((L(anno) == 2006) && (L(casella) != 3) && (L(periodo2006) == 0))
			DIA(d.getInf().CONFERMA, "1016", periodo2006, "", "");
		if ((L(anno) == 2006) && (L(casella) == 3) && (L(periodo2006) != 0))
			DIA(d.getInf().CONFERMA, "1596", anno, "", "");
		if ((L(anno) != 2006) && (L(periodo2006) != 0))
			DIA(d.getInf().CONFERMA, "1598", anno, "", "");
		if (!Util.isData1minoreUgualeData2(S(anno), S(annoRideterminazione)))
			DIA(d.getInf().CONFERMA, "1597", annoRideterminazione, S(annoRideterminazione), "");
		if ((L(anno) < 2002) && (L(casella) != 0))
			DIA(rcAppo, "1605", casella, S(casella), "");
		if ((L(anno) == 2002) && (L(casella) == 4))
			DIA(d.getInf().CONFERMA, "1012", casella, S(casella), "");
		if ((L(anno) == 2004) && (L(casella) == 2))
			DIA(d.getInf().CONFERMA, "1012", casella, S(casella), "");
		if ((L(anno) == 2005) && (L(casella) == 2))
			DIA(d.getInf().CONFERMA, "1012", casella, S(casella), "");
		if ((L(anno) == 2006) && (L(casella) == 2))
			DIA(d.getInf().CONFERMA, "1012", casella, S(casella), "");
		if ((L(anno) >= 2007) && ((L(casella) == 2) || (L(casella) == 3)))
			DIA(d.getInf().CONFERMA, "1012", casella, S(casella), "");

		if (L(codice) == 1 && L(anno) == 2011)
			DIA(d.getInf().CONFERMA, "1629", codice, S(codice), "");

		boolean casoAmmesso;
		// Code 2 is accepted only at age 80 or more, with a redetermination year from 2007 to 2010
		// and an expense year in the five years before it. The redetermination must be 10 and the
		// three-instalment box must hold 1, 2 or 3 for 2010, 2009 or 2008. Any single failure
		// raises 1606.
		if (L(codice) == 2) {
			casoAmmesso = true;
			if (eta < 80)
				casoAmmesso = false;
			if (L(annoRideterminazione) < 2007 || L(annoRideterminazione) > 2010)
				casoAmmesso = false;
			if (L(annoRideterminazione) == 2007 && (L(anno) < 2002 || L(anno) > 2006))
				casoAmmesso = false;
			if (L(annoRideterminazione) == 2008 && (L(anno) < 2003 || L(anno) > 2007))
				casoAmmesso = false;
			if (L(annoRideterminazione) == 2009 && (L(anno) < 2004 || L(anno) > 2008))
				casoAmmesso = false;
			if (L(annoRideterminazione) == 2010 && (L(anno) < 2005 || L(anno) > 2009))
				casoAmmesso = false;
			if (L(rideterminazione) != 10)
				casoAmmesso = false;
			if (L(annoRideterminazione) == 2010 && L(rate3) != 1)
				casoAmmesso = false;
			if (L(annoRideterminazione) == 2009 && L(rate3) != 2)
				casoAmmesso = false;
			if (L(annoRideterminazione) == 2008 && L(rate3) != 3)
				casoAmmesso = false;
			if (!casoAmmesso)
				DIA(d.getInf().CONFERMA, "1606", codice, S(codice), "");
		} else if (L(codice) == 3) {
			// Code 3 follows the same shape without the age rule. It allows only redetermination
			// years 2008 and 2009 and expense years 2003 to 2008.
			casoAmmesso = true;
			if (L(annoRideterminazione) != 2008 && L(annoRideterminazione) != 2009)
				casoAmmesso = false;
			if (L(anno) < 2003 || L(anno) > 2008)
				casoAmmesso = false;
			if (L(rideterminazione) != 10)
				casoAmmesso = false;
			if (L(annoRideterminazione) == 2009 && L(rate3) != 2)
				casoAmmesso = false;
			if (L(annoRideterminazione) == 2008 && L(rate3) != 3)
				casoAmmesso = false;
			if (!casoAmmesso)
				DIA(d.getInf().CONFERMA, "1628", codice, S(codice), "");
		} else if (L(codice) == 4 && L(anno) == 2011) {
			DIA(d.getInf().CONFERMA, "1653", codice, S(codice), "");
		}

		if (L(annoRideterminazione) > 0 && L(rideterminazione) == 0)
			DIA(d.getInf().CONFERMA, "1600", annoRideterminazione, S(annoRideterminazione), "");

		// controllo rate 3 e 5 anni
		if (L(codice) == 0 || L(codice) == 1 || L(codice) == 4) {
			if ((L(annoRideterminazione) == 2007 && L(rate5) != 5))
				DIA(d.getInf().CONFERMA, "1599", annoRideterminazione, S(annoRideterminazione), "");
			if ((L(annoRideterminazione) == 2008 && L(rate5) != 4))
				DIA(d.getInf().CONFERMA, "1599", annoRideterminazione, S(annoRideterminazione), "");
			if ((L(annoRideterminazione) == 2009 && L(rate3) != 3) && (L(rate5) != 3))
				DIA(d.getInf().CONFERMA, "1599", annoRideterminazione, S(annoRideterminazione), "");
			if ((L(annoRideterminazione) == 2010 && L(rate3) != 2) && (L(rate5) != 2))
				DIA(d.getInf().CONFERMA, "1599", annoRideterminazione, S(annoRideterminazione), "");
			if ((L(annoRideterminazione) == 2011 && L(rate3) != 1) && (L(rate5) != 1))
				DIA(d.getInf().CONFERMA, "1599", annoRideterminazione, S(annoRideterminazione), "");
		}

		// Verifica che la rideterminazione sia ammessa per eta', codice e rate
		casoAmmesso = false;
		long rate;
		// The three-instalment box wins over the five-instalment one when both are filled.
		if (L(rate3) > 0)
			rate = L(rate3);
		else
			rate = L(rate5);
		if (L(anno) < d.getInf().ANNO_RIFERIMENTO && ((eta >= 75)
				|| (L(codice) == 1 && (rate == 2 || rate == 3 || rate == 4 || rate == 5)) || (L(codice) == 3 && (rate == 2 || rate == 3))))
			casoAmmesso = true;

		if (L(rideterminazione) != 0 && casoAmmesso == false)
			DIA(d.getInf().CONFERMA, "1607", rideterminazione, S(rideterminazione), "");

		// At most one of the 3, 5 and 10 boxes may be filled (1608), and at least one must be
		// (1609).
		if ((L(rate3) > 0 && L(rate5) > 0) || L(rate3) > 0 && L(rate10) > 0 || L(rate5) > 0 && L(rate10) > 0)
			DIA(rcAppoBloK, "1608", codice, "", "");

		// The field code for 1609 puts three spaces where the column code would go, because the
		// error belongs to the whole row, not to one column.
		String codiceCampo = quadro + Util.formNum(3, nRiga) + "   " + Util.formNum(8, nMod);
		if (L(rate3) == 0 && L(rate5) == 0 && L(rate10) == 0)
			DIA(rcAppoBloK, "1609", codiceCampo, "", "");

		// Verifica la scelta della rateizzazione (valida per ogni scelta fatta in
		// precedenza)
		long opzioneRateizzazione = 0; // Variabile d'appoggio per la rateizzazione
		long rataCorrente = 0; // Rata per l'anno in cui cade il rec.lib !!!
		// The precedence is 10, then 5, then 3. This is the reverse of the one used for rate
		// above, so both may differ when several boxes are filled.
		if (L(rate10) > 0) { // rateizzazione pari a 10
			opzioneRateizzazione = 10;
			rataCorrente = L(rate10);

		} else if (L(rate5) > 0) { // rateizzazione pari a 5
			opzioneRateizzazione = 5;
			rataCorrente = L(rate5);
		} else if (L(rate3) > 0) { // rateizzazione pari a 3
			opzioneRateizzazione = 3;
			rataCorrente = L(rate3);
		}
		boolean rideterminazione_rate = L(rideterminazione) != 0;

		// Con codice 1 la rata corrente deve essere compresa tra 2 e 5
		if (rideterminazione_rate && L(codice) == 1 && rataCorrente != 2 && rataCorrente != 3 && rataCorrente != 4
				&& rataCorrente != 5)
			DIA(d.getInf().CONFERMA, "1610", codice, S(codice), "");

		// Con codice 0 e prima rata le rate residue non possono essere meno
		// dell'opzione di rateizzazione
		if (rideterminazione_rate && (L(codice) == 0) && (L(rate3) == 1 || L(rate5) == 1)) {
			if (quadro.equals("RP"))
				rcAppo = d.getInf().WARNING_CONTROLLI;
			else
				rcAppo = d.getInf().CONFERMA;
			// Example: redetermination 10, ANNO_RIFERIMENTO 2011, year 2005 gives 10 - 6 = 4
			// remaining instalments. That is below an option of 5, so 1612 is raised.
			long rateResidue = L(rideterminazione) - (d.getInf().ANNO_RIFERIMENTO - L(anno));
			if (rateResidue < 0)
				rateResidue = 0;
			if (rateResidue < opzioneRateizzazione)
				DIA(rcAppo, "1612", codice, "", "");
			// rcAppo is reset so later uses see the warning level again.
			rcAppo = d.getInf().WARNING_CONTROLLI;
		}

		if (rideterminazione_rate) {
			if (rataCorrente == 1 && L(anno) > 2010)
				DIA(d.getInf().CONFERMA, "1601", anno, S(anno), "");

			if (rataCorrente == 2 && L(anno) > 2009)
				DIA(d.getInf().CONFERMA, "1601", anno, S(anno), "");

			if (rataCorrente == 3 && L(anno) > 2008)
				DIA(d.getInf().CONFERMA, "1601", anno, S(anno), "");

			if (rataCorrente == 4 && L(anno) > 2007)
				DIA(d.getInf().CONFERMA, "1601", anno, S(anno), "");

			if (rataCorrente == 5 && L(anno) > 2006)
				DIA(d.getInf().CONFERMA, "1601", anno, S(anno), "");

		} else {
			// Without redetermination, the current instalment must equal ANNO_PRESENTAZIONE minus
			// the expense year.
			double comodo = d.getInf().ANNO_PRESENTAZIONE - L(anno);
			if (rataCorrente != comodo)
				DIA(d.getInf().CONFERMA, "1611", codice, "", "");
		}

		boolean boschi;
		if (L(casella) == 3) // scelta "INTERVENTI IN ZONA BOSCHIVA E PAESAGGISTICA"
			boschi = true;
		else
			boschi = false;

		if (L(codice) == 1 || L(codice) == 3) {
			if (L(anno) == d.getInf().ANNO_RIFERIMENTO) {
				DIA(d.getInf().CONFERMA, "1604", codice, S(codice), "");
			} else {
				// This overwrites the field, so later calls on this object see age 80.
				eta = 80; // ---> Imponiamo 80 per non far dare alcun diagnostico inerente le
				// rate
			}
		}
		boolean rateizzazione3 = false;
		boolean rateizzazione5 = false;
		boolean rateizzazione10 = false; // Default
		// The allowed instalment plans depend on age band (under 75, 75 to 79, 80 and over),
		// expense year and the wooded-area box.
		if (eta < 75) { // default
			if (L(anno) < 2006) {
				rateizzazione10 = true;
			} else if (L(anno) == 2006) {
				if (boschi) {
					rateizzazione5 = true;
					rateizzazione10 = true;
				} else {
					rateizzazione10 = true;
				}
			} else if (2007 <= L(anno) && L(anno) <= 2011) {
				rateizzazione10 = true;
			}
		} else if (eta < 80) {
			if (L(anno) == 2002) {
				rateizzazione10 = true;
			} else {
				rateizzazione5 = true;
				if (!rideterminazione_rate)
					rateizzazione10 = true;
			}
		} else { // eta>=80
			if (rideterminazione_rate) {
				// Se Rideterminazione presente
				rateizzazione3 = true;
				rateizzazione5 = true;
			} else {
				rateizzazione10 = true;
				// Inizio anno 2003
				if (L(anno) > 2002) {
					rateizzazione3 = true;
					rateizzazione5 = true;
				}
			}
		}
		if ((L(rate3) > 0) && rateizzazione3 == false)
			DIA(d.getInf().CONFERMA, "1603", codice, "", "");
		if ((L(rate5) > 0) && rateizzazione5 == false)
			DIA(d.getInf().CONFERMA, "1603", codice, "", "");
		if ((L(rate10) > 0) && rateizzazione10 == false)
			DIA(d.getInf().CONFERMA, "1603", codice, "", "");

		// Controllo del totale importi
		double comodo = 48000d;

		// codice is overwritten with the amount key, so from here on the code field is no longer
		// reachable through it.
		codice = totaleImporto;

		if (!quadro.equals("RP") && L(codice) == 0)
			DIA(4, "1016", codice, "", "");

		// Any amount above 100000 raises the blocking error. Otherwise the cap depends on the year
		// and the box: 77469 up to 2002, 100000 for the wooded-area choice, and 48000 otherwise.
		if (L(codice) > 100000) {
			DIA(rcAppoBloK, "1027", codice, S(codice), (long) 100000);
		} else {
			if (L(anno) <= 2002) {
				comodo = 77469;
			} else if (L(anno) == 2003) {
				if (L(casella) == 2)
					comodo = 77469;
				if (L(casella) == 3) // scelta "INTERVENTI IN ZONA BOSCHIVA E PAESAGGISTICA"
					comodo = 100000;
				if (L(casella) == 0 || L(casella) == 1 || L(casella) == 4)
					comodo = 48000;
			} else if (2004 <= L(anno) && L(anno) <= 2006) {
				comodo = 48000;
				if (L(casella) == 3) // scelta "INTERVENTI IN ZONA BOSCHIVA E PAESAGGISTICA"
					comodo = 100000;
			} else if (2007 <= L(anno) && L(anno) <= 2011) {
				comodo = 48000;
			}
			if (L(codice) > comodo)
				DIA(d.getInf().CONFERMA, "1027", codice, S(codice), comodo);
		}
		// Inizio controllo numero ordinativo
		codice = nOrdine;
		if (L(anno) == 2011 && L(casella) != 1 && L(codice) == 0) {
			DIA(d.getInf().CONFERMA, "1016", codice, "");
		}
	}

	/**
	 * Calcola la rata spettante per la riga indicata.
	 * 
	 * @return importo della rata arrotondato, mai negativo
	 */
	public long liquida_Ristrutturazione_Caso1(String quadro, String riga, String mod) {
		double numRate = 0;
		double opzioneRateizzazione = 0;
		long anno = L(quadro + riga + "001" + mod);
		long rideterminazione = L(quadro + riga + "007" + mod);
		String quadroAppo = quadro + riga + "009" + mod;
		if (quadro.equals("RP"))
			quadroAppo = "MP" + riga + "009" + mod;
		double importoSpesa = D(quadroAppo);

		double rateizzazione3 = D(quadro + riga + "A08" + mod); // Casella rateizzazione 3
		double rateizzazione5 = D(quadro + riga + "B08" + mod); // Casella rateizzazione 5
		double rateizzazione10 = D(quadro + riga + "C08" + mod); // Casella rateizzazione 10
		// Verifica la scelta della rateizzazione (valida per ogni scelta fatta in
		// precedenza)

		if (rateizzazione10 > 0) { // rateizzazione pari a 10
			opzioneRateizzazione = 10;
			numRate = rateizzazione10;
		} else if (rateizzazione5 > 0) { // rateizzazione pari a 5
			opzioneRateizzazione = 5;
			numRate = rateizzazione5;
		} else if (rateizzazione3 > 0) { // rateizzazione pari a 3
			opzioneRateizzazione = 3;
			numRate = rateizzazione3;
		}

		double numeroRateFruite = d.getInf().ANNO_RIFERIMENTO - anno;
		if (numeroRateFruite < 0)
			numeroRateFruite = 0;
		// Se anno di rideterminazione e' minore di anno d.getInf().ANNO_RIFERIMENTO significa
		// che le rate fruite non fanno al caso per la formula
		// Ad esempio se numRate = 10 e fruite sono 11 la formula darebbe numRate minore
		// di opzioneRateizzazione per i diagonostici
		double rateResidue = rideterminazione - numeroRateFruite;
		if (rateResidue < 0)
			rateResidue = 0;
		double rataSpettante = (double) 0;
		// Once more instalments remain than the chosen option allows, the amount already used over
		// N years at spesa/rideterminazione is removed, and the rest is spread over the option.
		// Example: spesa 10000, rideterminazione 10, N 4 gives S = 6000, and with option 5 the
		// instalment is 1200.
		if (rateResidue > opzioneRateizzazione) {
			// Calcolo dell'importo da rideterminare relativo a tutti i restanti periodi di
			// imposta
			double N = d.getInf().ANNO_RIFERIMENTO - anno - numRate + 1;
			double R = 0;
			if (rideterminazione != 0)
				R = importoSpesa / rideterminazione; // Importo da deterrminare per le N rate
			double S = importoSpesa - (N * R); // Importo per il periodo oggetto di rideterminazione
			if (opzioneRateizzazione != 0)
				rataSpettante = S / opzioneRateizzazione;
		} else {
			if (rideterminazione != 0)
				rataSpettante = importoSpesa / rideterminazione;
		}
		if (rataSpettante < 0)
			rataSpettante = 0;
		return Math.round(rataSpettante);
	}

	/**
	 * Same formula as the first branch of Caso1, applied without the remaining-instalment check. A
	 * negative result becomes 0.
	 */
	public long liquida_Ristrutturazione_Caso2(String quadro, String riga, String mod) {
		double numRate = 0;
		double opzioneRateizzazione = 0;
		long anno = L(quadro + riga + "001" + mod);
		long rideterminazione = L(quadro + riga + "007" + mod);
		String quadroAppo = quadro + riga + "009" + mod;
		if (quadro.equals("RP"))
			quadroAppo = "MP" + riga + "009" + mod;
		double importoSpesa = D(quadroAppo);

		double rateizzazione3 = D(quadro + riga + "A08" + mod); // Casella rateizzazione 3
		double rateizzazione5 = D(quadro + riga + "B08" + mod); // Casella rateizzazione 5
		double rateizzazione10 = D(quadro + riga + "C08" + mod); // Casella rateizzazione 10
		// Verifica la scelta della rateizzazione (valida per ogni scelta fatta in
		// precedenza)

		if (rateizzazione10 > 0) { // rateizzazione pari a 10
			opzioneRateizzazione = 10;
			numRate = rateizzazione10;
		} else if (rateizzazione5 > 0) { // rateizzazione pari a 5
			opzioneRateizzazione = 5;
			numRate = rateizzazione5;
		} else if (rateizzazione3 > 0) { // rateizzazione pari a 3
			opzioneRateizzazione = 3;
			numRate = rateizzazione3;
		}

		// Rate pagate
		double N = d.getInf().ANNO_RIFERIMENTO - anno - numRate + 1;

		// Calcolo la rata forfettaria dividendo l'importo sostenuto per il numero di
		// rate teorico
		double R = 0;
		if (rideterminazione != 0) {
			R = importoSpesa / rideterminazione;
		}
		// Calcolo delta non dovuto per paicare le N rate in piu'
		double S = importoSpesa - (N * R);
		// Recupero della scelta essendo rate costanti
		double rataSpettante = 0;
		if (opzioneRateizzazione != 0)
			rataSpettante = S / opzioneRateizzazione;

		if (rataSpettante < 0)
			rataSpettante = 0;

		return Math.round(rataSpettante);
	}

	/**
	 * Removes the ten-year share for A years, then the five-year share, then spreads the rest over
	 * 3. Example: spesa 10000, A 2 gives B 1000, C 1600, D 2133.33, which rounds to 2133.
	 */
	public long liquida_Ristrutturazione_Caso3(String quadro, String riga, String mod) {
		double numRate = 0;
		long anno = L(quadro + riga + "001" + mod);
		String quadroAppo = quadro + riga + "009" + mod;
		if (quadro.equals("RP"))
			quadroAppo = "MP" + riga + "009" + mod;
		double importoSpesa = D(quadroAppo);

		double rateizzazione3 = D(quadro + riga + "A08" + mod); // Casella rateizzazione 3
		double rateizzazione5 = D(quadro + riga + "B08" + mod); // Casella rateizzazione 5
		double rateizzazione10 = D(quadro + riga + "C08" + mod); // Casella rateizzazione 10
		// Verifica la scelta della rateizzazione (valida per ogni scelta fatta in
		// precedenza)

		if (rateizzazione10 > 0) { // rateizzazione pari a 10
			numRate = rateizzazione10;
		} else if (rateizzazione5 > 0) { // rateizzazione pari a 5
			numRate = rateizzazione5;
		} else if (rateizzazione3 > 0) { // rateizzazione pari a 3
			numRate = rateizzazione3;
		}
		// rate gia' fruite con la rateizzazione a 10 anni
		double A = d.getInf().ANNO_RIFERIMENTO - anno - numRate;
		// non dovuto a 10 anni
		double B = importoSpesa / 10;
		// differenza di importo non dovuto (rispetto al 10 anni)
		// depurato della quota non dovuta nei primi 5 anni
		double C = (importoSpesa - (A * B)) / 5;
		// differenza di importo non dovuto (rispetto al 5 anni)
		// depurato della quota non dovuta nei primi 3 anni
		double D = (importoSpesa - (A * B) - C) / 3;
		if (D < 0)
			D = 0;
		return Math.round(D);
	}

}
