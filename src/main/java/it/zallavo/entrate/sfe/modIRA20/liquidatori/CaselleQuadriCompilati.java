/*
 * Checks the frontispiece flag boxes B<primaRiga>..B<ultimaRiga> against the schedules the
 * document contains, and raises diagnostics through DIA at the severity rc given by the caller.
 * The constructor only stores the row range, the progressives of the fields to read and the
 * schedule codes. liquidaComponente does all the work in one pass over the rows. It then applies
 * whole-section checks on how many boxes hold 1, on the integration flags and on the income type
 * derived from row position.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class CaselleQuadriCompilati extends Sezione {

	private int progIntegrativa;
	private int progIntegrativaArt2;
	private int progDicRedditi;
	private String[] quadriModello;
	private int rc;


	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc, int primaRiga, int ultimaRiga, int progIntegrativa, int progIntegrativaArt2,
			 int progDicRedditi, String[] quadriModello, int rc) {
		super(d, doc,"AN", primaRiga, ultimaRiga);
		this.d = d;
		this.progIntegrativa = progIntegrativa;
		this.progIntegrativaArt2 = progIntegrativaArt2;
		this.progDicRedditi = progDicRedditi;
		this.quadriModello = quadriModello;
		this.rc = rc;
	}

	@Override
	protected void liquidaComponente() {
		boolean  quadri_integrati, quadroPresente;

		quadri_integrati = false;

		int tipoRedditiDichiarato = this.I("B" + progDicRedditi);
		boolean isIntegrativaArt2 = (this.I("B" + progIntegrativaArt2) == 1);
		boolean isIntegrativa = (this.I("B" + progIntegrativa) == 1 || 	this.I("B" + progIntegrativa) == 2);
		quadroPresente = false;
		int calcolato = 0, dichiarato = 0, numCaselleAlternative = 0, tipoRedditiCalcolato = 0;
		// Rows before this one map to income type i - primaRiga + 1, and this row repeats the
		// previous type. With rows 43-49, rows 43..46 give 1..4 and row 47 gives 4, while rows 48
		// and 49 leave the type unchanged.
		int rigaQuadriProduzione = this.ultimaRiga - 2;
		for(int i = this.primaRiga; i < this.ultimaRiga + 1; i++) {

			String codice = "B" + i;
			// quadriModello is indexed by offset from primaRiga, so it needs at least ultimaRiga -
			// primaRiga + 1 entries or this throws ArrayIndexOutOfBoundsException.
			quadroPresente = doc.esisteQuadro(this.quadriModello[i - this.primaRiga]);
			calcolato = (quadroPresente) ? 1 : 0;

			this.inserisciCampo(codice, String.valueOf(calcolato) );
			dichiarato = this.I(codice);

			if (!(isIntegrativa || isIntegrativaArt2)
					&& dichiarato != 1 && dichiarato != 2 && quadroPresente) {
				this.DIA(this.rc, "1322", "XX" + codice, this.S(codice));
			}

			if( dichiarato == 1 || dichiarato == 2){
				if(!quadroPresente) {
					this.DIA(this.rc, "1321", "XX" + codice, this.S(codice));
				}

				if (i < rigaQuadriProduzione) {
					tipoRedditiCalcolato = i - this.primaRiga + 1;
				} else if(i == rigaQuadriProduzione){
					tipoRedditiCalcolato = i - this.primaRiga;
				}//if

			}//if

			// With the art. 2 integrative flag, every row holding 2 or 3 except ultimaRiga - 1
			// raises 1445 at the CONFERMA level instead of rc.
			if(dichiarato == 2 || dichiarato == 3) {
				if( !quadri_integrati) {
					quadri_integrati = true;
				}//if
				if( isIntegrativaArt2 && i != this.ultimaRiga - 1) {
					this.DIA(d.getInf().CONFERMA, "1445", "XX" + codice, this.S(codice), "");
				}
			}//if

			if (i <= rigaQuadriProduzione && dichiarato == 1) {
				numCaselleAlternative++;
			}
		}//for

		String codice = "XXB";
		if( !(isIntegrativa || isIntegrativaArt2) && numCaselleAlternative > 1) {
			this.DIA( this.rc, "4629", codice, "");
		}
		codice = "B" + progIntegrativa;
		if( !(isIntegrativa || isIntegrativaArt2) && quadri_integrati) {
			this.DIA(this.rc, "1443", "XX" + codice, this.S(codice));
		}

		codice = "B" + progDicRedditi;
		boolean ciSonoICIPIQIE = this.doc.esisteQuadro("IC") || this.doc.esisteQuadro("IP") || this.doc.esisteQuadro("IE") || this.doc.esisteQuadro("IQ");

		// Declared type 4 is accepted when none of IC, IP, IE or IQ is present. Otherwise the
		// computed type comes from the last box up to rigaQuadriProduzione holding 1 or 2, and
		// stays 0 when there is none.
		if (tipoRedditiDichiarato == 4 && !ciSonoICIPIQIE) {
			//Se ho solo regimi speciali in dichiarazione lo calcolo
			tipoRedditiCalcolato = 4;
		}//if
		if (tipoRedditiCalcolato != tipoRedditiDichiarato) {
			this.DIA(this.rc, "4802", "XX" + codice, this.S(codice), tipoRedditiCalcolato );
		}

	}//liquidaComponente 

}//CaselleQuadriCompilati
