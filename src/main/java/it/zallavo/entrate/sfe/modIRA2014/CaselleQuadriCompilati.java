/*
 * Checks the AN boxes that flag which quadri are filled in, one box per row from primaRiga to
 * ultimaRiga, against the quadri actually present in the document. The loop derives per-row
 * results and accumulates the integrated-quadri flag, the count of alternative boxes and the
 * computed declaration type. The checks after the loop use these totals, and every error is raised
 * at the level rc given to the constructor.
 */
package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class CaselleQuadriCompilati extends Sezione {

	private int progIntegrativa;
	private int progIntegrativaArt2;
	private int progDicUnico;
	/**
	 * Parallel to the rows: entry i-primaRiga names the quadro for row i, so it needs at least
	 * ultimaRiga-primaRiga+1 entries.
	 */
	private String[] quadriModello;
	private int rc;

	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc, int primaRiga, int ultimaRiga, int progIntegrativa, int progIntegrativaArt2, int progDicUnico, String[] quadriModello, int rc) {
		super(d, doc, "AN", primaRiga, ultimaRiga);
		this.d = d;
		this.progIntegrativa = progIntegrativa;
		this.progIntegrativaArt2 = progIntegrativaArt2;
		this.progDicUnico = progDicUnico;
		this.quadriModello = quadriModello;
		this.rc = rc;
	}

	@Override
	protected void liquidaComponente() {

		String codice;
		int dichiarato, calcolato, numCaselleAlternative=0, tipoUnicoDichiarato;
		int tipoUnicoCalcolato=0;
		int rigaQuadriProduzione;
		boolean quadroPresente;
		boolean quadri_integrati = false;
		boolean isIntegrativaArt2, isIntegrativa;

		tipoUnicoDichiarato = I("B"+progDicUnico);

		isIntegrativaArt2 = I("B"+progIntegrativaArt2) == 1;
		isIntegrativa = I("B"+progIntegrativa)==1;

		quadroPresente = false;
		// The row two before the last; rows up to it are the alternative boxes counted for 4629
		// and used for the computed type.
		rigaQuadriProduzione = ultimaRiga-2;
		for (int i=primaRiga; i<ultimaRiga+1; i++) {
			codice = "B"+i;
			quadroPresente = doc.esisteQuadro(quadriModello[i-primaRiga]);

			// For corrective or integrative declarations the expected value comes from the MX
			// field for the row rather than from the quadro's presence.
			if (isIntegrativa || isIntegrativaArt2)
			  calcolato = I("MX"+Util.formNum(6, i)+"00000001");
			else
			  calcolato = quadroPresente ? 1:0;

            inserisciCampo(codice, String.valueOf(calcolato));

			dichiarato = I(codice);

			if ( dichiarato!=1 && dichiarato!=2 && quadroPresente)
				DIA(
                    rc, "1322",/*LIV=D4*/
                    "XX"+codice/*LA2IN*/,
                    S(codice)  /*LA2C2*/
                );

			if ( dichiarato==1 || dichiarato==2 ) {
				if ( !quadroPresente ) DIA(
                    rc, "1321",/*LIV=D4*/
                    "XX"+codice/*LA2IN*/,
                    S(codice)  /*LA2C2*/
                );
				// Example with primaRiga 100 and ultimaRiga 110: a declared box at row 103 gives
				// type 4, one at row 108 gives 8, the same as row 107, and rows 109 and 110 leave
				// it unchanged; the last matching row wins.
				if (i < rigaQuadriProduzione)
					tipoUnicoCalcolato = i-primaRiga+1;
				else if ( i == rigaQuadriProduzione )
					tipoUnicoCalcolato = i-primaRiga;
			}

			if ( dichiarato==2 || dichiarato==3 ) {
				if (!quadri_integrati) quadri_integrati = true;
				if (isIntegrativaArt2 && i!=ultimaRiga-1) DIA(
                    rc, "1445",/*LIV=D4*/
                    "XX"+codice/*LA2IN*/,
                    S(codice), ""
                );
			}

			if ( (dichiarato==0 || dichiarato==1) && isIntegrativaArt2 && i==ultimaRiga-1) DIA(
                rc, "1444",/*LIV=D4*/
                "XX"+codice/*LA2IN*/,
                S(codice), ""
            );

			if (i <= rigaQuadriProduzione && dichiarato==1)
				numCaselleAlternative++;
		} // for ..

		codice = "XXB";
		if (!isIntegrativa && !isIntegrativaArt2 && numCaselleAlternative > 1) DIA(
            rc, "4629",/*LIV=D4*/
            codice/*LA2IN*/,
            ""/*LA2C2*/
        );

		codice = "B"+progIntegrativa;	
		if (!isIntegrativa && !isIntegrativaArt2 && quadri_integrati) DIA(
            rc, "1443",/*LIV=D4*/
            "XX"+codice/*LA2IN*/,
            S(codice)/*LA2C2*/
        );

		if (( isIntegrativa || isIntegrativaArt2 ) && !quadri_integrati) DIA(
            rc, "1442",/*LIV=D4*/
            "XX"+codice/*LA2IN*/,
            S(codice)/*LA2C2*/
        );

		codice = "B"+progDicUnico;
		if (tipoUnicoCalcolato!=tipoUnicoDichiarato) DIA(
            rc, "4630",/*LIV=D4*/
            "XX"+codice/*LA2IN*/,
            S(codice)/*LA2C2*/,
            tipoUnicoCalcolato
        );

	}

}
