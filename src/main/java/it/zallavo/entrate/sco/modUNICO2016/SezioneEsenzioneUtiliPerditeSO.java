/*
 * Checks one row of a section across modules 1 to numModuli, using the inherited mod, codiceCampo
 * and calcolato fields as shared scratch state. Each check first sets codiceCampo and calcolato,
 * then hands them to a check method, so each assignment must come just before the call that uses
 * it. Module 1, and any module whose B62 date falls before the fixed cutoff, gets a stricter path:
 * both checkboxes are compared with 0 and column 001 must be absent. Later modules require column
 * 001, check it for uniqueness, and make each checkbox's check depend on whether the other one is
 * present. Columns 009 to 012 then form a chain: 009 from 004–008, 010 from the income field and
 * 009, 011 from 009 minus 010, and 012 bounded by 011.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneEsenzioneUtiliPerditeSO extends LiquidazioneGenerale {
	
	/**
	 * Field-code prefixes passed in by the caller; the formatted module number is appended to each
	 * before it is read or checked.
	 */
	String codCampoProgCorrelato = "";
	String campoEsimentiCB = "";
	String campoComma8CB = "";
	String redditoSO = "";
	/**
	 * Upper bound of the module loop; 0 or less means no module is checked.
	 */
	long numModuli = 0;

	public SezioneEsenzioneUtiliPerditeSO(Trace d,ContenutoDocumento doc, String quadro, int primaRiga,
							String campoComma8CB , String campoEsimentiCB , String  codiceCampoProgCorrelato,
							String redditoSO, long numModuli ) {
		super(d, doc, quadro, primaRiga);
		codCampoProgCorrelato = codiceCampoProgCorrelato;
		this.campoComma8CB=campoComma8CB;
		this.campoEsimentiCB=campoEsimentiCB;
		this.redditoSO=redditoSO;
		this.numModuli=numModuli;
		
	}

	@Override
	protected void liquidaComponente() {
		String quadroRiga = quadro + getRiga(primaRiga);

		// Modules are numbered from 1, so isModulo1() marks the first pass of this loop.
		for (int m = 1; m <= numModuli; m++) {
			mod = Util.formNum(8, m);
			codiceCampo = quadroRiga + "001" + mod;
			// Raised only when the row already exists in this module and the module is on the
			// strict path.
			if (doc.esisteQuadroRigaModello(quadro, getRiga(primaRiga), mod) && (isModulo1() || data1MinioreDiData2(S("B62"), "08/10/2015"))) {

				DIA(d.getInf().BLOCCANTE_NO_BP, "5996", codiceCampo, "");
			}

			codiceCampo = campoComma8CB + mod ;
			
			if (isModulo1() || data1MinioreDiData2(S("B62"), "08/10/2015")) {
				calcolato = 0;
				controllaUguaglianza(false, codiceCampo, "N1", calcolato, "1812", d.getInf().BLOCCANTE_NO_BP);
			} else {
				// The other checkbox decides which check applies: if it is present, this box goes
				// to controllaCampoDiversoDa against 0; if not, it must equal 0.
				if ( checkPresente( D(campoEsimentiCB + mod) )  ) {
					
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "1016",d.getInf().BLOCCANTE_NO_BP);
					
				} else {
					calcolato = 0;
					controllaUguaglianza(false, codiceCampo, "N1", calcolato, "1812", d.getInf().BLOCCANTE_NO_BP);
				}

			}

			codiceCampo = campoEsimentiCB + mod;
			if (isModulo1() || data1MinioreDiData2(S("B62"), "08/10/2015")) {
				calcolato = 0;
				controllaUguaglianza(false, codiceCampo, "N1", calcolato, "1812", d.getInf().BLOCCANTE_NO_BP);
			} else {
				// Mirrors the block above with the two checkboxes swapped, so the two boxes are
				// checked against each other.
				if (checkPresente(D(campoComma8CB + mod))) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "1016",d.getInf().BLOCCANTE_NO_BP);
				} else {
					calcolato = 0;
					controllaUguaglianza(false, codiceCampo, "N1", calcolato, "1812", d.getInf().BLOCCANTE_NO_BP);
				}

			}

			codiceCampo = quadroRiga + "001" + mod;
			if (isModulo1() || data1MinioreDiData2(S("B62"), "08/10/2015")) {
				controllaAssenza(codiceCampo, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
			} else {
				controllaPresenza(codiceCampo, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
				// progressivo univoco rispetto al codice correlato
				controllaProgessivoUnivoco(codiceCampo,
						L(codiceCampo), codCampoProgCorrelato, m,
						d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = quadroRiga + "003" + mod;
			// Column 003 is checked against 0 only when isPresenteDatoNelRigo reports data in this
			// row and module.
			if ( isPresenteDatoNelRigo(quadroRiga, mod) )  {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N3", calcolato, "1016",d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = quadroRiga + "004" + mod;
			// When column 013 is present, each of columns 004 to 008 is expected to be 0.
			if (checkPresente(S(quadroRiga + "013" + mod))) {
				calcolato = 0;
				controllaUguaglianza(false, codiceCampo, "NU", calcolato, "1812", d.getInf().BLOCCANTE_NO_BP);
			} 

			codiceCampo = quadroRiga + "005" + mod;
			if (checkPresente(S(quadroRiga + "013" + mod))) {
				calcolato = 0;
				controllaUguaglianza(false, codiceCampo, "NU", calcolato, "1812", d.getInf().BLOCCANTE_NO_BP);
			} 

			codiceCampo = quadroRiga + "006" + mod;
			if (checkPresente(S(quadroRiga + "013" + mod))) {
				calcolato = 0;
				controllaUguaglianza(false, codiceCampo, "NU", calcolato, "1812", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = quadroRiga + "007" + mod;
			if (checkPresente(S(quadroRiga + "013" + mod))) {
				calcolato = 0;
				controllaUguaglianza(false, codiceCampo, "NU", calcolato, "1812", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = quadroRiga + "008" + mod;
			if (checkPresente(S(quadroRiga + "013" + mod))) {
				calcolato = 0;
				controllaUguaglianza(false, codiceCampo, "NU", calcolato, "1812", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = quadroRiga + "009" + mod;
			// Computed only when column 013 is absent, so the zeroing of 004–008 above and this
			// sum never apply to the same module.
			if (checkAssente(S(quadroRiga + "013" + mod))) {
				calcolato = round( abs(  seNegativo (D(quadroRiga + "004" +mod) +
						D(quadroRiga + "005" + mod) +
						D(quadroRiga + "006" + mod) +
						D(quadroRiga + "007" + mod) +
						D(quadroRiga + "008" + mod) ) ) );
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);
			} 

			codiceCampo = quadroRiga + "010" + mod;
			// Reads the stored value of 009, not the value just computed, so this check follows
			// what the document holds.
			calcolato = round(min( sePositivo( D(redditoSO + mod ))	,	D( quadroRiga + "009" + mod  )	)	);
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = quadroRiga+"011"+mod;
			// For example, with 009 = 800 and 010 = 300 the difference passed to sePositivo is
			// 500.
			calcolato = round( sePositivo( D(quadroRiga+"009"+mod ) -	
					D(quadroRiga+"010"+mod ) ) );
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "1020",d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = quadroRiga+"012"+mod;
			calcolato = round(  D(quadroRiga + "011" + mod) ) ;
			// Unlike the columns above, 012 is bounded by 011 through controllaMinoreUguale
			// instead of being compared for equality.
			controllaMinoreUguale (false,codiceCampo,"NP",calcolato,"1826",d.getInf().BLOCCANTE_NO_BP);
		}
	}

}
