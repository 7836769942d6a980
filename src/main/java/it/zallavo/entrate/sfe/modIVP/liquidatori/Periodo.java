package it.zallavo.entrate.sfe.modIVP.liquidatori;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;

import java.util.ArrayList;

/**
 * Periodi dei moduli del quadro VP della comunicazione IVP17 (mese VP001001, trimestre VP001002):
 * riconosce la periodicita' mensile, trimestrale o mista, annota i mesi e i trimestri presenti
 * con il modulo che li dichiara, e raccoglie i codici di errore sulla successione dei periodi che
 * liquidaComponente emette (le stesse regole del quadro VP dei modelli IVA, PeriodoVP21).
 */
public class Periodo extends Liquidatore {

	public boolean isMensile = false;
	public boolean isTrimestrale = false;
	public boolean isMisto = false;
	public boolean hasGennaio = false;
	public boolean hasFebbraio = false;
	public boolean hasMarzo = false;
	public boolean hasAprile = false;
	public boolean hasMaggio = false;
	public boolean hasGiugno = false;
	public boolean hasLuglio = false;
	public boolean hasAgosto = false;
	public boolean hasSettembre = false;
	public boolean hasOttobre = false;
	public boolean hasNovembre = false;
	public boolean hasDicembre = false;
	public boolean hasTrimestre1 = false;
	public boolean hasTrimestre2 = false;
	public boolean hasTrimestre3 = false;
	public boolean hasTrimestre4 = false;
	public boolean hasTrimestre5 = false;

	/** Modulo ("00000001"...) che dichiara il mese (indice 1-12) o il trimestre (indice 1-5). */
	public String[] modMesi = new String[13];
	public String[] modTrimestri = new String[6];

	private final String quadro = "VP";
	private final String posMese = "VP001001";
	private final String posTrim = "VP001002";

	private final ArrayList<String> codErrors = new ArrayList<String>();

	public Periodo(Trace trace, ContenutoDocumento doc) {
		super(trace, doc);
		inizializzaVars();
		valida();
	}

	private void inizializzaVars() {
		long mesi = 0;
		long trimestri = 0;
		// Modules are numbered from 1 to maxModuliDaQuadro; mod is that number in the eight-digit
		// form of modMesi, appended to the field position.
		for (int i = 1; i <= doc.dich.maxModuliDaQuadro(quadro); i++) {
			String mod = Util.formNum(8, i);
			long mese = L(posMese + mod);
			long trim = L(posTrim + mod);
			// The sums only show whether any module declares a month or a quarter; a zero field
			// adds nothing.
			mesi += mese;
			trimestri += trim;
			// mesi fuori 0-12 e trimestri fuori 0-5 sono segnalati dai controlli formali del campo
			if (mese >= 0 && mese <= 12)
				modMesi[(int) mese] = mod;
			if (trim >= 0 && trim <= 5)
				modTrimestri[(int) trim] = mod;

			hasGennaio |= mese == 1;
			hasFebbraio |= mese == 2;
			hasMarzo |= mese == 3;
			hasAprile |= mese == 4;
			hasMaggio |= mese == 5;
			hasGiugno |= mese == 6;
			hasLuglio |= mese == 7;
			hasAgosto |= mese == 8;
			hasSettembre |= mese == 9;
			hasOttobre |= mese == 10;
			hasNovembre |= mese == 11;
			hasDicembre |= mese == 12;

			hasTrimestre1 |= trim == 1;
			hasTrimestre2 |= trim == 2;
			hasTrimestre3 |= trim == 3;
			hasTrimestre4 |= trim == 4;
			hasTrimestre5 |= trim == 5;
		}
		// Index 0 would hold the last module with no month (or no quarter), so it is cleared.
		modMesi[0] = null;
		modTrimestri[0] = null;

		// Both kinds present make the period mixed; at most one of the three flags is set, and
		// none when every field is zero.
		if (mesi > 0 && trimestri > 0)
			isMisto = true;
		else if (mesi > 0)
			isMensile = true;
		else if (trimestri > 0)
			isTrimestrale = true;
	}

