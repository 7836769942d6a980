/*
 * Computes legal interest on an amount over a date range by splitting the range across a fixed
 * table of yearly rate periods. getImportoInteresse resets both dates to midnight, walks every
 * period from getElenco, and asks getDeltaGiorni how many days of the range fall in each one. For
 * each period it adds amount × rate × days / 365. The rate table is built once and shared by all
 * callers through the static singleton, under a lock on it. Debug details are logged only when
 * Context.onJws() or Context.onJSE() is true.
 */
package zallavo.BQJCB102.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import talvalix.BQJAA000.utility.Stringhe;
import talvalix.utility.Context;
import talvalix.utility.Logger;

public class InteressiLegali {
	/**
	 * The singleton only holds the rate list and serves as the lock for building it.
	 */
	private static InteressiLegali instance = new InteressiLegali();
	/**
	 * Milliseconds in a 24-hour day, used to turn a date difference into a count of days.
	 */
	private static final double DAYMILLIS = 86400000.0;

	private ArrayList<Interesse> elenco = null;

	/**
	 * Builds the rate list on the first call and returns the same list afterwards, and the
	 * synchronized block stops two threads from building it at once. Periods are ordered and
	 * contiguous: each one ends the day before the next starts, and the last runs to 31/12/9999.
	 * So any date from 19/04/1942 on falls in exactly one period.
	 */
	private static ArrayList<Interesse> getElenco() throws ParseException {
		synchronized (instance) {
			if (instance.elenco != null)
				return instance.elenco;

			SimpleDateFormat frmDt = new SimpleDateFormat("dd/MM/yyyy",
					Locale.ITALY);
			// Non-lenient parsing rejects impossible dates instead of rolling them over into the
			// next month.
			frmDt.setLenient(false);

			instance.elenco = new ArrayList<Interesse>();
			instance.elenco.add(new Interesse(0.05, frmDt.parse("19/04/1942"),
					frmDt.parse("15/12/1990")));
			instance.elenco.add(new Interesse(0.1, frmDt.parse("16/12/1990"),
					frmDt.parse("31/12/1996")));
			instance.elenco.add(new Interesse(0.05, frmDt.parse("01/01/1997"),
					frmDt.parse("31/12/1998")));
			instance.elenco.add(new Interesse(0.025, frmDt.parse("01/01/1999"),
					frmDt.parse("31/12/2000")));
			instance.elenco.add(new Interesse(0.035, frmDt.parse("01/01/2001"),
					frmDt.parse("31/12/2001")));
			instance.elenco.add(new Interesse(0.03, frmDt.parse("01/01/2002"),
					frmDt.parse("31/12/2003")));
			instance.elenco.add(new Interesse(0.025, frmDt.parse("01/01/2004"),
					frmDt.parse("31/12/2007")));
			instance.elenco.add(new Interesse(0.03, frmDt.parse("01/01/2008"),
					frmDt.parse("31/12/2009")));
			instance.elenco.add(new Interesse(0.01, frmDt.parse("01/01/2010"),
					frmDt.parse("31/12/2010")));
			instance.elenco.add(new Interesse(0.015, frmDt.parse("01/01/2011"),
					frmDt.parse("31/12/2011")));
			instance.elenco.add(new Interesse(0.025, frmDt.parse("01/01/2012"),
					frmDt.parse("31/12/2013")));
			instance.elenco.add(new Interesse(0.01, frmDt.parse("01/01/2014"),
					frmDt.parse("31/12/2014")));
			instance.elenco.add(new Interesse(0.005, frmDt.parse("01/01/2015"),
					frmDt.parse("31/12/2015")));
			instance.elenco.add(new Interesse(0.002, frmDt.parse("01/01/2016"),
					frmDt.parse("31/12/2016")));
			instance.elenco.add(new Interesse(0.001, frmDt.parse("01/01/2017"),
					frmDt.parse("31/12/2017")));
			instance.elenco.add(new Interesse(0.003, frmDt.parse("01/01/2018"),
					frmDt.parse("31/12/2018")));
			instance.elenco.add(new Interesse(0.008, frmDt.parse("01/01/2019"),
					frmDt.parse("31/12/2019")));
			instance.elenco.add(new Interesse(0.0005, frmDt.parse("01/01/2020"),
					frmDt.parse("31/12/2020")));
			instance.elenco.add(new Interesse(0.0001, frmDt.parse("01/01/2021"),
					frmDt.parse("31/12/2021")));
			instance.elenco.add(new Interesse(0.0125, frmDt.parse("01/01/2022"),
					frmDt.parse("31/12/2022")));			
			instance.elenco.add(new Interesse(0.05, frmDt.parse("01/01/2023"),
					frmDt.parse("31/12/2023")));
			instance.elenco.add(new Interesse(0.025, frmDt.parse("01/01/2024"),
					frmDt.parse("31/12/2024")));
			instance.elenco.add(new Interesse(0.02, frmDt.parse("01/01/2025"),
					frmDt.parse("31/12/2025")));
			instance.elenco.add(new Interesse(0.016, frmDt.parse("01/01/2026"),
					frmDt.parse("31/12/9999")));

			return instance.elenco;
		}
	}

