/*
 * Runs consistency checks on one row (riga) of section DB in one module of a declaration,
 * reporting each failed rule through d.DIA with a numeric code, the field key and either
 * codGravDatiIncoerenti or codGravConferma. The constructor's flags choose which groups run:
 * isIndennita enables the period and year checks on A20 through 429, and isAltre enables the
 * checks on 430 through 434. The single 430/424 check between the two groups runs on every call.
 * Each DIA call receives the running rc, and its result becomes the new rc, which
 * liquidaComponente returns.
 */
package it.zallavo.entrate.sco.mod77S2013;

import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.resources.RecordParser;

public class SezioneDBtfrIndennita extends Quadri77S {
    
	/**
	 * Set only by the constructor; when true, liquidaComponente runs the block of checks on A20
	 * through 429.
	 */
	private boolean isIndennita = false;
	/**
	 * When true, the checks on 430 through 434 run.
	 */
	private boolean isAltre = false;
	/**
	 * When true, a present 428 or 432 raises 6140 regardless of its value.
	 */
	private boolean isDataNoMin2012 = false;
	

    /**
     * Hands the shared arguments unchanged to Quadri77S and keeps only the three flags, which
     * nothing in this class changes afterwards.
     */
    protected SezioneDBtfrIndennita(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich,
			RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, boolean assistenza,
			boolean controlli, int codErrore, String cfDip, int numMaxRighi, boolean isIndennita, boolean isAltre, boolean isDataNoMin2012) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza,
				controlli, codErrore, cfDip, numMaxRighi);
		this.isIndennita = isIndennita;
		this.isAltre = isAltre;
		this.isDataNoMin2012 = isDataNoMin2012;
	}


	/**
	 * Every field key is quadro + riga + field + modulo, for example "DB" + riga + "A20" + modulo;
	 * returns 0 when no rule fires.
	 */
	protected int liquidaComponente(String modulo, String riga) {

		String quadro = "DB";
		// Overwrites the cfDip given to the constructor on each call, so every code raised for
		// this module carries S of "DA001001" + modulo as its last argument.
		cfDip = S("DA001001" + modulo);
		int rc = 0;

		if (isIndennita == true) {
			// Raises 6348 when neither the years (A20) nor the months (B20) are present.
			if (!dich.esisteCampo(quadro, riga, "A20", modulo)
					&& !dich.esisteCampo(quadro, riga, "B20", modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6348", quadro + riga + "A20" + modulo, "", "", "",
						cfDip);

			/*
			 * Il periodo va espresso in mesi: siccome A20 e' espresso in anni
			 * (0 ≤ anni ≤ 99) e B20 e' espresso in mesi (0 ≤ regolare
			 * ≤ 11), bisogna moltiplicare A20 per 12.
			 */
			long mesiComm = L(quadro + riga + "B20" + modulo);
			long anniComm = L(quadro + riga + "A20" + modulo);
			long mesiConv = L(quadro + riga + "B21" + modulo);
			long anniConv = L(quadro + riga + "A21" + modulo);
			// Example: A20 = 3 and B20 = 4 give periodoComm = 4 + 3 * 12 = 40; periodoConv is
			// built the same way from A21 and B21.
			long periodoComm = mesiComm + anniComm * 12;
			long periodoConv = mesiConv + anniConv * 12;
			// A zero periodoComm skips the comparison, so 6280 can fire only when the A20/B20
			// period is non-zero.
			if (!(periodoComm == 0)) {
				// Example: periodoComm 40 with A21 = 3 and B21 = 4 gives periodoConv 40, and 40 >=
				// 40 raises 6280 with periodoConv as the value, while 39 would pass.
				if (periodoConv >= periodoComm) 
					rc = d.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6280", quadro + riga + "A21" + modulo,
							periodoConv, "", "", cfDip);
			}
			/*
			 * Se compila il rigo 423 allora devono essere compilati gli anni o
			 * mesi in 422, e viceversa.
			 */
			if ( (!dich.esisteCampo(quadro, riga, "A22", modulo)
					&& !dich.esisteCampo(quadro, riga, "B22", modulo) && dich
					.esisteCampo(quadro, riga, "423", modulo)) 
					||
					((dich.esisteCampo(quadro, riga, "A22", modulo) || dich.esisteCampo(quadro, riga, "B22", modulo)) && 
					!dich.esisteCampo(quadro, riga, "423", modulo))
					)					
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6161", quadro + riga + "B22" + modulo, "", "", "",
						cfDip);
			// Runs only when A22 or B22 is present; for example, A22 = 1 and B22 = 2 give
			// periodoParz 14, which raises 6300 when periodoComm is 12.
			if (dich.esisteCampo(quadro, riga, "A22", modulo)
					|| dich.esisteCampo(quadro, riga, "B22", modulo)) {
				long mesiParz = L(quadro + riga + "B22" + modulo);
				long anniParz = L(quadro + riga + "A22" + modulo);
				long periodoParz = mesiParz + anniParz * 12;
				// This comparison has no periodoComm != 0 guard, so when periodoComm is 0 any
				// positive partial period raises 6300.
				if (periodoParz > periodoComm)
					rc = d.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6300",
							quadro + riga + "A22" + modulo, periodoParz, "", "",
							cfDip);
			}

			/*
			 * Contributi versati a carico del lavoratore e nel caso in cui ce
			 * ne e' uno versato a carico del datore di lavoro
			 */
			if (!dich.esisteCampo(quadro, riga, "430", modulo)
					&& !dich.esisteCampo(quadro, riga, "424", modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6223", quadro + riga + "424" + modulo, S(quadro + riga
								+ "424" + modulo), "", "", cfDip);
			/*
			 * Se NON e' presente il numero di mesi ma e' presente l'anno di
			 * dichiarazione del datore di lavoro rigo 425(424)
			 */
			if (dich.esisteCampo(quadro, riga, "425", modulo)
					&& !(dich.esisteCampo(quadro, riga, "424", modulo)))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6144", quadro + riga + "425" + modulo, S(quadro + riga
								+ "425" + modulo), "", "", cfDip);
			// Together with the 6144 check just before it, a code is raised when exactly one of
			// 425 and 424 is present: 6144 for 425 alone, 6146 for 424 alone.
			if (!(dich.esisteCampo(quadro, riga, "425", modulo))
					&& dich.esisteCampo(quadro, riga, "424", modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6146", quadro + riga + "425" + modulo, S(quadro + riga
								+ "425" + modulo), "", "", cfDip);
			// When S of the 425 key equals "M", 426 and 427 are each required; each missing one
			// raises 6358, so both absent raise it twice.
			if (S(quadro + riga + "425" + modulo).equals("M")) {
				if (!dich.esisteCampo(quadro, riga, "426", modulo))
					rc = d.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6358", quadro + riga + "426" + modulo, S(quadro
									+ riga + "426" + modulo), "", "", cfDip);
				if (!dich.esisteCampo(quadro, riga, "427", modulo))
					rc = d.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6358", quadro + riga + "427" + modulo, S(quadro
									+ riga + "427" + modulo), "", "", cfDip);
			}
			// This 6145 check and the 6148 check after it raise a code when exactly one of 426 and
			// 427 is present, whatever 425 holds.
			if (dich.esisteCampo(quadro, riga, "426", modulo)
					&& !dich.esisteCampo(quadro, riga, "427", modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6145", quadro + riga + "427" + modulo, S(quadro + riga
								+ "427" + modulo), "", "", cfDip);
			if (!dich.esisteCampo(quadro, riga, "426", modulo)
					&& dich.esisteCampo(quadro, riga, "427", modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6148", quadro + riga + "426" + modulo, S(quadro + riga
								+ "426" + modulo), "", "", cfDip);
			if (dich.esisteCampo(quadro, riga, "428", modulo) && isDataNoMin2012)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6140", quadro + riga + "428" + modulo, S(quadro + riga
								+ "428" + modulo), "", "", cfDip);
			// Example: a value of 2012 raises 6141 and 2011 passes; the next check raises 6142 for
			// 429 without 428 at codGravConferma instead of codGravDatiIncoerenti.
			if (L(quadro + riga + "429" + modulo) > 2011)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6141", quadro + riga + "429" + modulo, S(quadro + riga
								+ "429" + modulo), "", "", cfDip);
			/*
			 * Se NON e' presente il numero di mesi ma e' presente l'anno di
			 * dichiarazione del lavoratore (e' il numero di mesi lavorati).
			 */
			if (dich.esisteCampo(quadro, riga, "429", modulo)
					&& !(dich.esisteCampo(quadro, riga, "428", modulo)))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
						"6142", quadro + riga + "429" + modulo, S(quadro + riga
								+ "429" + modulo), "", "", cfDip);
		}

		// Runs whatever the flags are; with isIndennita set, the earlier 6223 check has the same
		// condition, so a row lacking both 430 and 424 raises both 6223 and 6143.
		if (!(dich.esisteCampo(quadro, riga, "430", modulo))
				&& !(dich.esisteCampo(quadro, riga, "424", modulo)))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
					"6143", quadro + riga + "430" + modulo, S(quadro + riga
							+ "430" + modulo), "", "", cfDip);

		// Reuses 6144 and 6146 for 431 without 430 and 430 without 431, then raises 6507 at
		// codGravConferma when 424 or 428 is present and 431 is "D", "E" or "F".
		if (isAltre == true) {
			/*
			 * Se e' presente il rigo 431 ma NON il rigo 430, o viceversa
			 */
			if (dich.esisteCampo(quadro, riga, "431", modulo)
					&& !(dich.esisteCampo(quadro, riga, "430", modulo)))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6144", quadro + riga + "431" + modulo, S(quadro + riga
								+ "431" + modulo), "", "", cfDip);
			if (!(dich.esisteCampo(quadro, riga, "431", modulo))
					&& dich.esisteCampo(quadro, riga, "430", modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6146", quadro + riga + "431" + modulo, S(quadro + riga
								+ "431" + modulo), "", "", cfDip);
			/*
			 * Se e' compilato 424 oppure 428, il rigo 431 deve essere diverso
			 * dalle lettere D, E, F
			 */
			if ((dich.esisteCampo(quadro, riga, "424", modulo) || dich
					.esisteCampo(quadro, riga, "428", modulo))
					&& (S(quadro + riga + "431" + modulo).equals("D")
							|| S(quadro + riga + "431" + modulo).equals("E") || S(
							quadro + riga + "431" + modulo).equals("F")))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6507",
						quadro + riga + "431" + modulo, S(quadro + riga + "431" + modulo), "",
						"", cfDip);
			// Follows the same pattern as 428/429: 432 present with the flag set raises 6140, 433
			// above 2011 raises 6141, and 433 without 432 raises 6142 at codGravConferma.
			if (dich.esisteCampo(quadro, riga, "432", modulo) && isDataNoMin2012)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6140", quadro + riga + "432" + modulo, S(quadro + riga
								+ "432" + modulo), "", "", cfDip);
			if (L(quadro + riga + "433" + modulo) > 2011)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6141", quadro + riga + "433" + modulo, S(quadro + riga
								+ "433" + modulo), "", "", cfDip);
			/*
			 * Se NON e' presente il numero di mesi ma e' presente l'anno di
			 * dichiarazione
			 */
			if (dich.esisteCampo(quadro, riga, "433", modulo)
					&& !(dich.esisteCampo(quadro, riga, "432", modulo)))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
						"6142", quadro + riga + "433" + modulo, S(quadro + riga
								+ "433" + modulo), "", "", cfDip);
			/* Se e' compilato il rigo 434 */
			if (dich.esisteCampo(quadro, riga, "434", modulo)) {
				// Raises 6001 when 434 equals codFiscDichiarante; 6012 follows when 430 and 432
				// are both absent or when 424 or 428 is present, so a filled 434 passes only
				// beside 430 or 432 and without 424 and 428.
				if (S(quadro + riga + "434" + modulo).equals(
						codFiscDichiarante))
					rc = d.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6001", quadro + riga + "434" + modulo, S(quadro + riga
									+ "434" + modulo), "", "", cfDip);
				/*
				 * 430 e 432 non presenti oppure (424 o 428 presenti)
				 */
				if (((!(dich.esisteCampo(quadro, riga, "430", modulo))) && (!(dich
						.esisteCampo(quadro, riga, "432", modulo))))
						|| ((dich.esisteCampo(quadro, riga, "424", modulo)) || (dich
								.esisteCampo(quadro, riga, "428", modulo))))
					rc = d.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6012", quadro + riga
									+ "434" + modulo, S(quadro + riga + "434"
									+ modulo), "", "", cfDip);
			}
		}
		// Holds whatever the last d.DIA call returned, or 0 when no rule fired.
		return rc;
	}
}
