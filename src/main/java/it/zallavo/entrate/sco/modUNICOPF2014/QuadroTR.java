/*
 * Liquidates the TR form. preliquidaComponente clears row 003 and seeds zeros in columns 002-003
 * of rows 004 and 005. liquidaComponente walks every module, checks rows 001 (certified) and 002
 * (not certified), and sums three totals. It then writes and checks the section II rows 003-005
 * from those totals and from RN fields. controllaPlusvalenzaUnitaria compares a certified amount
 * with codes from RF or RG.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

public class QuadroTR extends Quadro {

    /**
     * Severity used for the 1018 percentage diagnostics; the other checks use fixed severities.
     */
    int rc = 0;

    public QuadroTR (Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rc) {
        super (d, doc, "TR", quadroDaLiquidare);
        this.rc = rc;
    }

	protected void preliquidaComponente () {

        // Le righe 0040 e 0050 sono sempre compilate
        doc.dich.eliminaQuadroRiga (quadro, "003");
        inserisciCampo ("TR00300100000001", 0.0);
        inserisciCampo ("TR00400200000001", 0.0);
        inserisciCampo ("TR00400300000001", 0.0);
        inserisciCampo ("TR00500200000001", 0.0);
        inserisciCampo ("TR00500300000001", 0.0);
	}

    protected void liquidaComponente () {

        String codice = "", nMod = "";
        double calcolato = 0;
        long totale_plusvalenze = 0, totale_plusvalenze_ordinaria = 0, totale_plusvalenze_separata = 0;

        for (int indmod = 1; indmod <= getNumMaxMod (); indmod++) {
            // Eight-character module code used as the field suffix, the same width as "00000001".
            nMod = Util.formNum (8, indmod);

            //... PLUSVALENZE CERTIFICATE
            if (doc.dich.esisteQuadroRigaModello (quadro, "001", nMod)) {

                // PLUSVALENZA RELATIVA TOTALE CERTIFICATA confrontata con i dati dei quadri RF/RG
                controllaPlusvalenzaUnitaria ("TR001001" + nMod, 36, "RF031");

                // RICAVI E COMPENSI AL NETTO DELLE SPESE <= PLUSVALENZA RELATIVA TOTALE CERTIFICATA
                controllaMinoreUguale ("TR001002" + nMod, D ("TR001001" + nMod), d.getInf ().BLOCCANTE_NO_BP);

                // CAMPI OBBLIGATORI
                codice = "TR001003" + nMod;
                // Column 003 (1 = ordinary, otherwise separate taxation) is mandatory.
                if (doc.dich.esisteQuadroRigaModello (quadro, "001", nMod) && L (codice) == 0) DIA (d.getInf ().BLOCCANTE_NO_BP, "1016", codice, "");

                totale_plusvalenze += L ("TR001001" + nMod);
                // Example: column 002 = 4000 with column 003 = 1 adds to ordinary; any other
                // value, 0 included, adds to separate.
                if (L ("TR001003" + nMod) == 1) totale_plusvalenze_ordinaria += L ("TR001002" + nMod);
                else totale_plusvalenze_separata += L ("TR001002" + nMod);
            }

            //... PLUSVALENZE NN CERTIFICATE
            if (doc.dich.esisteQuadroRigaModello (quadro, "002", nMod)) {
                // CAMPI OBBLIGATORI
                codice = "TR002001" + nMod;
                if (L (codice) == 0) DIA (d.getInf ().BLOCCANTE_NO_BP, "1016", codice, "");
                totale_plusvalenze += L (codice);

                // RIC. E COMPENSI AL NETTO DELLE SPESE <= PL. RELATIVA TOTALE NON CERT.
                controllaMinoreUguale ("TR002002" + nMod, D ("TR002001" + nMod), d.getInf ().BLOCCANTE_NO_BP);
                // Routing happens before the mandatory check on 003, so a zero 003 is still summed
                // as separate.
                if (L ("TR002003" + nMod) == 1) totale_plusvalenze_ordinaria += L ("TR002002" + nMod);
                else totale_plusvalenze_separata += L ("TR002002" + nMod);

                // CAMPI OBBLIGATORI
                codice = "TR002003" + nMod;
                if (L (codice) == 0) DIA (d.getInf ().BLOCCANTE_NO_BP, "1016", codice, "");

                codice = "TR002004" + nMod;
                // Column 004 only has to be present; a zero value passes.
                if (!doc.esisteCampo (codice)) DIA (d.getInf ().BLOCCANTE_NO_BP, "1016", codice, "");
            }

        }

        // SEZ. II
        // R30 - PLUSVALENZA RELATIVA COMPLESSIVA
        codice = "TR00300100000001";
        calcolato = totale_plusvalenze;
        inserisciCampo (codice, calcolato);
        controllaUguaglianza (codice, calcolato, d.getInf ().BLOCCANTE_NO_BP);

        // R31 - RICAVI E COMPENSI AL NETTO DELLE SPESE
        codice = "TR00300200000001";
        calcolato = totale_plusvalenze_ordinaria;
        inserisciCampo (codice, calcolato);
        controllaUguaglianza (codice, calcolato, d.getInf ().BLOCCANTE_NO_BP);

        codice = "TR00300300000001";
        calcolato = totale_plusvalenze_separata;
        inserisciCampo (codice, calcolato);
        controllaUguaglianza (codice, calcolato, d.getInf ().BLOCCANTE_NO_BP);

        // R32 - TASSA COMPLESSIVA = 20% delle plusvalenze a tassazione separata
        codice = "TR00300400000001";
        // 20% of the separate total: 1000 gives 200.
        calcolato = D ("TR00300300000001") * 0.2;
        inserisciCampo (codice, calcolato);
        controllaMoltiplicazione (codice, calcolato, d.getInf ().BLOCCANTE_NO_BP);

        // R40 - PLUSVALENZA RELATIVA ATTRIBUITA AL TERRITORIO DELLO STATO
        // TR004001 <= TR003002
        controllaMinoreUguale ("TR00400100000001", D ("TR00300200000001"), d.getInf ().BLOCCANTE_NO_BP);

        // R41 - PERCENTUALE PER IL CALCOLO DELL'ADDIZIONALE
        codice = "TR00400200000001";
        calcolato = 0;
        // Percentage = RN026002 / RN001005 * 100, rounded to 3 decimals, e.g. 3000/60000*100 =
        // 5.000. It stays 0 when RN001005 is 0 or TR004001 is absent.
        if (D ("RN00100500000001") != 0 && doc.esisteCampo ("TR00400100000001")) calcolato = Util.arrotondaDecimali (D ("RN02600200000001") / D ("RN00100500000001") * 100, 3);
        inserisciCampo (codice, Util.format (calcolato));
        // Entered values within 1 point of the computed one are accepted.
        if (Math.abs (D (codice) - calcolato) > 1) DIA (rc, "1018", codice, S (codice), calcolato);

        // R42 - IMPOSTA DOVUTA
        codice = "TR00400300000001";
        // Uses the percentage just inserted: 10000 * 5 / 100 = 500.
        calcolato = D ("TR00400100000001") * D ("TR00400200000001") / 100;
        inserisciCampo (codice, calcolato);
        controllaMoltiplicazione (codice, calcolato, d.getInf ().BLOCCANTE_NO_BP);

        // R50 - PLUSVALENZA RELATIVA ATTRIBUITA AL TERRITORIO DELLO STATO
        // < = R30
        controllaMinoreUguale ("TR00500100000001", D ("TR00300100000001"), d.getInf ().BLOCCANTE_NO_BP);

        // R51 - PERCENTUALE PER IL CALCOLO DELL'ADDIZIONALE
        // COME R41
        codice = "TR00500200000001";
        calcolato = 0;
        // Same formula as row 004, gated on TR005001 instead.
        if (D ("RN00100500000001") != 0 && doc.esisteCampo ("TR00500100000001")) calcolato = Util.arrotondaDecimali (D ("RN02600200000001") / D ("RN00100500000001") * 100, 3);
        inserisciCampo (codice, Util.format (calcolato));
        if (Math.abs (D (codice) - calcolato) > 1) DIA (rc, "1018", codice, S (codice), calcolato);

        // R52 - IMPOSTA DOVUTA
        codice = "TR00500300000001";
        calcolato = D ("TR00500100000001") * D ("TR00500200000001") / 100;
        inserisciCampo (codice, calcolato);
        controllaMoltiplicazione (codice, calcolato, d.getInf ().BLOCCANTE_NO_BP);

        // R53 - TASSA COMPLESSIVA - RESIDUO A CREDITO
        // <= IMPOSTA DOVUTA
        controllaMinoreUguale ("TR00500400000001", D ("TR00500300000001"), d.getInf ().BLOCCANTE_NO_BP);

    }

	protected void controllaPlusvalenzaUnitaria (String codiceCampo, int nColonna_totale, String codiceRiga) {

		String codice = "";
		double calcolato = 0;

		if (doc.esisteQuadro ("RF")) {
			//... somma degli importi con codice 39
			for (int i = 0; i < (nColonna_totale / 2); i++) {
				codice = codiceRiga + Util.formNum (3, 2 * i + 1) + "00000001";
				if (L (codice) == 39) calcolato += D (codiceRiga + Util.formNum (3, 2 * i + 2) + "00000001");
			}
		} else if (doc.esisteQuadro ("RG")) {
			// RF takes precedence; RG contributes a single field, and with neither form the
			// reference stays 0.
			calcolato = D ("RG01000500000001");
		}

		// The certified amount must be at least the reference; a shortfall gives a
		// confirmation-level diagnostic.
		controllaMaggioreUguale (codiceCampo, calcolato, d.getInf ().CONFERMA);
	}

}
