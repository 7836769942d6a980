/*
 * Checks one row of this section in each module, from 1 to numModuli. Field 001 is flagged for
 * module 1 or for a B62 date before the cutoff. Field 002 is compared with zero and must match
 * across modules. Fields 008 and 010 to 012 are recomputed in chain order, each step reading the
 * values the earlier steps checked. Fields 009 and 013 are cross-checked for presence.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneEsenzioneUtiliPerditeSO extends LiquidazioneGenerale {

	String codCampoProgCorrelato = "";
	String campoComma8CB = "";
	String redditoSO = "";
	long numModuli = 0;

	public SezioneEsenzioneUtiliPerditeSO(Trace d, ContenutoDocumento doc, String quadro, 
										  int primaRiga, String campoComma8CB, String codiceCampoProgCorrelato, 
										  String redditoSO, long numModuli){
		super(d, doc, quadro, primaRiga);
		this.codCampoProgCorrelato = codiceCampoProgCorrelato;
		this.campoComma8CB = campoComma8CB;
		this.redditoSO = redditoSO;
		this.numModuli = numModuli;
	}

	@Override
	protected void liquidaComponente() {

		// Field codes are quadro, then the row, then a three-character column, then the
		// eight-digit module from Util.formNum.
		String quadroRiga = quadro + getRiga(primaRiga);
		String mod = null;

		for (int m = 1; m <= numModuli; m++) {
			mod = Util.formNum(8, m);

			codiceCampo = quadroRiga + "001" + mod;
			// Raises 3696 on 001 only when the row exists in this module and it is module 1 or
			// nonAncoraVigente holds.
			if (doc.esisteQuadroRigaModello(quadro, getRiga(primaRiga), mod))
				if (isModulo1(mod) || nonAncoraVigente())
					DIA(d.getInf().BLOCCANTE_NO_BP, "3696", codiceCampo, "");

			codiceCampo = quadroRiga + "002" + mod;
			if (isPresenteDatoNelRigo(quadroRiga, mod)) {
				calcolato = 0;		
				controllaCampoDiversoDa(false, codiceCampo, "N3", calcolato, "1016", d.getInf().BLOCCANTE_NO_BP);
			}
			// Runs even when 002 is absent, so a module without 002 is still compared against the
			// other modules up to m.
			if (!isvaloreUnicoSuTuttiIModuli(quadroRiga+"002", m))
				DIA(false, d.getInf().BLOCCANTE_NO_BP, "3874", codiceCampo, S(codiceCampo),"");	

			codiceCampo = quadroRiga + "008" + mod;
			// 008 is recomputed only when at least one of 003–007 exists in this module; otherwise
			// it is left unchecked.
			if (doc.dich.esisteAlmenoUnCampo(quadro, getRiga(primaRiga), new String[]{"003", "004", "005", "006", "007"}, mod))
			{
				calcolato = 
						round((abs(seNegativo(
								D(quadroRiga + "003" + mod) + D(quadroRiga + "004" + mod) + 
								D(quadroRiga + "005" + mod) + D(quadroRiga + "006" + mod) + 
								D(quadroRiga + "007" + mod))
								)));

				controllaUguaglianzaEIns(false, codiceCampo, "NP",calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = quadroRiga + "009" + mod;
			// The test is on the text of 013, so 013 must read exactly "0" (case ignored) for 009
			// to be required absent.
			if (S(quadroRiga + "013" + mod).equalsIgnoreCase("0"))
				controllaAssenza(codiceCampo, d.getInf().CONFERMA);
			
			codiceCampo = quadroRiga + "010" + mod;
			{
				// The bare block always runs. Example: redditoSO 500, 008 = 300 and 009 = 100 give
				// 010 = min(500, 400) = 400.
				calcolato = 
						round(min(sePositivo(D(redditoSO + mod)),
								D(quadroRiga + "008" + mod) + D(quadroRiga + "009" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP",calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = quadroRiga + "011" + mod;
			// Reads 010 after its check just above, so this must follow it. Continuing the
			// example, 011 = 300 + 100 − 400 = 0.
			calcolato = round((D(quadroRiga + "008" + mod) + D(quadroRiga + "009" + mod) - D(quadroRiga + "010" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP",calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = quadroRiga + "012" + mod;
			// 012 is checked only against an upper bound of 011, not recomputed.
			calcolato = round((D(quadroRiga + "011" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP",calcolato, "1826", d.getInf().BLOCCANTE_NO_BP);


			codiceCampo = quadroRiga + "013" + mod;
			if ((L(quadroRiga + "009" + mod) == 0))
				controllaAssenza(codiceCampo, d.getInf().CONFERMA);
		}
	}

	protected boolean nonAncoraVigente() {
		// Returns true when B62 is earlier than the fixed date, which makes module 1 or not, the
		// 001 check fire in every module where the row exists.
		return data1MinioreDiData2(S("B62"), "08/10/2015");		//campo date devono essere in formato data ("gg/mm/aaaa") e NON in formato SMART ("9yyddd")
	}

	protected boolean nonResidente() {
		return isEnteNonResPost();
	}


}