	/**
	 * Calcolo interessi legali.
	 *
	 * @param imponibile
	 *            Importo su cui si calcolano gli interessi
	 * @param da
	 *            Data inizio periodo di calcolo (esclusa)
	 * @param a
	 *            Data fine periodo di calcolo
	 * @return importo degli interessi
	 * @throws ParseException
	 *             se l'elenco dei tassi non puo' essere costruito
	 */

	public static long getImportoInteresse(long imponibile, Date da, Date a)
			throws ParseException {
		// Days are counted after da, up to and including a. For example, 10/01/2020 to 20/01/2020
		// is 10 days at 0.0005, so an amount of 100000 gives round(100000 × 0.0005 × 10 / 365) =
		// round(1.37) = 1.
		SimpleDateFormat frmHH = new SimpleDateFormat("HH:mm:ss.SSS");
		frmHH.setLenient(false);

		// A date that carries a time of day goes through normalize; a date at exactly midnight is
		// left unchanged.
		String hh = frmHH.format(da);
		if (!hh.equals("00:00:00.000"))
			da = normalize(da);
		hh = frmHH.format(a);
		if (!hh.equals("00:00:00.000"))
			a = normalize(a);

		if (Context.onJws() || Context.onJSE()) {
			SimpleDateFormat frmDt = new SimpleDateFormat("yyyy/MM/dd");
			Logger.debug("Informazioni di dettaglio del 'Calcolo Interessi':");
			Logger.debug("\t- Periodo              = '".concat(
					frmDt.format(da)).concat("' - '").concat(frmDt.format(a))
					.concat("'"));
			Logger.debug("\t- Imponibile           = \u20ac".concat(Stringhe
					.formattaEuro(imponibile)));
		}

		long totaleInteressi = 0;
		long giorniTotali = 0;
		// If da is not before a, every period gives zero days and the result is 0.
		for (Interesse interesse : getElenco()) {
			long gg = getDeltaGiorni(interesse, da, a);
			if (gg == 0)
				continue;
			// The year is always taken as 365 days, leap years included, and each period is
			// rounded on its own before the sum.
			long importoInteressi = Math.round(imponibile
					* ((interesse.getAliquoda() * gg) / 365.0));
			if (Context.onJws() || Context.onJSE()) {
				Logger.debug("\t\t  Interessi         = \u20ac".concat(Stringhe
						.formattaEuro(importoInteressi)));
			}
			giorniTotali += gg;
			totaleInteressi += importoInteressi;
		}

		if (Context.onJws() || Context.onJSE()) {
			Logger.debug("\t- Giorni Complessivi    = ".concat(Long.toString(giorniTotali)));
			Logger.debug("\t- Interessi Complessivi = \u20ac".concat(Stringhe
					.formattaEuro(totaleInteressi)));
		}

		return totaleInteressi;
	}

	private static long getDeltaGiorni(Interesse interesse, Date da, Date a) {
		// An empty or reversed range, or one lying wholly outside the period, adds no days.
		if (!da.before(a))
			return 0;
		if (da.after(interesse.getEnd()))
			return 0;
		if (a.before(interesse.getStart()))
			return 0;

		// Clips the range to the period: dtMin is the later of da and the period start, and dtMax
		// is the earlier of a and the period end.
		Date dtMin = da;
		if (da.before(interesse.getStart()))
			dtMin = interesse.getStart();
		Date dtMax = a;
		if (a.after(interesse.getEnd()))
			dtMax = interesse.getEnd();

		// Both ends are counted, then the first day is dropped only when it is da itself, so a
		// range that crosses into a period counts that period's first day. For example, 31/12/2019
		// to 02/01/2020 gives 0 days in 2019 (1 − 1) and 2 days in 2020 (01/01 and 02/01).
		// Rounding absorbs 23- or 25-hour days and the extra millisecond added by normalize.
		long gg = Math.round(((dtMax.getTime() - dtMin.getTime()) / DAYMILLIS) + 1);
		// il giorno iniziale del periodo non viene conteggiato
		if (dtMin.equals(da))
			gg--;

		if (Context.onJws() || Context.onJSE()) {
			SimpleDateFormat frmDt = new SimpleDateFormat("yyyy/MM/dd");
			Logger.debug("\t\t+ Intervallo        = '".concat(
					frmDt.format(dtMin)).concat("' - '").concat(
					frmDt.format(dtMax)).concat("'"));
			Logger.debug("\t\t  Numero giorni     = ".concat(Long.toString(gg)));
			Logger.debug("\t\t  Aliquota          = ".concat(String.format(
					"%.4f", interesse.getAliquoda() * 100)).concat("%"));
		}

		return gg;
	}

	/**
	 * Returns the same calendar day at 00:00:00.001 in the default time zone.
	 */
	private static Date normalize(Date da) {
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(da);
		// HOUR_OF_DAY is the 24-hour field, so a time after noon also lands at midnight.
		gc.set(GregorianCalendar.HOUR_OF_DAY, 0);
		gc.set(GregorianCalendar.MINUTE, 0);
		gc.set(GregorianCalendar.SECOND, 0);
		gc.set(GregorianCalendar.MILLISECOND, 1);
		return gc.getTime();
	}
}
