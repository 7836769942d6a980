/*
 * Runs consistency checks on one row of section DB in one module, reporting each failed rule
 * through d.DIA and returning the rc threaded through those calls. Unlike SezioneDBtfrIndennita it
 * has no group switches: every check runs on each call, and only isDataNoMin2012 changes the
 * outcome, by enabling the 6140 check on 475.
 */
package it.zallavo.entrate.sco.mod77S2013;

import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.resources.RecordParser;

public class SezioneDBtfrPrestAl31122000 extends Quadri77S {
    
	/**
	 * Fixed by the constructor; when true, a present 475 raises 6140.
	 */
	private boolean isDataNoMin2012 = false;


	protected SezioneDBtfrPrestAl31122000(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich,
			RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, boolean assistenza,
			boolean controlli, int codErrore, String cfDip, int numMaxRighi, boolean isDataNoMin2012) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza,
				controlli, codErrore, cfDip, numMaxRighi);
		this.isDataNoMin2012 = isDataNoMin2012;
	}


	/**
	 * Keys follow quadro + riga + field + modulo; cfDip is overwritten from "DA001001" + modulo on
	 * each call, so every code raised carries it.
	 */
	protected int liquidaComponente(String modulo, String riga) {
		String quadro = "DB";
		cfDip = S("DA001001" + modulo);
		int rc = 0;
		/* I righi 471 e 478 non possono essere entrambi presenti */
		if (dich.esisteCampo(quadro, riga, "471", modulo) && dich.esisteCampo(quadro, riga, "478", modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
					"6537", quadro + riga + "471" + modulo, "", "", "", cfDip);
		if (I(quadro + riga + "471" + modulo) == 1) {
			if (!(dich.esisteCampo(quadro, riga, "A94", modulo)))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6538", quadro + riga + "A94" + modulo, "", "", "", cfDip);
		}
		// Raises 6348 when neither A72 nor B72 is present, then 6381 when neither 473 nor 475 is
		// present.
		if (!dich.esisteCampo(quadro, riga, "A72", modulo) && !dich.esisteCampo(quadro, riga, "B72", modulo))

			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
					"6348", quadro + riga + "A72" + modulo, "", "", "", cfDip);

		if (!dich.esisteCampo(quadro, riga, "473", modulo) && !dich.esisteCampo(quadro, riga, "475", modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
					"6381", quadro + riga + "473" + modulo, S(quadro + riga
							+ "473" + modulo), "", "", cfDip);
		/*
		 * Se e' presente il rigo 474 ma NON il rigo 473, o viceversa
		 */
		if (dich.esisteCampo(quadro, riga, "474", modulo) && !(dich.esisteCampo(quadro, riga, "473", modulo)))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
					"6144", quadro + riga + "474" + modulo, S(quadro + riga
							+ "474" + modulo), "", "", cfDip);
		// Together with the 6144 check before it, a code is raised when exactly one of 473 and 474
		// is present: 6144 for 474 alone, 6146 for 473 alone.
		if (!(dich.esisteCampo(quadro, riga, "474", modulo)) && dich.esisteCampo(quadro, riga, "473", modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
					"6146", quadro + riga + "474" + modulo, S(quadro + riga
							+ "474" + modulo), "", "", cfDip);

		if (dich.esisteCampo(quadro, riga, "475", modulo) && isDataNoMin2012)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
					"6140", quadro + riga + "475" + modulo, S(quadro + riga
							+ "475" + modulo), "", "", cfDip);
		// A value of 2012 or later raises 6141; 476 present without 475 then raises 6142 at
		// codGravConferma.
		if (L(quadro + riga + "476" + modulo) > 2011)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
					"6141", quadro + riga + "476" + modulo, S(quadro + riga
							+ "476" + modulo), "", "", cfDip);
		/*
		 * Se NON e' presente il numero di mesi ma e' presente l'anno di
		 * dichiarazione
		 */
		if (dich.esisteCampo(quadro, riga, "476", modulo) && !(dich.esisteCampo(quadro, riga, "475", modulo)))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6142",
					quadro + riga + "476" + modulo, S(quadro + riga + "476" + modulo), "",
					"", cfDip);

		// Raises 6357 at codGravConferma when neither 477 nor 478 is present.
		if (!(dich.esisteCampo(quadro, riga, "477", modulo)) && !(dich.esisteCampo(quadro, riga, "478", modulo)))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6357",
					quadro + riga + "477" + modulo, S(quadro + riga + "477" + modulo), "",
					"", cfDip);
		if (dich.esisteCampo(quadro, riga, "479", modulo)
				&& (!(I(quadro + riga + "471" + modulo) == 1 && S(	quadro + riga + "474" + modulo).equals("D"))))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6382",
					quadro + riga + "479" + modulo, S(quadro + riga + "479" + modulo), "", "",
					cfDip);

		// Returns 0 when no check fired.
		return rc;
	}
}
