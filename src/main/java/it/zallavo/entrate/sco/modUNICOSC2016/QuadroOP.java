/*
 * Checks the OP section of a declaration model on top of the generic OP section logic from
 * QuadroOPGenerale. liquidaComponente runs liquidaCalcolati, then the parent's liquidaComponente,
 * then resets the working variables before running this class's checks. It checks two checkbox
 * pairs against rows 2 to 5 and 6 to 10, the columns of rows 6 to 10 for each module, and a group
 * of three checkboxes against rows 12 to 15. Each check sets the shared codiceCampo and calcolato
 * fields before calling an inherited check method, then super.postliquida runs last.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroOPGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroOP extends QuadroOPGenerale {
	
	public QuadroOP(Trace d, ContenutoDocumento modello, String nomeQuadro, boolean usaWarning){
		super(d, modello,  nomeQuadro, usaWarning);
		// Assigns the flag on this instance as well as passing it to the parent constructor.
		this.usaWarning = usaWarning ;
	}

	/**
	 * Adds nothing to the inherited step; it only delegates to the parent.
	 */
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	
	/**
	 * Resets the shared working variables after the parent's computation, so the checks that
	 * follow start from reset values.
	 */
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		
		inizializzaVariabili();
	}
	
	protected void liquidaComponente() {
		// Computed values are produced before the parent's checks; inizializzaVariabili then runs
		// a second time after them, since it already ran inside liquidaCalcolati.
		liquidaCalcolati();
		super.liquidaComponente();
		
		inizializzaVariabili();

		// controlli vs se stesso
		codiceCampo = "OP00100100000001";
		// When rows 2 to 5 have data and the other checkbox is absent, this box is checked against
		// zero with code 7000; otherwise it must equal zero (code 7012). For example, if both
		// boxes are ticked, each one sees the other present, so both fall into the 7012 branch.
		if ((esisteUnCampoTraRighe(2,5,"OP")) && (checkAssente(L("OP00100200000001")))) {
			calcolato=0d;
			controllaCampoDiversoDa(false, codiceCampo, "CB", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato=0d;
			controllaUguaglianza(false, codiceCampo, "CB", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}
	
		codiceCampo = "OP00100200000001";
		// Mirror of the previous check, with the roles of the two checkboxes swapped.
		if ((esisteUnCampoTraRighe(2,5,"OP")) && (checkAssente(L("OP00100100000001")))) {
			calcolato=0d;
			controllaCampoDiversoDa(false, codiceCampo, "CB", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato=0d;
			controllaUguaglianza(false, codiceCampo, "CB", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}
	
		codiceCampo = "OP00000100000001";
		// Unlike rows 2 to 5, there is no else branch here, so a ticked box with empty rows 6 to
		// 10 is not reported.
		if ((esisteUnCampoTraRighe(6,10,"OP")) && (checkAssente(L("OP00000200000001")))) {
			calcolato=0d;
			controllaCampoDiversoDa(false, codiceCampo, "CB", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
		}
	
		codiceCampo = "OP00000200000001";
		if ((esisteUnCampoTraRighe(6,10,"OP")) && (checkAssente(L("OP00000100000001")))) {
			calcolato=0d;
			controllaCampoDiversoDa(false, codiceCampo, "CB", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
		}
		// Repeats the row checks for every module from 1 to getNumMaxMod(). Util.formNum(8, m)
		// builds the module suffix that is appended to each row-and-column prefix.
		for (int m=1;m<=getNumMaxMod();m++) {
			mod=Util.formNum(8,m);

			codiceCampo = "OP006001" + mod + "";
			// If row OP006 holds any data in this module, columns 1, 2, 3, 4 and 6 are each
			// checked against zero with code 7000. Column 5 is not checked, and the second
			// argument (CN, AN or N1) differs by column.
			if (isPresenteDatoNelRigo("OP006", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP006002" + mod + "";
			if (isPresenteDatoNelRigo("OP006", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP006003" + mod + "";
			if (isPresenteDatoNelRigo("OP006", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP006004" + mod + "";
			if (isPresenteDatoNelRigo("OP006", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP006006" + mod + "";
			if (isPresenteDatoNelRigo("OP006", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP007001" + mod + "";
			// Row OP007 uses the same column set and types as OP006.
			if (isPresenteDatoNelRigo("OP007", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP007002" + mod + "";
			if (isPresenteDatoNelRigo("OP007", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP007003" + mod + "";
			if (isPresenteDatoNelRigo("OP007", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP007004" + mod + "";
			if (isPresenteDatoNelRigo("OP007", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP007006" + mod + "";
			if (isPresenteDatoNelRigo("OP007", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP008001" + mod + "";
			// Row OP008 follows the same pattern.
			if (isPresenteDatoNelRigo("OP008", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP008002" + mod + "";
			if (isPresenteDatoNelRigo("OP008", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP008003" + mod + "";
			if (isPresenteDatoNelRigo("OP008", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP008004" + mod + "";
			if (isPresenteDatoNelRigo("OP008", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP008006" + mod + "";
			if (isPresenteDatoNelRigo("OP008", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP009001" + mod + "";
			// Row OP009 follows the same pattern.
			if (isPresenteDatoNelRigo("OP009", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP009002" + mod + "";
			if (isPresenteDatoNelRigo("OP009", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP009003" + mod + "";
			if (isPresenteDatoNelRigo("OP009", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP009004" + mod + "";
			if (isPresenteDatoNelRigo("OP009", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP009006" + mod + "";
			if (isPresenteDatoNelRigo("OP009", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP010001" + mod + "";
			// Row OP010 is the last row checked per module; rows 6 to 10 thus match the range used
			// for the second checkbox pair.
			if (isPresenteDatoNelRigo("OP010", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP010002" + mod + "";
			if (isPresenteDatoNelRigo("OP010", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP010003" + mod + "";
			if (isPresenteDatoNelRigo("OP010", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP010004" + mod + "";
			if (isPresenteDatoNelRigo("OP010", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "OP010006" + mod + "";
			if (isPresenteDatoNelRigo("OP010", mod)) {
					calcolato=0d;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

		}

		codiceCampo = "OP01100100000001";
		// The first box of the three uses code 7446 in both branches. It is required only when
		// rows 12 to 15 have data and neither of the other two boxes is present; otherwise it must
		// be zero.
		if ((esisteUnCampoTraRighe(12,15,"OP")) && (checkAssente(L("OP01100200000001"))) && (checkAssente(L("OP01100300000001")))) {
			calcolato=0d;
			controllaCampoDiversoDa(false, codiceCampo, "CB", calcolato, "7446", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato=0d;
			controllaUguaglianza(false, codiceCampo, "CB", calcolato, "7446", d.getInf().BLOCCANTE_NO_BP);
		}
	
		codiceCampo = "OP01100200000001";
		// Same rule for the second box, with the first and third as the others; it reports 7000
		// when required and 7012 when it should be zero.
		if ((esisteUnCampoTraRighe(12,15,"OP")) && (checkAssente(L("OP01100100000001"))) && (checkAssente(L("OP01100300000001")))) {
			calcolato=0d;
			controllaCampoDiversoDa(false, codiceCampo, "CB", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato=0d;
			controllaUguaglianza(false, codiceCampo, "CB", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}
	
		codiceCampo = "OP01100300000001";
		// Same rule for the third box, with the first and second as the others.
		if ((esisteUnCampoTraRighe(12,15,"OP")) && (checkAssente(L("OP01100100000001"))) && (checkAssente(L("OP01100200000001")))) {
			calcolato=0d;
			controllaCampoDiversoDa(false, codiceCampo, "CB", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato=0d;
			controllaUguaglianza(false, codiceCampo, "CB", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}
	

		// Runs the parent's closing step only after every field check above has been issued.
		super.postliquida();
	}
	
}
