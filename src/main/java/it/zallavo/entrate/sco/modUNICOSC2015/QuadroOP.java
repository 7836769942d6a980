/*
 * Runs a fixed series of field checks on the OP section of a return document, on top of the base
 * class QuadroOPGenerale. preliquidaComponente only runs the base pre-step and calls
 * inizializzaVariabili. liquidaComponente does the same, then for each field stores its code in
 * the inherited codiceCampo and its expected value in calcolato. It then calls a check routine
 * that receives both, along with a type tag, a message code and a severity. The checks run in a
 * fixed order, and super.postliquida() is called once at the end.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSC2015.generale.QuadroOPGenerale;

public class QuadroOP extends QuadroOPGenerale {

	/**
	 * Passes every argument to the base constructor, then assigns usaWarning again to the
	 * inherited field, so afterwards the field holds the argument whatever the base constructor
	 * did with it.
	 */
	public QuadroOP(Trace dIn, ContenutoDocumento doc, String quadroDaLiquidare,
			boolean usaWarning) {
		super(dIn, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	/**
	 * Adds no checks of its own: it runs the base pre-step, then calls inizializzaVariabili.
	 */
	protected void preliquidaComponente() {

		super.preliquidaComponente();
		inizializzaVariabili();

	}

	/**
	 * The base liquidaComponente runs first and inizializzaVariabili second, so the OP checks
	 * below start after both.
	 */
	protected void liquidaComponente() {
		super.liquidaComponente();

		inizializzaVariabili();

		// OP001 cols. 1 and 2 form a pair: each gets controllaCampoDiversoDa against 0 only when
		// esisteUnCampoTraRighe(2, 5, "OP") holds and checkAssente reports the other member
		// absent. In every other case it gets controllaUguaglianza against 0 with code 7005.
		// Example: row 3 filled and both columns empty sends both to the 7002 check; if col. 1 is
		// filled, col. 2 falls to the equality branch instead.
		String qCampo015 = "OP00100100000001";
		if (esisteUnCampoTraRighe(2, 5, "OP") && checkAssente(L("OP00100200000001"))) {
			codiceCampo = qCampo015;
			calcolato = 0;
			controllaCampoDiversoDa(false, codiceCampo, "CB", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);

		} else {
			codiceCampo = qCampo015;
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "CB", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);

		}

		// Same rule as the block above with the two columns swapped, over the same row range 2 to
		// 5.
		String qCampo017 = "OP00100200000001";
		if (esisteUnCampoTraRighe(2, 5, "OP") && checkAssente(L("OP00100100000001"))) {
			codiceCampo = qCampo017;
			calcolato = 0;
			controllaCampoDiversoDa(false, codiceCampo, "CB", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
		} else {
			codiceCampo = qCampo017;
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "CB", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
		}

		// One pass per module number from 1 to getNumMaxMod(); if that returns less than 1 the
		// body never runs.
		for (int num = 1; num <= getNumMaxMod(); num++) {
			// mod is appended to an eight-character row-and-column prefix, so each pass rebuilds
			// every field code for module num of rows OP006 to OP010.
			mod = Util.formNum(8, num);

			// Each row OP006 to OP010 checks columns 001, 002, 003, 004 and 006, and only when
			// isPresenteDatoNelRigo finds data in that row for this module, so a blank row in a
			// module is skipped. The type tag is CN for column 001, AN for 002 and N1 for the
			// other three.
			codiceCampo = "OP006001" + mod;
			if (isPresenteDatoNelRigo("OP006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP006002" + mod;
			if (isPresenteDatoNelRigo("OP006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP006003" + mod;
			if (isPresenteDatoNelRigo("OP006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP006004" + mod;
			if (isPresenteDatoNelRigo("OP006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP006006" + mod;
			if (isPresenteDatoNelRigo("OP006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP007001" + mod;
			if (isPresenteDatoNelRigo("OP007", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP007002" + mod;
			if (isPresenteDatoNelRigo("OP007", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP007003" + mod;
			if (isPresenteDatoNelRigo("OP007", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP007004" + mod;
			if (isPresenteDatoNelRigo("OP007", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP007006" + mod;
			if (isPresenteDatoNelRigo("OP007", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP008001" + mod;
			if (isPresenteDatoNelRigo("OP008", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP008002" + mod;
			if (isPresenteDatoNelRigo("OP008", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP008003" + mod;
			if (isPresenteDatoNelRigo("OP008", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP008004" + mod;
			if (isPresenteDatoNelRigo("OP008", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP008006" + mod;
			if (isPresenteDatoNelRigo("OP008", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP009001" + mod;

			if (isPresenteDatoNelRigo("OP009", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP009002" + mod;
			if (isPresenteDatoNelRigo("OP009", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP009003" + mod;
			if (isPresenteDatoNelRigo("OP009", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP009004" + mod;
			if (isPresenteDatoNelRigo("OP009", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP009006" + mod;
			if (isPresenteDatoNelRigo("OP009", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP010001" + mod;
			if (isPresenteDatoNelRigo("OP010", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP010002" + mod;
			if (isPresenteDatoNelRigo("OP010", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP010003" + mod;
			if (isPresenteDatoNelRigo("OP010", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP010004" + mod;
			if (isPresenteDatoNelRigo("OP010", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP010006" + mod;
			if (isPresenteDatoNelRigo("OP010", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

		}

		// OP011 cols. 1, 2 and 3 form a trio over rows 12 to 15: a column gets
		// controllaCampoDiversoDa only when esisteUnCampoTraRighe(12, 15, "OP") holds and both
		// other columns are absent. Otherwise it is compared for equality with 0. All six calls
		// use code 7309, unlike the 7002/7005 pair used for OP001.
		String qCampo126 = "OP01100100000001";
		if (esisteUnCampoTraRighe(12, 15, "OP") && checkAssente(L("OP01100200000001"))
				&& checkAssente(L("OP01100300000001"))) {
			codiceCampo = qCampo126;
			calcolato = 0;
			controllaCampoDiversoDa(false, codiceCampo, "CB", calcolato, "7309", d.getInf().BLOCCANTE_NO_BP);

		} else {
			codiceCampo = qCampo126;
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "CB", calcolato, "7309", d.getInf().BLOCCANTE_NO_BP);
		}

		// Same trio rule, with col. 2 checked and cols. 1 and 3 required absent.
		String qCampo127 = "OP01100200000001";
		if (esisteUnCampoTraRighe(12, 15, "OP") && checkAssente(L("OP01100100000001"))
				&& checkAssente(L("OP01100300000001"))) {
			codiceCampo = qCampo127;
			calcolato = 0;
			controllaCampoDiversoDa(false, codiceCampo, "CB", calcolato, "7309", d.getInf().BLOCCANTE_NO_BP);
		} else {
			codiceCampo = qCampo127;
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "CB", calcolato, "7309", d.getInf().BLOCCANTE_NO_BP);
		}


		// Same trio rule, with col. 3 checked and cols. 1 and 2 required absent.
		String qCampo129 = "OP01100300000001";
		if (esisteUnCampoTraRighe(12, 15, "OP") && checkAssente(L("OP01100100000001"))
				&& checkAssente(L("OP01100200000001"))) {
			codiceCampo = qCampo129;
			calcolato = 0;
			controllaCampoDiversoDa(false, codiceCampo, "CB", calcolato, "7309", d.getInf().BLOCCANTE_NO_BP);
		} else {
			codiceCampo = qCampo129;
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "CB", calcolato, "7309", d.getInf().BLOCCANTE_NO_BP);
		}

		// Called once, after the last OP011 check, as the final step of the method.
		super.postliquida();
	}
}