	private void valida() {
		ArrayList<String> coppie = new ArrayList<String>();
		for (int i = 1; i <= doc.dich.maxModuliDaQuadro(quadro); i++) {
			String mod = Util.formNum(8, i);
			// la stessa coppia mese + trimestre su due moduli
			String coppia = S(posMese + mod) + S(posTrim + mod);
			// Each repeat of a pair adds 5558, so three equal modules give it twice.
			if (coppie.contains(coppia))
				codErrors.add("5558");
			else
				coppie.add(coppia);
		}
		// The flags exclude each other, so at most one of these checks runs.
		if (isMensile)
			validaMensile();
		if (isTrimestrale)
			validaTrimestrale();
		if (isMisto)
			validaMisto();
	}

	/** I mesi di una comunicazione cadono in un solo trimestre. */
	private void validaMensile() {
		boolean t1 = hasGennaio || hasFebbraio || hasMarzo;
		boolean t2 = hasAprile || hasMaggio || hasGiugno;
		boolean t3 = hasLuglio || hasAgosto || hasSettembre;
		boolean t4 = hasOttobre || hasNovembre || hasDicembre;
		// Each pair of quarters touched by months has its own code: February with May gives 5507.
		if (t2 && t1)
			codErrors.add("5507");
		if (t3 && t1)
			codErrors.add("5508");
		if (t3 && t2)
			codErrors.add("5510");
		if (t4 && t1)
			codErrors.add("5509");
		if (t4 && t2)
			codErrors.add("5511");
		if (t4 && t3)
			codErrors.add("5512");
	}

	/** Una comunicazione trimestrale riguarda un solo trimestre (il 4 e il 5 possono coesistere). */
	private void validaTrimestrale() {
		validaTrimestri(hasTrimestre1, hasTrimestre2, hasTrimestre3);
	}

	/** Nella periodicita' mista ogni trimestre va con almeno uno dei suoi mesi e viceversa. */
	private void validaMisto() {
		boolean m1 = hasGennaio || hasFebbraio || hasMarzo;
		boolean m2 = hasAprile || hasMaggio || hasGiugno;
		boolean m3 = hasLuglio || hasAgosto || hasSettembre;
		boolean m4 = hasOttobre || hasNovembre || hasDicembre;
		// A quarter counts as present when it or one of its months is declared, so March with the
		// second quarter gives 5513.
		validaTrimestri(hasTrimestre1 || m1, hasTrimestre2 || m2, hasTrimestre3 || m3);
		mesiDelTrimestre(hasTrimestre1, m1);
		mesiDelTrimestre(hasTrimestre2, m2);
		mesiDelTrimestre(hasTrimestre3, m3);
		// October to December go with either quarter 4 or quarter 5.
		mesiDelTrimestre(hasTrimestre4 || hasTrimestre5, m4);
	}

	private void validaTrimestri(boolean t1, boolean t2, boolean t3) {
		if (t2 && t1)
			codErrors.add("5513");
		if (t3 && t1)
			codErrors.add("5514");
		if (t3 && t2)
			codErrors.add("5517");
		if (hasTrimestre4 && t1)
			codErrors.add("5515");
		if (hasTrimestre4 && t2)
			codErrors.add("5518");
		if (hasTrimestre4 && t3)
			codErrors.add("5520");
		if (hasTrimestre5 && t1)
			codErrors.add("5516");
		if (hasTrimestre5 && t2)
			codErrors.add("5519");
		if (hasTrimestre5 && t3)
			codErrors.add("5521");
	}

	private void mesiDelTrimestre(boolean trimestre, boolean mesi) {
		// 5522 is a quarter with none of its months, 5523 months with no quarter.
		if (trimestre && !mesi)
			codErrors.add("5522");
		if (!trimestre && mesi)
			codErrors.add("5523");
	}

	/** Emette, con gravita' 16, i codici raccolti nell'ordine in cui sono stati trovati. */
	@Override
	public void liquidaComponente() {
		for (String cod : codErrors)
			DIA(16, cod, "", "");
	}
}
