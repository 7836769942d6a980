/*
 * Counts the building entries used as main home and turns that count into a tolerance. The
 * constructor hands fixed column codes and the numbers 1 and 6 to DatiFabbricati.
 * calcolaTolleranzaAbitazPrincipale then walks every module of the section and rows 1 to 6,
 * counting rows that exist in that module and whose column 2 value is 1 or 5.
 */
package it.zallavo.entrate.sfe.mod73021.calcolo.quadri;

import it.zallavo.entrate.dic.calcolo2025.DatiFabbricati;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Fabbricati;

public class DatiFabbricati730 extends DatiFabbricati implements Fabbricati{

	public DatiFabbricati730(final ContenutoDocumento doc, final String quadroFabbricati){

		super(doc, quadroFabbricati, Codice.creaColonna(1), Codice.creaColonna(2),
			Codice.creaColonna(3), Codice.creaColonna(4), Codice.creaColonna(6), Codice.creaColonna(7),
			Codice.creaColonna(8), Codice.creaColonna(12), Codice.creaColonna(11), 1, 6);
	}

	public int calcolaTolleranzaAbitazPrincipale(){
		// - Calcolo dinamico unità immobiliari utilizzate come abitaz. principale
		final long numMaxMod = documento.getMaxModulo(quadro);
		int numFabbricatiAbitazPrin = 0;

		for(int indmod = 1; indmod <= numMaxMod; indmod++){
			final String mioModello = Codice.creaModulo(indmod);
			for(int indriga = 1; indriga <= 6; indriga++){
				final String miaRiga = Codice.creaRiga(indriga);
				final int utilizzo = documento.I(Codice.crea(quadro, indriga, 2, indmod));
				if(documento.esisteQuadroRigaModello(quadro, miaRiga, mioModello)
					&& (utilizzo == 1 || utilizzo == 5)){
					numFabbricatiAbitazPrin++;
				}
			}
		}
		// Clamps the count to the range 3 to 20: no matching rows gives 3, seven gives 7,
		// twenty-five gives 20.
		int tollAbitaPrinc = Math.max(3, numFabbricatiAbitazPrin);
		tollAbitaPrinc = Math.min(tollAbitaPrinc, 20);
		return tollAbitaPrinc;
	}
}
